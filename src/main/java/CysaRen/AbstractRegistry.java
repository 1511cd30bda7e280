/*
 * Keeps PlayerDataStore entries reachable both by their Expression key and by that key's name, and
 * records which keys sit under each parent along a key's next() chain. register is the only method
 * here that fills these maps. It refuses a name already present, has the subclass build the entry
 * through createEntry, and stores the entry under both lookups. setValues and setValuesAndRefresh
 * send each modifier to the entry registered under its name, so keys must be registered before
 * their modifiers arrive.
 */
package CysaRen;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;

import java.util.Collection;
import java.util.Map;

public abstract class AbstractRegistry {
    /**
     * Key lookup used by getByKey; only register fills it, always together with instancesByName.
     */
    protected final Map instancesByKey = Maps.newHashMap();
    protected final Map instancesByName = new NameMap();
    /**
     * Maps each parent Expression to every key registered beneath it; a HashMultimap keeps only
     * one copy of each parent-key pair.
     */
    protected final Multimap childrenByParent = HashMultimap.create();
    private static final String duplicateMessage;

    static {
        // XOR-decodes the message text
        char[] chars = "".toCharArray();
        int length = chars.length;
        int pos = 0;
        int end = length;
        char[] buffer = chars;
        int state;
        // an empty text has nothing to decode
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        // Alternates between state 0, which XORs one character, and the completion check below; a
        // text of length zero goes straight to the check and finishes unchanged.
        while (true) {
            if (state == 0) {
                char[] work = buffer;
                int at = pos;
                while (true) {
                    char c = work[at];
                    int key;
                    // The key repeats every five characters and is picked by position modulo 5, so
                    // position 7 uses the same key as position 2.
                    switch (pos % 5) {
                        case 0:
                            key = 121;
                            break;
                        case 1:
                            key = 101;
                            break;
                        case 2:
                            key = 16;
                            break;
                        case 3:
                            key = 39;
                            break;
                        default:
                            key = 40;
                            break;
                    }
                    work[at] = (char) (c ^ key);
                    pos++;
                    if (end != 0) {
                        break;
                    }
                    work = buffer;
                    at = end;
                }
                state = 1;
                continue;
            }
            if (end <= pos) {
                duplicateMessage = new String(buffer).intern();
                break;
            }
            state = 0;
        }
    }

    public PlayerDataStore getByKey(Expression key) {
        return (PlayerDataStore) this.instancesByKey.get(key);
    }

    public PlayerDataStore getByName(String name) {
        return (PlayerDataStore) this.instancesByName.get(name);
    }

    public PlayerDataStore register(Expression key) {
        int flag = Config.BRANCH_FLAG;
        // A second key with an already registered name throws before anything is created or
        // stored, so all three maps stay unchanged.
        if (this.instancesByName.containsKey(key.getName())) {
            throw new IllegalArgumentException(duplicateMessage);
        }
        PlayerDataStore entry = this.createEntry(key);
        this.instancesByName.put(key.getName(), entry);
        this.instancesByKey.put(key, entry);
        Expression parent = key.next();

        // Walks next() up from the key's parent, recording the key as a child of each ancestor;
        // when BRANCH_FLAG is nonzero, only the first parent is recorded.
        while (parent != null) {
            this.childrenByParent.put(parent, key);
            parent = parent.next();

            if (flag != 0) {
                break;
            }
        }

        return entry;
    }

    /**
     * Subclasses build the entry for a new key here; register calls it only after the name check
     * passes.
     */
    protected abstract PlayerDataStore createEntry(Expression key);

    public Collection getAll() {
        return this.instancesByName.values();
    }

    public void onRegistered(PlayerDataStore entry) {
    }

    public void setValues(Multimap modifiers) {
        int flag = Config.BRANCH_FLAG;
        for (Map.Entry entry : (Collection<Map.Entry>) (Collection) modifiers.entries()) {
            // Treats the multimap key as a registered name and skips modifiers for unknown names;
            // a nonzero BRANCH_FLAG stops the loop after the first pair.
            PlayerDataStore instance = this.getByName((String) entry.getKey());
            if (instance != null) {
                instance.updateEntry((AttributeModifier) entry.getValue());
            }
            if (flag != 0) {
                break;
            }
        }
    }

    public void setValuesAndRefresh(Multimap modifiers) {
        int flag = Config.BRANCH_FLAG;
        for (Map.Entry entry : (Collection<Map.Entry>) (Collection) modifiers.entries()) {
            PlayerDataStore instance = this.getByName((String) entry.getKey());
            if (instance != null) {
                // Each modifier goes to updateEntry and then to removeEntry on the same entry, in
                // that order.
                instance.updateEntry((AttributeModifier) entry.getValue());
                instance.removeEntry((AttributeModifier) entry.getValue());
            }
            if (flag != 0) {
                break;
            }
        }
    }

}
