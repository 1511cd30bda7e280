/*
 * Collects named entries from a list of resource providers and picks the current one by key,
 * falling back to a default key. It also loads translations into a static loader that every
 * instance shares. load fills the entry map, and onChanged reloads translations for the default
 * key and the current key. setCurrentKey changes which entry getCurrent returns, but translations
 * are not reloaded until onChanged runs again.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ProfileRegistry implements Listener {
    private static final Logger LOG;
    private final JsonConfigLoader source;
    private Map entries;
    private String currentKey;
    /**
     * Static, so every instance loads into the same loader. Each constructor call registers it
     * with I18n again.
     */
    protected static final LanguageLoader registry = new LanguageLoader();
    /**
     * Index 0 is the entry name requested from each provider, index 1 the warning prefix, and
     * index 2 the default key.
     */
    private static final String[] STRINGS = {decode(""), decode(""), decode("")};

    public ProfileRegistry(JsonConfigLoader source, String currentKey) {
        this.entries = Maps.newHashMap();
        this.source = source;
        this.currentKey = currentKey;
        I18n.register(registry);
    }

    public void load(List providers) {
        // Clearing first keeps entries from an earlier load from surviving when a provider no
        // longer lists them.
        this.entries.clear();
        Iterator providerIterator = providers.iterator();

        while(providerIterator.hasNext()) {
            ResourceProvider provider = (ResourceProvider)providerIterator.next();

            try {
                ItemCollectionHolder holder = (ItemCollectionHolder)provider.getEntry(this.source, STRINGS[0]);
                if (holder != null) {
                    Iterator itemIterator = holder.getItems().iterator();

                    while(itemIterator.hasNext()) {
                        NamedValue value = (NamedValue)itemIterator.next();
                        // When two providers list the same key, the earlier provider in the list
                        // wins.
                        if (!this.entries.containsKey(value.getKey())) {
                            this.entries.put(value.getKey(), value);
                        }
                    }
                }
            } catch (RuntimeException e) {
                // A failing provider is logged with its name and skipped, and the remaining
                // providers are still read.
                LOG.warn(STRINGS[1] + provider.getName(), e);
            } catch (IOException e) {
                LOG.warn(STRINGS[1] + provider.getName(), e);
            }
        }

    }

    @Override
    public void onChanged(ResourceLookup lookup) {
        // The default key is always requested. The current key is added only when it differs, so
        // no key appears twice.
        List keys = Lists.newArrayList(new String[]{STRINGS[2]});
        if (!STRINGS[2].equals(this.currentKey)) {
            keys.add(this.currentKey);
        }

        registry.load(lookup, keys);
        // Pushes the loader's translations into LanguageMap, replacing the previous set.
        LanguageMap.replaceTranslations(registry.translations);
    }

    public boolean isReady() {
        return registry.isUnicodeFont();
    }

    public boolean isCurrentActive() {
        // False when getCurrent returns null, which happens when neither the current key nor the
        // default key has an entry.
        return this.getCurrent() != null && this.getCurrent().isEnabled();
    }

    public void setCurrentKey(NamedValue value) {
        this.currentKey = value.getKey();
    }

    public NamedValue getCurrent() {
        // If the current key is missing, the default entry is returned instead. That entry can
        // also be absent, which gives null.
        return this.entries.containsKey(this.currentKey) ? (NamedValue)this.entries.get(this.currentKey) : (NamedValue)this.entries.get(STRINGS[2]);
    }

    public SortedSet getAll() {
        // Builds a new sorted set on each call, ordered by the entries' natural ordering, so
        // changes to it do not touch the map.
        return Sets.newTreeSet(this.entries.values());
    }

    // Strings are stored XOR-encoded with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        // The key is chosen by index % 5. For example, index 8 uses key 126, and index 4 or 9 uses
        // 79.
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 106;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 112;
                    break;
                case 3:
                    key = 126;
                    break;
                default:
                    key = 79;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        return new String(chars).intern();
    }

    static {
        LOG = LogManager.getLogger();
    }
}
