/*
 * A named on/off setting whose label is fixed at construction and whose flag starts false;
 * subclasses define how their state is read from and written to NbtCompound tags.
 */
package CysaRen;

public abstract class NamedToggle {

    public final String label;
    private boolean enabled;

    public NamedToggle(String name) {
        this.label = name;
    }

    public abstract void readFrom(NbtCompound tag);

    public abstract void writeTo(NbtCompound tag);

    public void enable() {
        this.setEnabled(true);
    }

    public void setEnabled(boolean enable) {
        this.enabled = enable;
    }

    public boolean isEnabled() {
        return this.enabled;
    }
}
