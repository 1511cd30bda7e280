/*
 * Stores objects under string names and integer ids at once. A name without a ':' gets a default
 * prefix, and a bidirectional map allows reverse lookup from object to name. put writes both
 * indexes, name lookups go through withPrefix, and iteration follows idList order.
 */
package CysaRen;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;

import java.util.Iterator;
import java.util.Map;

public class NamespacedRegistry extends ObjectRegistry implements ClusterIterable {
    protected final IdList idList = new IdList();
    /**
     * The cast works only because createMap returns a HashBiMap; Guava's inverse is a live view,
     * so later puts show up here.
     */
    protected final Map inverseMap = ((BiMap) this.map).inverse();
    private static final String namespacePrefix;

    static {
        // Unmask the default namespace prefix (XOR with a repeating 5-value key).
        String string = "";
        char[] chars = string.toCharArray();
        for (int j = 0, len = chars.length; j < len; ++j) {
            // The mask cycles with the position modulo 5 (0→99, 1→40, 2→23, 3→10, 4→104).
            chars[j] = (char) (chars[j] ^ ((j % 5 != 0) ? ((j % 5 != 1) ? ((j % 5 != 2) ? ((j % 5 != 3) ? 104 : 10) : 23) : 40) : 99));
        }
        namespacePrefix = (new String(chars)).intern();
    }

    public void put(int i, String s, Object o) {
        this.idList.put(o, i);
        // The object is stored under its prefixed name, so getName returns that prefixed form.
        this.put(withPrefix(s), o);
    }

    @Override
    protected Map createMap() {
        return HashBiMap.create();
    }

    public Object get(String s) {
        return super.get(withPrefix(s));
    }

    public String getName(Object o) {
        return (String) this.inverseMap.get(o);
    }


    public boolean containsName(String key) {
        return super.containsKey(withPrefix(key));
    }

    public int indexOfValue(Object id) {
        return this.idList.indexOf(id);
    }

    public Object getById(int id) {
        return this.idList.get(id);
    }

    @Override
    public Iterator iterator() {
        return this.idList.iterator();
    }

    private static String withPrefix(String s) {
        // The character code 58 is ':'. For example, "stone" becomes the prefix followed by
        // "stone", while "mod:stone" is left unchanged.
        return s.indexOf(58) == -1 ? NamespacedRegistry.namespacePrefix + s : s;
    }

    @Override
    public boolean containsKey(Object key) {
        // Both overrides cast the key to String, so a key of any other type throws
        // ClassCastException.
        return this.containsName((String) key);
    }

    @Override
    public Object get(Object key) {
        return this.get((String) key);
    }
}
