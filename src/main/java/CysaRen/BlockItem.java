package CysaRen;

import java.util.HashMap;
import java.util.Map;

/** The item of a block: used on a block face it places its block next to it. */
public class BlockItem extends ItemType
{
    static final Map BLOCK_TO_ITEM = new HashMap();
    protected final BlockState block;

    public BlockItem(BlockState block)
    {
        this.block = block;
    }

    public BlockState getBlock()
    {
        return this.block;
    }

    @Override
    public String getUnlocalizedName()
    {
        return this.block.getUnlocalizedName();
    }

    @Override
    public String getUnlocalizedName(ItemStack stack)
    {
        return this.block.getUnlocalizedName();
    }

    /** Places the block on the side of pos that was clicked (or in pos where that block is replaceable). */
    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Facing side, float hitX, float hitY, float hitZ)
    {
        if (!world.getBlockState(pos).getMaterial().isWrapped())
        {
            pos = pos.offsetByDirectionOne(side);
        }
        if (stack.getCount() == 0 || !this.block.canPlaceBlockOnSide(world, pos, side))
        {
            return false;
        }
        int meta = this.block.onBlockPlaced(world, pos, side, hitX, hitY, hitZ, this.getMetadata(stack.getItemDamage()));
        if (world.setBlock(pos, this.block, meta, 3))
        {
            if (world.getBlockState(pos) == this.block)
            {
                this.block.onBlockPlacedBy(world, pos, player, stack);
            }
            stack.shrink(1);
        }
        return true;
    }
}
