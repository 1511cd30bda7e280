/*
 * Registry backed by a map from the overridable createMap hook, which by default returns a Guava
 * HashMap. put always stores the value and replaces any earlier one. When the key was already
 * present, put first logs a warning built from two static messages around the key. The static
 * initializer fills in those messages and the logger before any instance exists.
 */
package CysaRen;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ObjectRegistry implements Registry {
    private static final Logger LOGGER;
    /**
     * This field is set in its initializer, so createMap runs during construction before subclass
     * fields are assigned, and an override must not rely on them.
     */
    protected final Map map = this.createMap();
    private static final String[] messages;

    protected Map createMap() {
        return Maps.newHashMap();
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public void put(Object key, Object value) {
        try {
            if (map.containsKey(key)) {
                // A duplicate key only triggers this warning; the put below still overwrites the
                // old value.
                LOGGER.warn(messages[1] + key + messages[0]);
            }
        } catch (GameException e) {
            throw e;
        }

        map.put(key, value);
    }

    public Set keySet() {
        // Returns a read-only view: callers cannot remove keys through it, but it reflects later
        // puts.
        return Collections.unmodifiableSet(map.keySet());
    }

    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    static {
        String[] decoded = new String[2];
        String[] target = decoded;
        int index = 0;
        String encoded = "";
        int next = -1;

        // The loop runs twice. The first pass stores into slot 0 and sets next to 0; the second
        // stores into slot 1, then publishes the array and creates the logger.
        while (true) {
            int current = next;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;

            // XOR every character with a repeating five-value key
            while (pos < length) {
                int key;
                switch (pos % 5) {
                    case 0:
                        key = 124;
                        break;
                    case 1:
                        key = 56;
                        break;
                    case 2:
                        key = 85;
                        break;
                    case 3:
                        key = 26;
                        break;
                    default:
                        key = 10;
                        break;
                }

                chars[pos] = (char) (chars[pos] ^ key);
                pos++;
            }

            String value = (new String(chars)).intern();
            if (current == 0) {
                target[index] = value;
                messages = decoded;
                LOGGER = LogManager.getLogger();
                break;
            }

            target[index] = value;
            target = decoded;
            index = 1;
            encoded = "";
            next = 0;
        }
    }
}
