package CysaRen;

import com.google.common.collect.Maps;

import java.util.Map;

/**
 * A map from int keys to values; any integral key (a byte or short read from a stream as well) finds the entry
 * put under the same number.
 */
public class IntMap {
    private final Map entries = Maps.newHashMap();

    public Object get(int key) {
        return this.entries.get(Integer.valueOf(key));
    }

    public void put(int key, Object value) {
        this.entries.put(Integer.valueOf(key), value);
    }

    public void clear() {
        this.entries.clear();
    }
}
