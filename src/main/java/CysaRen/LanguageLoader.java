/*
 * Builds a translation table from language files and formats text with it. load clears the map
 * and, for each requested language, turns the code into a resource path with the formatStrings[1]
 * template. It then asks the lookup for every matching source in every namespace and parses each
 * one into the shared map. A later language or source overwrites an earlier entry with the same
 * key. After loading, it recounts characters to set the unicode-font flag, and format reads the
 * map: a missing key falls back to itself before String.format runs.
 */
package CysaRen;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.io.InputStream;
import java.util.IllegalFormatException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.io.Charsets;
import org.apache.commons.io.IOUtils;

public class LanguageLoader {

    private static final Splitter keySplitter;
    private static final Pattern placeholderPattern;
    Map translations = Maps.newHashMap();
    private boolean unicodeFont;
    private static final String[] formatStrings;

    public synchronized void load(ResourceLookup resourceManager, List languages) {
        // Read once per call; when nonzero, each loop stops after its first pass.
        int breakFlag = Config.breakFlag;
        // Clearing first means keys from a previous load do not survive into this one.
        this.translations.clear();

        Iterator iteratorOfLanguages = languages.iterator();

        while (iteratorOfLanguages.hasNext()) {
            String currentLanguage = (String) iteratorOfLanguages.next();
            String languageFormat = String.format(formatStrings[1], new Object[]{currentLanguage});
            Iterator resource = resourceManager.keys().iterator();

            while (resource.hasNext()) {
                String namespace = (String) resource.next();

                try {
                    // If reading fails partway, the entries already put from earlier sources stay
                    // in the map.
                    this.loadStreams(resourceManager.findAll(new NamespacedId(namespace, languageFormat)));
                } catch (IOException e) {
                    // a namespace without this language file is skipped
                }

                if (breakFlag != 0) {
                    break;
                }
            }

            if (breakFlag != 0) {
                break;
            }
        }

        // Runs once over the merged map, so the flag reflects all languages together.
        this.updateUnicodeFont();
    }

    public boolean isUnicodeFont() {
        return this.unicodeFont;
    }

    // Switches to the unicode font when more than a tenth of all translated characters lie above U+00FF
    private void updateUnicodeFont() {
        int breakFlag = Config.breakFlag;
        this.unicodeFont = false;
        int wideChars = 0;
        int totalChars = 0;
        Iterator values = this.translations.values().iterator();

        while (values.hasNext()) {
            String value = (String) values.next();
            int length = value.length();
            totalChars += length;

            for (int index = 0; index < length; ++index) {
                try {
                    if (value.charAt(index) >= 256) {
                        ++wideChars;
                    }
                } catch (IllegalFormatException e) {
                    throw e;
                }

                if (breakFlag != 0) {
                    break;
                }
            }

            if (breakFlag != 0) {
                break;
            }
        }

        // Example: 30 wide characters out of 200 gives 0.15, which sets the flag; 10 out of 200
        // gives 0.05, which clears it. With an empty map, 0/0 is NaN and the comparison is false.
        float ratio = (float) wideChars / (float) totalChars;
        this.unicodeFont = ratio > 0.1D;
    }

    /**
     * Sources are parsed in list order, so a later source's value for a key replaces an earlier
     * one. An IOException from any source stops the rest.
     */
    private void loadStreams(List resourcePackList) throws IOException {
        int breakFlag = Config.breakFlag;
        Iterator packs = resourcePackList.iterator();

        while (packs.hasNext()) {
            ResourceSource pack = (ResourceSource) packs.next();
            this.parseLines(pack.openStream());

            if (breakFlag != 0) {
                break;
            }
        }
    }

    // Reads key=value lines, skipping empty lines and lines starting with '#'
    private void parseLines(InputStream inputStream) throws IOException {
        int breakFlag = Config.breakFlag;
        // The whole stream is read into memory as UTF-8 lines before parsing.
        Iterator lines = ((List) IOUtils.readLines(inputStream, Charsets.UTF_8)).iterator();

        while (lines.hasNext()) {
            String line = (String) lines.next();

            if (line.isEmpty()) {
                continue;
            }

            try {
                // The emptiness check above guarantees that index 0 exists.
                char[] chars = line.toCharArray();

                if (chars[0] == 35) {
                    continue;
                }
            } catch (IllegalFormatException e) {
                throw e;
            }

            // The limit of 2 splits only at the first '=', so "a=b=c" yields key "a" and value
            // "b=c". A line with no '=' yields one part and is skipped below.
            String[] parts = (String[]) Iterables.toArray(keySplitter.split(line), String.class);

            if (parts == null || parts.length != 2) {
                continue;
            }

            String key = parts[0];
            // Each placeholderPattern match in the value is rewritten to formatStrings[0], so the
            // stored value is what format later passes to String.format.
            String value = placeholderPattern.matcher(parts[1]).replaceAll(formatStrings[0]);
            this.translations.put(key, value);

            if (breakFlag != 0) {
                break;
            }
        }
    }

    private String translate(String key) {
        String translation = (String) this.translations.get(key);
        return translation == null ? key : translation;
    }

    public String format(String text, Object[] format) {
        String translated = this.translate(text);

        try {
            // Example: if the key maps to "%d items" and format holds 3, the result is "3 items".
            return String.format(translated, format);
        } catch (IllegalFormatException e) {
            // A mismatched template, such as "%d" given a string, throws an
            // IllegalFormatException. The caller then gets the formatStrings[2] prefix followed by
            // the raw template.
            return formatStrings[2] + translated;
        }
    }

    // Strings are stored masked with a repeating five-value XOR key
    private static String decode(String masked) {
        // XOR undoes itself, so the same routine both masks and unmasks. The key for a character
        // depends on its index mod 5; index 7, for example, uses the case 2 key. Interning makes
        // equal results share one instance.
        char[] chars = masked.toCharArray();

        for (int index = 0; index < chars.length; ++index) {
            int key;

            switch (index % 5) {
                case 0:
                    key = 21;
                    break;
                case 1:
                    key = 61;
                    break;
                case 2:
                    key = 47;
                    break;
                case 3:
                    key = 65;
                    break;
                default:
                    key = 36;
                    break;
            }

            chars[index] = (char) (chars[index] ^ key);
        }

        return new String(chars).intern();
    }

    static {
        String[] strings = new String[3];
        strings[0] = decode("");
        strings[1] = decode("");
        strings[2] = decode("");
        formatStrings = strings;
        // Split on '=' into at most two parts, keeping an empty key or value as an empty string.
        keySplitter = Splitter.on('=').limit(2);
        placeholderPattern = Pattern.compile(decode(""));
    }
}
