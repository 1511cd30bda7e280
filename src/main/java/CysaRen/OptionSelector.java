/*
 * Builds one VariantLocation for each variant name of a block state, in iteration order. It then
 * picks one for a position by combining the block's metadata with a locked bit.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

class OptionSelector implements TileFactory
{
    private final List choices;

    public OptionSelector(BlockState instance)
    {
        int flag = Config.flag;
        this.choices = Lists.newArrayList();
        String baseName = BlockState.REGISTRY.getName(instance);
        Iterator variants = instance.getVariants().iterator();
        
        while (variants.hasNext())
        {
            String variant = (String)variants.next();
            // The list index follows variant order, which createTile relies on. A nonzero
            // Config.flag stops the loop after the first variant.
            this.choices.add(new VariantLocation(baseName, variant));
            if(flag != 0){break;}
        }
    }

    @Override
    public VariantLocation createTile(DataAccessor par1IBlockAccess, BlockPos par2BlockPos)
    {
        RedstoneDiode block = (RedstoneDiode)par1IBlockAccess.getBlock(par2BlockPos);
        int metadata = par1IBlockAccess.getMetadata(par2BlockPos);
        // The index is the metadata with bit 16 set when locked. Metadata 3 on a locked block
        // selects entry 19, so the list must be at least that long.
        int activeBit = block.isLocked(par1IBlockAccess, par2BlockPos, metadata) ? 16 : 0;
        return (VariantLocation)this.choices.get(activeBit | metadata);
    }
}
