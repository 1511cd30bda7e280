package CysaRen;

/**
 * An entity's numbered values (flags, counters, the item it shows) that are kept in step with the
 * clients: the entity's value store under the names its callers use. A value is added once under its
 * number and then changed.
 */
public class DataWatcher extends ValueStore {
    public DataWatcher(Entity owner) {
        super(owner);
    }

    /** Adds the value under id; an id may only be added once. */
    public void addObject(int id, Object value) {
        super.set(id, value);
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
        this.update(id, value);
    }

    public void updateWatchedObject(int id, Object value) {
        this.updateObject(id, value);
    }

    public void updateValue(int id, Object value) {
        this.updateObject(id, value);
    }

    /** Here set changes a value already added, as its callers use it. */
    @Override
    public void set(int id, Object value) {
        this.updateObject(id, value);
    }

    public byte getWatchedByte(int id) {
        return this.getByte(id);
    }

    public ItemStack getWatchableObjectItemStack(int id) {
        return this.getPayload(id);
    }
}
