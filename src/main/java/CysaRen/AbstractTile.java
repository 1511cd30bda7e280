/*
 * Abstract block state that packs a two-bit rotation into the low bits of meta and an orientation
 * into bits 2 and 3, chosen from the clicked facing at placement. getShape reads those bits back
 * to choose between the subclass-built shape and the shared default shape. createTile keeps only
 * the rotation bits for the item.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public abstract class AbstractTile extends BlockState {

    private static final List blockStates = Lists.newArrayList(unmask(""), unmask(""), unmask(""));
    protected ScreenMetrics defaultShape;

    protected AbstractTile(RenderStateBuilder material) {
        super(material);
    }

    @Override
    public int getTier() { return 43; }

    @Override
    public List getStates() { return blockStates; }

    @Override
    public int getPlacementMeta(World world, BlockPos pos, Facing facing, float hitX, float hitY, float hitZ, int meta) {
        // Only the low two bits of the incoming meta survive, so meta 7 gives rotation 3.
        int rotation = meta & 3;

        // The facing ordinal goes through a lookup table. Mapped values 1 and 2 set bit 8, values
        // 3 and 4 set bit 4, and anything else leaves bits 2 and 3 clear, so rotation 2 on a
        // case-1 face yields 10.
        switch(EnumOrdinalMap.ordinalMap[facing.ordinal()]) {
            case 1:
            case 2:
                return 8 | rotation;
            case 3:
            case 4:
                return 4 | rotation;
            case 5:
            case 6:
            default:
                return rotation;
        }
    }

    @Override
    public ScreenMetrics getShape(Facing access, int meta) {
        int rotation = meta & 3;
        // Only meta with both orientation bits set passes this test, so 13 gives createShape(1);
        // meta 9 (bits equal 8) falls through to the facing check.
        if((meta & 12) > 8) return this.createShape(rotation);
        return access != Facing.UP && access != Facing.DOWN ? this.createShape(rotation) : this.getDefaultShape(rotation);
    }

    protected abstract ScreenMetrics createShape(int meta);

    @SuppressWarnings("UnusedParameters")
    protected ScreenMetrics getDefaultShape(int meta) {
        return this.defaultShape;
    }

    @Override
    public int getVariantMeta(int meta) { return meta & 3; }

    public int getMeta(int meta) { return meta & 3; }

    @Override
    protected ItemStack createTile(int meta) {
        // Orientation bits are dropped, so meta 10 produces an item with damage 2.
        return new ItemStack(ItemType.fromBlock(this), 1, this.getMeta(meta));
    }

    // строки хранятся в закодированном виде (XOR с циклическим ключом)
    private static String unmask(String masked) {
        char[] chars = masked.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0: key = 86; break;
                case 1: key = 50; break;
                case 2: key = 49; break;
                case 3: key = 94; break;
                default: key = 101; break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
