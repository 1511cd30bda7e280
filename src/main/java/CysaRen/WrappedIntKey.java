/*
 * Wraps an int so that keys with the same value are equal and hash alike; the hash code is the
 * value itself.
 */
package CysaRen;

public class WrappedIntKey implements IdentityKey {

    private int value;

    public WrappedIntKey(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof WrappedIntKey)) {
            return false;
        }
        return ((WrappedIntKey) obj).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
