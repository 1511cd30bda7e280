package CysaRen;

import java.util.HashMap;
import java.util.Map;

/**
 * An entity's numbered values (flags, counters, the item it shows) that are kept in step with the
 * clients. A value is added once under its number and then changed.
 */
public class DataWatcher {
    private final Map values = new HashMap();

    /** Adds the value under id; an id may only be added once. */
    public void addObject(int id, Object value) {
        if (this.values.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate id value for " + id);
        }
        this.values.put(id, value);
    }

    public void addWatchedObject(int id, Object value) {
        this.addObject(id, value);
    }

    public void register(int id, Object value) {
        this.addObject(id, value);
    }

    public void define(int id, Object value) {
        this.addObject(id, value);
    }

    public void add(int id, Object value) {
        this.addObject(id, value);
    }

    /** Changes the value under id, which must have been added. */
    public void updateObject(int id, Object value) {
        if (!this.values.containsKey(id)) {
            throw new IllegalArgumentException("No value under id " + id);
        }
        this.values.put(id, value);
    }

    public void updateWatchedObject(int id, Object value) {
        this.updateObject(id, value);
    }

    public void update(int id, Object value) {
        this.updateObject(id, value);
    }

    public void updateValue(int id, Object value) {
        this.updateObject(id, value);
    }

    public void set(int id, Object value) {
        this.updateObject(id, value);
    }

    public byte getByte(int id) {
        return (Byte) this.values.get(id);
    }

    public byte getWatchedByte(int id) {
        return this.getByte(id);
    }

    public String getString(int id) {
        return (String) this.values.get(id);
    }

    public ItemStack getWatchableObjectItemStack(int id) {
        return (ItemStack) this.values.get(id);
    }
}
