/*
 * Parses named sections of a JSON object into typed objects through Gson. registerAdapter stores
 * each source under its type name, together with a target type, and adds it to a shared
 * GsonBuilder. deserialize then finds the section whose key matches a registered name and parses
 * it into that type. The Gson instance is built lazily from the builder and cleared whenever a new
 * adapter is registered, so each parse sees every adapter registered so far. The error texts used
 * by deserialize are filled into a four-slot array once, when the class is initialized.
 */
package CysaRen;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class JsonConfigLoader {
    /**
     * Maps a type name, as returned by NamedSource.getTypeName, to its LoaderEntry; deserialize
     * looks it up with the JSON key.
     */
    private final Registry registry = new ObjectRegistry();
    private final GsonBuilder gsonBuilder = new GsonBuilder();
    /**
     * Cached product of gsonBuilder; null means it must be rebuilt before the next parse.
     */
    private Gson gson;
    private static final String[] MESSAGES;

    public JsonConfigLoader() {
        // These three registrations run once per loader, before any Gson is built, so they apply
        // to every later parse.
        this.gsonBuilder.registerTypeHierarchyAdapter(ComponentHolder.class, new NodeTypeAdapter());
        this.gsonBuilder.registerTypeHierarchyAdapter(TextStyle.class, new PropertiesAdapter());
        this.gsonBuilder.registerTypeAdapterFactory(new EnumTypeAdapterFactory());
    }

    public void registerAdapter(NamedSource source, Class type) {
        this.registry.put(source.getTypeName(), new LoaderEntry(this, source, type));
        this.gsonBuilder.registerTypeAdapter(type, source);
        // A Gson built earlier does not see adapters added to the builder afterwards, so the cache
        // is cleared and the next getGson call rebuilds it.
        this.gson = null;
    }

    public Marker2 deserialize(String name, JsonObject json) {
        if (name == null) {
            throw new IllegalArgumentException(MESSAGES[3]);
        } else if (!json.has(name)) {
            return null;
        } else if (!json.get(name).isJsonObject()) {
            throw new IllegalArgumentException(MESSAGES[0] + name + MESSAGES[2] + json.get(name));
        } else {
            // The JSON key is also the registry key, so a section parses only if its key equals a
            // registered type name; otherwise the message at index 1 is thrown.
            LoaderEntry entry = (LoaderEntry)this.registry.get(name);
            if (entry == null) {
                throw new IllegalArgumentException(MESSAGES[1] + name + "");
            } else {
                // getGson is called here rather than reading the field, so a cache cleared by
                // registerAdapter is rebuilt before use.
                return (Marker2)this.getGson().fromJson(json.getAsJsonObject(name), (Type)entry.entityType);
            }
        }
    }

    private Gson getGson() {
        if (this.gson == null) {
            this.gson = this.gsonBuilder.create();
        }

        return this.gson;
    }

    // Decodes the XOR-obfuscated error messages.
    static {
        // The four messages land in result in slot order: the first pass has next at -1 and takes
        // the default branch for slot 0, then passes 0, 1 and 2 fill slots 1, 2 and 3, and the
        // last pass publishes the array as MESSAGES.
        String[] result = new String[4];
        String[] target = result;
        int slot = 0;
        String encoded = "";
        int next = -1;
        outer: while (true) {
            int current = next;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            int end = length;
            char[] buffer = chars;
            int state;
            if (length == 1) {
                state = 0;
            } else {
                state = 1;
            }
            while (true) {
                if (state == 0) {
                    char[] out = buffer;
                    int position = index;
                    while (true) {
                        char c = out[position];
                        int key;
                        // Each character is XORed with a key that repeats every five positions,
                        // chosen by index % 5.
                        switch (index % 5) {
                            case 0:
                                key = 120;
                                break;
                            case 1:
                                key = 123;
                                break;
                            case 2:
                                key = 57;
                                break;
                            case 3:
                                key = 52;
                                break;
                            default:
                                key = 9;
                                break;
                        }
                        out[position] = (char) (c ^ key);
                        index++;
                        if (end != 0) {
                            break;
                        }
                        out = buffer;
                        position = end;
                    }
                    state = 1;
                    continue;
                }
                if (end <= index) {
                    String decoded = new String(buffer).intern();
                    switch (current) {
                        case 0:
                            target[slot] = decoded;
                            target = result;
                            slot = 2;
                            encoded = "";
                            next = 1;
                            continue outer;
                        case 1:
                            target[slot] = decoded;
                            target = result;
                            slot = 3;
                            encoded = "";
                            next = 2;
                            continue outer;
                        case 2:
                            target[slot] = decoded;
                            MESSAGES = result;
                            break outer;
                        default:
                            target[slot] = decoded;
                            target = result;
                            slot = 1;
                            encoded = "";
                            next = 0;
                            continue outer;
                    }
                }
                state = 0;
            }
        }
    }
}
