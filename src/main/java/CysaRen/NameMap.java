package CysaRen;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** A map from names to values that ignores the case of the names. */
public class NameMap extends HashMap {
    @Override
    public Object put(Object key, Object value) {
        return super.put(key.toString().toLowerCase(Locale.ROOT), value);
    }

    @Override
    public void putAll(Map map) {
        for (Object entry : map.entrySet()) {
            this.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
    }

    @Override
    public Object get(Object key) {
        return super.get(key.toString().toLowerCase(Locale.ROOT));
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(key.toString().toLowerCase(Locale.ROOT));
    }

    @Override
    public Object remove(Object key) {
        return super.remove(key.toString().toLowerCase(Locale.ROOT));
    }
}
