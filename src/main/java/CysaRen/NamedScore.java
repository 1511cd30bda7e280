/*
 * Holds a label with two numbers and orders instances by rank, highest first. Ties are broken by
 * label in reverse natural order, and score takes part in neither ordering nor hashing.
 */
package CysaRen;

public final class NamedScore implements Comparable {
    public String label;
    public double rank;
    public double score;

    public NamedScore(String s, double d, double d1) {
        label = s;
        rank = d;
        score = d1;
    }

    public int compareByScore(NamedScore v) {
        // For example, with this.rank 5 and v.rank 3 the result is -1, so this instance sorts
        // first.
        if (v.rank < rank) {
            return -1;
        }
        if (v.rank > rank) {
            return 1;
        }
        return v.label.compareTo(label);
    }

    public int computeHash() {
        return (label.hashCode() & 0xAAAAAA) + 0x444444;
    }

    @Override
    public int compareTo(Object o) {
        return compareByScore((NamedScore) o);
    }
}
