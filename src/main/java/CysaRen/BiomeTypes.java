package CysaRen;

/**
 * The kinds of dirt block, kept in its metadata: plain dirt, a coarse kind that drops as plain dirt, and a kind
 * with its own top face. Biomes lay the last two as their surface. The metadata values are this project's own.
 */
public enum BiomeTypes {
    DEFAULT(0),
    ALIAS(1),
    SPECIAL(2);

    private static final BiomeTypes[] BY_INDEX = new BiomeTypes[values().length];
    private final int index;

    BiomeTypes(int index) {
        this.index = index;
    }

    /** The metadata the kind is stored under. */
    public int getIndex() {
        return this.index;
    }

    /** The kind stored under the metadata, or null where none is. */
    public static BiomeTypes byIndex(int index) {
        return index >= 0 && index < BY_INDEX.length ? BY_INDEX[index] : null;
    }

    static {
        for (BiomeTypes type : values()) {
            BY_INDEX[type.index] = type;
        }
    }
}
