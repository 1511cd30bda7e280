/*
 * Builds twelve VariantLocation entries for one block state, each sharing the resolved block name
 * and pairing it with one of twelve static keys. createTile then picks one entry per position. The
 * keys are decoded once, in the static initializer, before any instance exists. The insertion
 * order in the constructor fixes the index that createTile reads.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

class SlotSelector implements TileFactory
{
    /**
     * The index in this list is the lookup value used by createTile.
     */
    private final List entries = Lists.newArrayList();
    private static final String[] keys;

    static
    {
        // Each encoded string is decoded into the keys slot with the same index.
        String[] encoded = new String[] {"", "", "", "", "", "", "", "", "", "", "", ""};
        keys = new String[12];

        for (int k = 0; k < 12; ++k)
        {
            keys[k] = decode(encoded[k]);
        }
    }

    // XOR-decodes a string with a repeating five-value key
    private static String decode(String value)
    {
        char[] chars = value.toCharArray();

        for (int j = 0; j < chars.length; ++j)
        {
            int mask;

            // The mask depends on the position mod 5, for example index 7 gives 7 % 5 = 2, which
            // selects 119.
            switch (j % 5)
            {
                case 0:
                    mask = 55;
                    break;
                case 1:
                    mask = 33;
                    break;
                case 2:
                    mask = 119;
                    break;
                case 3:
                    mask = 51;
                    break;
                default:
                    mask = 104;
                    break;
            }

            chars[j] = (char) (chars[j] ^ mask);
        }

        // Interning makes equal decoded keys share one String instance.
        return new String(chars).intern();
    }

    public SlotSelector(BlockState blockState)
    {
        String s = BlockState.NAME_RESOLVER.resolveName(blockState);
        // Insertion order defines the indices, so index 0 holds keys[9], index 7 holds keys[5] and
        // index 8 holds keys[3].
        this.entries.add(new VariantLocation(s, keys[9]));
        this.entries.add(new VariantLocation(s, keys[11]));
        this.entries.add(new VariantLocation(s, keys[1]));
        this.entries.add(new VariantLocation(s, keys[6]));
        this.entries.add(new VariantLocation(s, keys[2]));
        this.entries.add(new VariantLocation(s, keys[4]));
        this.entries.add(new VariantLocation(s, keys[8]));
        this.entries.add(new VariantLocation(s, keys[5]));
        this.entries.add(new VariantLocation(s, keys[3]));
        this.entries.add(new VariantLocation(s, keys[10]));
        this.entries.add(new VariantLocation(s, keys[0]));
        this.entries.add(new VariantLocation(s, keys[7]));
    }

    @Override
    public VariantLocation createTile(DataAccessor accessor, BlockPos pos)
    {
        // The block status at pos must be a VariantBlock, otherwise the cast throws.
        VariantBlock Tileentity = (VariantBlock)accessor.getStatus(pos);
        int i = Tileentity.getVariant(accessor, pos);

        if (i == 0)
        {
            // With variant 0 the accessor level is the index, and a level outside 0 to 11 throws
            // IndexOutOfBoundsException.
            return (VariantLocation)this.entries.get(accessor.getLevel(pos));
        }
        else
        {
            // Variants 1 to 4 map to entries 8 to 11, for example variant 1 selects keys[3].
            return (VariantLocation)this.entries.get(7 + i);
        }
    }
}
