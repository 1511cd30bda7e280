/*
 * Placeable item that puts a PASSABLE_TILE block into the world when used, consuming one item for
 * each placement.
 */
package CysaRen;

public class PassableTileRule extends ItemType
{

    public PassableTileRule()
    {
        setCategory(Category.PLACEABLE);
    }

    @Override
    public boolean isPassable(ItemStack itemstack, Player player, World world, BlockPos i, Facing byte0, float f, float f1, float f2)
    {
        // If the clicked block is not a REPLACEABLE_LAYER, placement moves one step in the
        // direction of the clicked face, and that spot must be empty.
        if (world.getBlockState(i) != Blocks.REPLACEABLE_LAYER)
        {
            i = i.offsetByDirectionOne(byte0);

            if (!world.isEmpty(i))
            {
                return false;
            }
        }

        if (!player.canEdit(i, byte0, itemstack))
        {
            return false;
        }

        if (Blocks.PASSABLE_TILE.canPlaceAt(world, i))
        {
            itemstack.stackSize--;
            world.setBlockState(i, Blocks.PASSABLE_TILE);
        }

        // This returns true even when canPlaceAt refuses, in which case nothing is placed or
        // consumed.
        return true;
    }

}
