package CysaRen;

import java.util.Comparator;

/** Orders entities nearest first by their distance to one entity. */
public class KeyValueComparator implements Comparator {
    private final Entity origin;

    public KeyValueComparator(Entity origin) {
        this.origin = origin;
    }

    @Override
    public int compare(Object first, Object second) {
        return Double.compare(this.origin.getDistanceSqToEntity((Entity) first), this.origin.getDistanceSqToEntity((Entity) second));
    }
}
