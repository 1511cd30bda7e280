/*
 * Turns JSON text into a list of entries. parse reads the text as an object and looks up one
 * decoded key. If that key's value is an array, parse converts each element, as an object, through
 * JsonConfig.fromJson and appends it to entries in array order. Whenever parse returns, the result
 * is non-null. When Gson reports a syntax or I/O error, the result holds whatever entries were
 * added before the error, possibly none.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.List;

public class ParsedList  extends JsonLoaderBase {

    public List entries;
    private static final String key;

    public static ParsedList parse(String s) {
        ParsedList blockConfigParser = new ParsedList();
        // entries is created before any parsing, so the early returns in the catch blocks still
        // hand back an empty, usable list.
        blockConfigParser.entries = Lists.newArrayList();
        try {
            JsonObject jsonobject = (new JsonParser()).parse(s).getAsJsonObject();
            // A value that is present but is not an array skips the loop, leaving entries empty
            // while parse still returns normally.
            if (jsonobject.get(key).isJsonArray()) {
                for (JsonElement jsonelement : jsonobject.get(key).getAsJsonArray()) {
                    blockConfigParser.entries.add(JsonConfig.fromJson(jsonelement.getAsJsonObject()));
                }
            }
            return blockConfigParser;
        } catch (JsonIOException e) {
            return blockConfigParser;
        } catch (JsonSyntaxException e) {
            return blockConfigParser;
        }
    }

    static {
        key = decode("");
    }

    // Undoes the XOR encoding of the string constant.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 102;
                    break;
                case 1:
                    mask = 38;
                    break;
                case 2:
                    mask = 101;
                    break;
                case 3:
                    mask = 126;
                    break;
                default:
                    mask = 37;
                    break;
            }
            chars[i] = (char) (chars[i] ^ mask);
            i++;
        }
        return new String(chars).intern();
    }
}
