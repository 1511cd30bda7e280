/*
 * Tracks a count against a limit for one type and index; a limit of zero means no bound.
 */
package CysaRen;

public class BoundedCounter {
    public Class type;
    public final int index;
    public int count;
    public int limit;

    public BoundedCounter(Class type, int index, int limit) {
        this.type = type;
        this.index = index;
        this.limit = limit;
    }

    /**
     * The argument is ignored, so this gives the same result as the no-argument overload.
     */
    public boolean hasCapacity(int i) {
        return limit == 0 || count < limit;
    }

    public boolean hasCapacity() {
        return limit == 0 || count < limit;
    }
}
