/*
 * Indexes ModelElement objects by their name field in a HashMap. It is built either from a
 * non-empty collection of elements or by merging the maps of a non-empty list of other indexes.
 * With duplicate names the later mapping replaces the earlier one. find returns null for an
 * unknown name, and equals and hashCode depend only on the map contents.
 */
package CysaRen;

import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.Validate;

public class NamedEntryIndex {

    private static final String emptyMessage = decode("");
    private final Map entries = Maps.newHashMap();

    // Strings are stored XOR-encoded with a five-character key.
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 5;
                    break;
                case 1:
                    key = 15;
                    break;
                case 2:
                    key = 122;
                    break;
                case 3:
                    key = 42;
                    break;
                default:
                    key = 71;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }

    public NamedEntryIndex(Collection c) {
        int loopFlag = Config.LOOP_FLAG;
        // A null collection throws NullPointerException; an empty one throws
        // IllegalArgumentException with Validate's default message.
        Validate.notNull(c);
        Validate.isTrue(!c.isEmpty());
        for (ModelElement entry : (Collection<ModelElement>) c) {
            this.entries.put(entry.name, entry);
            if (loopFlag != 0) break;
        }
    }

    public NamedEntryIndex(List namedEntryIndexes) {
        int loopFlag = Config.LOOP_FLAG;
        Validate.notNull(namedEntryIndexes);
        // Unlike the element constructor, an empty list fails with emptyMessage as its text.
        Validate.isTrue(!namedEntryIndexes.isEmpty(), emptyMessage, new Object[0]);
        for (NamedEntryIndex index : (List<NamedEntryIndex>) namedEntryIndexes) {
            // Copies each source index's mappings without changing the source; an index later in
            // the list wins on a shared name.
            this.entries.putAll(index.entries);
            if (loopFlag != 0) break;
        }
    }

    public ModelElement find(String s) {
        return (ModelElement) this.entries.get(s);
    }

    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof NamedEntryIndex) {
                NamedEntryIndex index = (NamedEntryIndex) o;
                // Two indexes are equal when they map the same names to equal elements, consistent
                // with hashCode.
                return this.entries.equals(index.entries);
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    public int hashCode() {
        return this.entries.hashCode();
    }
}
