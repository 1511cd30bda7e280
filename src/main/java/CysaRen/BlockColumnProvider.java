package CysaRen;

/** The coloured blocks (wool, stained clay and glass) number their colours the other way round from the dye. */
public class BlockColumnProvider {

    /** The block metadata of the colour of the dye with this damage. */
    public static int invertIndex(int dyeDamage) {
        return ~dyeDamage & 15;
    }

    /** The dye damage of the colour of the block with this metadata. */
    public static int flipIndex(int meta) {
        return ~meta & 15;
    }
}
