/*
 * Base class for named, weighted Expression entries that point to a parent Expression and carry an
 * on/off flag. The parent, name and weight are fixed at construction, and only the active flag
 * changes, through setEnabled. Equality and hashing depend on the name alone. Two entries with the
 * same name compare equal even when their parent, weight or flag differ, and any Expression whose
 * getName returns an equal name counts as equal.
 */
package CysaRen;

public abstract class AbstractNamedEntry implements Expression
{
    private final Expression parent;
    private final String name;
    private final double weight;
    private boolean active;
    private static final String NAME_REQUIRED_MESSAGE;

    /**
     * The fields are assigned before the null check, but the throw keeps any instance with a null
     * name from escaping the constructor, and hashCode and equals depend on that.
     */
    protected AbstractNamedEntry(final Expression parent, final String name, final double weight) {
        this.parent = parent;
        this.name = name;
        this.weight = weight;
        if (name == null) {
            throw new IllegalArgumentException(AbstractNamedEntry.NAME_REQUIRED_MESSAGE);
        }
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public double getValue() {
        return this.weight;
    }

    @Override
    public boolean isActive() {
        return this.active;
    }

    /**
     * Returns this so the call can be chained straight after construction.
     */
    public AbstractNamedEntry setEnabled(final boolean enabled) {
        this.active = enabled;
        return this;
    }

    /**
     * Steps one level up to the parent passed to the constructor, which is not checked and may be
     * null.
     */
    @Override
    public Expression next() {
        return this.parent;
    }

    @Override
    public int hashCode() {
        return this.name.hashCode();
    }

    @Override
    public boolean equals(final Object obj) {
        try {
            // instanceof is false for null, so equals(null) returns false instead of throwing.
            if (!(obj instanceof Expression)) {
                return false;
            }
            if (this.name.equals(((Expression)obj).getName())) {
                return true;
            }
            return false;
        }
        catch (IllegalArgumentException caught) {
            throw caught;
        }
    }

    // XOR-decodes an embedded string with a five-value rolling key
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int key;
            switch (index % 5) {
                case 0:
                    key = 120;
                    break;
                case 1:
                    key = 93;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 66;
                    break;
                default:
                    key = 48;
                    break;
            }
            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }
        return new String(chars).intern();
    }

    static {
        NAME_REQUIRED_MESSAGE = decode("");
    }
}
