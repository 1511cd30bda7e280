package CysaRen;

/** The kinds of the loose block, by the metadata of its item stacks. */
public enum ItemStackUtil {
    PRIMARY(0, "primary");

    private static final ItemStackUtil[] BY_META = new ItemStackUtil[values().length];
    private final int meta;
    private final String name;

    ItemStackUtil(int meta, String name) {
        this.meta = meta;
        this.name = name;
    }

    public int getMetadata() {
        return this.meta;
    }

    public String getName() {
        return this.name;
    }

    /** The kind with this metadata; an unknown one is the first kind. */
    public static ItemStackUtil byMeta(int meta) {
        if (meta < 0 || meta >= BY_META.length) {
            meta = 0;
        }
        return BY_META[meta];
    }

    static {
        for (ItemStackUtil kind : values()) {
            BY_META[kind.getMetadata()] = kind;
        }
    }
}
