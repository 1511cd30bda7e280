/*
 * An immutable pair of an integer code and an on/off flag.
 */
package app.strings;

/*@ 可打开或关闭的值 */
public class ValueFlag {
    final int value;
    final boolean enabled;

    private ValueFlag(int value, boolean on) {
        this.value = value;
        enabled = on;
    }

    public int getCode() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Ignores its third argument and forwards to the private constructor, so code in this package
     * can create instances.
     */
    ValueFlag(int value, boolean on, ValueFlag unused) {
        this(value, on);
    }
}
