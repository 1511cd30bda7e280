package CysaRen;

/**
 * One value of a ValueStore: its type id (which wire form it takes), its key, the value itself, and whether it
 * changed since it was last sent.
 */
public class ValueEntry {
    private final int type;
    private final int key;
    private Object payload;
    boolean enabled;

    public ValueEntry(int type, int key, Object payload) {
        this.type = type;
        this.key = key;
        this.payload = payload;
        this.enabled = true;
    }

    /** The type id. */
    public int getIndex() {
        return this.type;
    }

    /** The key the value is stored under. */
    public int getWeight() {
        return this.key;
    }

    public Object getPayload() {
        return this.payload;
    }

    public void setPayload(Object payload) {
        this.payload = payload;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
