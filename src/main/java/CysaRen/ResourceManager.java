/*
 * Groups resource providers by name into per-name ResourceStack objects and resolves NamespacedId
 * lookups through the stack for the id's namespace. onResults replaces the whole state from a new
 * provider list: it clears the maps, logs the providers, re-adds each one through addSource, then
 * notifies every registered listener. Listeners added through onResult are called right away and
 * again after each rebuild. The name set and the domain map are always rebuilt together, so keys()
 * matches the namespaces that can be looked up.
 */
package CysaRen;

import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ResourceManager implements ResultHandler {
    private static final Logger logger;
    private static final Joiner joiner;
    private final Map domains;
    private final List listeners;
    private final Set loadedNames;
    private final JsonConfigLoader factory;
    private static final String logPrefix;

    @Override
    public Set keys() {
        // Returns the live field rather than a copy, so callers see later clears and rebuilds.
        return this.loadedNames;
    }

    public ResourceManager(final JsonConfigLoader json5Loader) {
        this.domains = Maps.newHashMap();
        this.listeners = Lists.newArrayList();
        // The LinkedHashSet keeps names in the order they were first added across sources, and it
        // drops duplicates.
        this.loadedNames = Sets.newLinkedHashSet();
        this.factory = json5Loader;
    }

    public void addSource(final ResourceProvider source) {
        final int flag = Config.flag;
        // A stack is created the first time a name is seen. Each provider is then added to the
        // stack of every name it reports, in the order sources arrive.
        for (final String name : (Set<String>) source.getNames()) {
            this.loadedNames.add(name);
            ResourceStack stack = (ResourceStack) this.domains.get(name);
            if (stack == null) {
                stack = new ResourceStack(this.factory);
                this.domains.put(name, stack);
            }
            stack.addProvider(source);
            if (flag != 0) {
                break;
            }
        }
    }

    @Override
    public ResourceSource find(final NamespacedId location) throws IOException {
        // Only the namespace selects the stack. An unknown namespace raises FileNotFoundException
        // carrying the id's string form.
        final ResourceLookup stack = (ResourceLookup) this.domains.get(location.getNamespace());
        if (stack != null) {
            return stack.find(location);
        }
        throw new FileNotFoundException(location.toString());
    }

    @Override
    public List findAll(final NamespacedId location) throws IOException {
        final ResourceLookup stack = (ResourceLookup) this.domains.get(location.getNamespace());
        if (stack != null) {
            return stack.findAll(location);
        }
        throw new FileNotFoundException(location.toString());
    }

    /**
     * Listeners are kept; only the loaded providers and names are discarded.
     */
    private void clear() {
        this.domains.clear();
        this.loadedNames.clear();
    }

    @Override
    public void onResults(final List sources) {
        final int flag = Config.flag;
        // Clearing first stops names and stacks from an earlier result list from surviving the
        // rebuild.
        this.clear();
        // Iterables.transform gives a lazy view that the joiner walks once to build a single log
        // line.
        ResourceManager.logger.info(ResourceManager.logPrefix + ResourceManager.joiner.join(Iterables.transform(sources, new ComponentNameFunction(this))));
        for (final ResourceProvider source : (List<ResourceProvider>) sources) {
            this.addSource(source);
            if (flag != 0) {
                break;
            }
        }
        // Listeners run only after all sources are added, so they see the complete new state.
        this.notifyListeners();
    }

    @Override
    public void onResult(final Listener listener) {
        this.listeners.add(listener);
        // The immediate callback lets a new listener act on the current state without waiting for
        // the next rebuild.
        listener.onChanged(this);
    }

    private void notifyListeners() {
        final int flag = Config.flag;
        for (final Listener listener : (List<Listener>) this.listeners) {
            listener.onChanged(this);
            if (flag != 0) {
                break;
            }
        }
    }

    static {
        logPrefix = decode("");
        logger = LogManager.getLogger();
        joiner = Joiner.on(decode(""));
    }

    // XOR-decodes an obfuscated string constant with a five-value repeating key
    private static String decode(final String encoded) {
        // This uses the same position-modulo-5 scheme with a different key set. For example, index
        // 4 gives 4 % 5 = 4, which falls to the default key of 123.
        final char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int key;
            switch (index % 5) {
                case 0:
                    key = 52;
                    break;
                case 1:
                    key = 6;
                    break;
                case 2:
                    key = 54;
                    break;
                case 3:
                    key = 83;
                    break;
                default:
                    key = 123;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            ++index;
        }
        return new String(chars).intern();
    }
}
