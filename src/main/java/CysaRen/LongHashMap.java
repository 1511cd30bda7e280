package CysaRen;

import java.util.HashMap;
import java.util.Map;

/** A map from long keys (packed chunk coordinates) to values: b(key) reads, b(key, value) puts, e(key) removes. */
public class LongHashMap {
    private final Map entries = new HashMap();

    public Object b(long key) {
        return this.entries.get(key);
    }

    public void b(long key, Object value) {
        this.entries.put(key, value);
    }

    public Object e(long key) {
        return this.entries.remove(key);
    }
}
