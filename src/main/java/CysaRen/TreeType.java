package CysaRen;

/**
 * The kinds of sapling, each under the metadata value its block carries.
 */
public enum TreeType {
    DEFAULT(0),
    VARIANT_A(1),
    VARIANT_B(2),
    VARIANT_C(3),
    VARIANT_D(4),
    VARIANT_E(5);

    private static final TreeType[] BY_META = new TreeType[values().length];
    private final int meta;

    TreeType(int meta) {
        this.meta = meta;
    }

    public int getMeta() {
        return this.meta;
    }

    public String getName() {
        return this.name().toLowerCase();
    }

    /** The kind with the metadata value, or the default kind for a value none has. */
    public static TreeType byMeta(int meta) {
        return meta >= 0 && meta < BY_META.length ? BY_META[meta] : DEFAULT;
    }

    static {
        for (TreeType type : values()) {
            BY_META[type.getMeta()] = type;
        }
    }
}
