package CysaRen;

/** The names of the flower kinds the biomes choose from, as {@link ResourceKey} knows them. */
public class BiomeNames {
    /** The kinds of the yellow flower block, by metadata. */
    public static final String[] DEFAULT_BLOCK_NAMES = {"yellow_flower"};
    /** The kinds of the red flower block, by metadata. */
    public static final String[] BLOCK_NAMES = {"red_flower_0", "red_flower_1", "red_flower_2", "red_flower_3", "red_flower_4", "red_flower_5", "red_flower_6", "red_flower_7", "red_flower_8"};
    /** Every kind: the yellow flower's, then the red flower's. */
    public static final String[] names = {"yellow_flower", "red_flower_0", "red_flower_1", "red_flower_2", "red_flower_3", "red_flower_4", "red_flower_5", "red_flower_6", "red_flower_7", "red_flower_8"};
}
