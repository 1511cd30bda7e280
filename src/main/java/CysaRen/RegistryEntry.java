/*
 * Every entry created is kept in shared static collections: a list of all entries, a map from id
 * to entry, and a set of display names. Static helpers find entries by id through the map to count
 * uses and toggle enabled, and resetStates clears both for every entry. After setId changes an id,
 * rebuildIdMap must run before lookups can find the entry under its new id. Entries sort by
 * translated display name, then by translated key.
 */
package CysaRen;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class RegistryEntry implements Comparable {

    private static final List allEntries = Lists.newArrayList();
    private static final IntMap idMap = new IntMap();
    private static final Set nameSet = Sets.newHashSet();

    private final String key;
    private final int originalId;
    private final String displayName;

    private int useCount;
    private int id;
    private boolean enabled;

    /**
     * Id 0, and any id with no mapped entry, is ignored.
     */
    public static void incrementUseById(int id) {
        if (id != 0) {
            RegistryEntry entry = (RegistryEntry)idMap.get(id);
            if (entry != null) {
                entry.useCount += 1;
            }
        }
    }

    public static void setEnabledById(int id, boolean enabled) {
        if (id != 0) {
            RegistryEntry entry = (RegistryEntry)idMap.get(id);
            if (entry != null)
            {
                entry.enabled = enabled;
            }
        }
    }

    public static void resetStates() {
        for (Iterator<RegistryEntry> it = allEntries.iterator(); it.hasNext();) {
            RegistryEntry entry = (RegistryEntry) it.next();
            entry.reset();
        }
    }

    public static void rebuildIdMap() {
        idMap.clear();

        for (Iterator<RegistryEntry> it = allEntries.iterator(); it.hasNext();) {
            RegistryEntry entry = (RegistryEntry) it.next();
            // When entries share an id, each one overwrites the last in the map, so the entry
            // latest in creation order wins.
            idMap.put(entry.id, entry);
        }
    }

    public static Set getNameSet() {
        return nameSet;
    }

    public RegistryEntry(String key, int id, String displayName) {
        this.key = key;
        this.id = this.originalId = id;
        this.displayName = displayName;
        // Registration happens in the constructor, so every instance enters all three static
        // collections, and the code here never removes it.
        allEntries.add(this);
        idMap.put(id, this);
        nameSet.add(displayName);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * When the count is already 0, this returns false and leaves it unchanged, so useCount never
     * goes negative.
     */
    public boolean decrementUse() {
        if (useCount == 0) {
            return false;
        } else {
            useCount -= 1;
            return true;
        }
    }

    private void reset() {
        useCount = 0;
        enabled = false;
    }

    public String getKey() {
        return key;
    }

    public int getOriginalId() {
        return originalId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int compareTo(RegistryEntry other) {
        // If the translated display names tie, the translated keys decide. The result is 0 only
        // when both match.
        int i = I18n.translate(this.displayName).compareTo(I18n.translate(other.displayName));

        if (i == 0) {
            i = I18n.translate(this.key).compareTo(I18n.translate(other.key));
        }

        return i;
    }

    @Override
    public int compareTo(Object obj)
    {
        return this.compareTo((RegistryEntry)obj);
    }
}
