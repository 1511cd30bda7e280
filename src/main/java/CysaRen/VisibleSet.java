package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Caches data on a given entity's visibility to avoid unnecessary computing
 * operations.
 */
public class VisibleSet {
    /** Entity that owns the visible set */
    LivingEntity owner;

    /** List of entities that can be seen by the owner */
    List visibleEntries;

    /** List of entities that are known to not be seen by the owner */
    List invisibleEntries;

    /** Profiler section name used while checking visibility */
    private static final String LOG_MESSAGE = decode("");

    /** Reverses the XOR encoding of a string literal with this class's five-part key. */
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        int position = 0;
        while (position < chars.length) {
            final int mask;
            switch (position % 5) {
                case 0:
                    mask = 10;
                    break;
                case 1:
                    mask = 71;
                    break;
                case 2:
                    mask = 85;
                    break;
                case 3:
                    mask = 32;
                    break;
                default:
                    mask = 62;
                    break;
            }
            chars[position] = (char) (chars[position] ^ mask);
            position++;
        }
        return new String(chars).intern();
    }

    public VisibleSet(final LivingEntity owner) {
        visibleEntries = Lists.newArrayList();
        invisibleEntries = Lists.newArrayList();
        this.owner = owner;
    }

    /**
     * Clears the internal lists maintained within the class.
     */
    public void clear() {
        visibleEntries.clear();
        invisibleEntries.clear();
    }

    /**
     * Whether or not an entity is visible to the owner of a visible set object. If
     * necessary,
     * internally caches incoming entities.
     * 
     * @param entity Entity to determine visibility
     */
    public boolean isVisible(final Entity entity) {
        if (visibleEntries.contains(entity))
            return true;
        if (invisibleEntries.contains(entity))
            return false;
        owner.world.profiler.startSection(LOG_MESSAGE);
        final boolean visible = owner.canSee(entity);
        owner.world.profiler.endSection();

        if (visible) {
            visibleEntries.add(entity);
            return true;
        }
        invisibleEntries.add(entity);
        return false;
    }
}
