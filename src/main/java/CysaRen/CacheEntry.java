/*
 * Holds the name, path, timestamp, size, mode and flags of one cached item, all fixed at
 * construction, and orders entries so that sorting puts the newest first, with name as the
 * tie-breaker.
 */
package CysaRen;

public class CacheEntry implements Comparable {
    private final String name;
    private final String path;
    private final long timestamp;
    private final long size;
    private final DifficultyMode type;
    private final boolean directory;
    private final boolean compressed;
    private final boolean readOnly;

    public CacheEntry(String name, String path, long timestamp, long size, DifficultyMode type, boolean directory, boolean compressed, boolean readOnly) {
        this.name = name;
        this.path = path;
        this.timestamp = timestamp;
        this.size = size;
        this.type = type;
        this.directory = directory;
        this.compressed = compressed;
        this.readOnly = readOnly;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isDirectory() {
        return directory;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Timestamps sort in descending order. For example, an entry stamped 5 compared with one
     * stamped 9 returns 1, so it sorts after the newer one. Equal timestamps fall back to
     * ascending name order.
     */
    public int compareByTimestamp(CacheEntry o) {
        if(this.timestamp < o.timestamp){
            return 1;
        }
        if(this.timestamp > o.timestamp){
            return -1;
        }
        return this.name.compareTo(o.name);
    }

    public DifficultyMode getType() {
        return type;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public boolean isReadOnly() {
        return readOnly;
    }

    @Override
    public int compareTo(Object arg0) {
        // The interface is the raw Comparable, so the argument is cast here, and passing anything
        // other than a CacheEntry throws ClassCastException.
        return compareByTimestamp((CacheEntry)arg0);
    }


}
