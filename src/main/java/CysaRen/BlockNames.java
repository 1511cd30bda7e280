package CysaRen;

/** The kinds of stone, each under the metadata its block and item carry. */
public enum BlockNames
{
    PLAIN(0),
    BLENDED(1),
    POLISHED_BLENDED(2),
    CRAFTED(3),
    POLISHED_CRAFTED(4),
    REFINED(5),
    POLISHED_REFINED(6);

    /** The plain stone, as the recipes name it. */
    public static final BlockNames names = PLAIN;

    private final int metadata;

    BlockNames(int metadata)
    {
        this.metadata = metadata;
    }

    public int getMetadata()
    {
        return this.metadata;
    }

    /** The name this kind's item is shown under. */
    public String getName()
    {
        return this.name().toLowerCase();
    }

    public int get()
    {
        return this.metadata;
    }

    /** The kind of the given metadata; plain stone for one out of range. */
    public static BlockNames get(int metadata)
    {
        return metadata >= 0 && metadata < values().length ? values()[metadata] : PLAIN;
    }
}
