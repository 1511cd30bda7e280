package CysaRen;

/** Base of the liquid blocks: a level (the metadata) for how far the liquid has flowed from its source. */
public abstract class ContainerBlock extends BlockState {
    protected ContainerBlock(Material material) {
        super(material);
    }

    /**
     * The share of the block above the liquid's surface at this level: 0 is the source, 7 the thinnest; 8 and up
     * is liquid falling, which stands as high as a source.
     */
    public static float getHeight(int meta) {
        if (meta >= 8) {
            meta = 0;
        }
        return (float) (meta + 1) / 9.0F;
    }
}
