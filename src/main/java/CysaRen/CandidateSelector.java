/*
 * Maps a block position to one of a fixed list of block variant locations. The constructor reads
 * every variant name of Blocks.variantBlock once and pairs each with the block's registry name.
 * createTile then picks an entry from two facts: whether the block above is opaque, and the level
 * at the position.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

class CandidateSelector implements TileFactory
{
    private final List candidates = Lists.newArrayList();

    public CandidateSelector()
    {
        String s = BlockState.registry.getName(Blocks.variantBlock);
        Iterator iterator = Blocks.variantBlock.getVariants().iterator();

        while (iterator.hasNext())
        {
            String s1 = (String)iterator.next();
            candidates.add(new VariantLocation(s, s1));

            // When Config.is is nonzero, the loop stops after the first variant, so the list holds
            // a single entry.
            if (Config.is != 0)
            {
                break;
            }
        }
    }

    @Override
    public VariantLocation createTile(DataAccessor worldView, BlockPos blockPos)
    {
        boolean flag = worldView.getStatus(blockPos.stepUp()).isOpaque();
        // Bit 4 is set when the block above is opaque. For example, an opaque block above and
        // level 3 give 16|3 = 19, so entry 18 is used. With no opaque block and level 0, max(-1,
        // 0) selects entry 0.
        int i = (flag ? 16 : 0) | worldView.getLevel(blockPos);
        return (VariantLocation)candidates.get(Math.max(i - 1, 0));
    }
}
