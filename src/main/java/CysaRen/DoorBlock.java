package CysaRen;

import java.util.Random;

/**
 * A door two blocks high. The lower half keeps the facing in the low two bits of its metadata and 4 while open;
 * the upper half has 8 set. A closed door is a thin panel on its facing side, an open one stands on the next
 * side round. Using either half opens or shuts it.
 */
public class DoorBlock extends BlockState
{
    public DoorBlock(RenderStateBuilder material)
    {
        super(material);
    }

    /** The position of the lower half of the door with a half at pos. */
    private static BlockPos lowerHalf(IBlockAccess world, BlockPos pos)
    {
        return (world.getMetadata(pos) & 8) != 0 ? pos.down() : pos;
    }

    /** Whether the door with a half at pos is open. */
    public boolean isObstructed(IBlockAccess world, BlockPos pos)
    {
        return (world.getMetadata(lowerHalf(world, pos)) & 4) != 0;
    }

    /** Opens or shuts the door with a half at pos. */
    public void setFlag(World world, BlockPos pos, boolean open)
    {
        BlockPos lower = lowerHalf(world, pos);
        int meta = world.getMetadata(lower);
        if (world.getBlock(lower) == this && ((meta & 4) != 0) != open)
        {
            world.setBlockMetadata(lower, meta ^ 4, 2);
            world.markBlockForUpdate(lower.up());
        }
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, Player player, Facing side, float hitX, float hitY, float hitZ)
    {
        this.setFlag(world, pos, !this.isObstructed(world, pos));
        return true;
    }

    @Override
    public void setBlockBoundsBasedOnState(DataAccessor access, BlockPos pos)
    {
        int meta = access.getMetadata(lowerHalf(access, pos));
        Facing side = Facing.fromHorizontal(meta & 3);
        if ((meta & 4) != 0)
        {
            side = side.rotate();
        }
        float thickness = 0.25F;
        float minX = side == Facing.EAST ? 1.0F - thickness : 0.0F;
        float maxX = side == Facing.WEST ? thickness : 1.0F;
        float minZ = side == Facing.SOUTH ? 1.0F - thickness : 0.0F;
        float maxZ = side == Facing.NORTH ? thickness : 1.0F;
        this.setBounds(minX, 0.0F, minZ, maxX, 1.0F, maxZ);
    }

    @Override
    public BoundingBox getCollisionBox(World world, BlockPos pos)
    {
        this.setBlockBoundsBasedOnState(world, pos);
        return super.getCollisionBox(world, pos);
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public boolean renderAsNormalBlock()
    {
        return false;
    }

    /** A half whose other half is gone goes too; the lower half drops the door. */
    @Override
    public void onNeighborBlockChange(World world, BlockPos pos, BlockState block)
    {
        boolean upper = (world.getMetadata(pos) & 8) != 0;
        if (world.getBlock(upper ? pos.down() : pos.up()) != this)
        {
            if (!upper)
            {
                this.dropBlockAsItem(world, pos, world.getMetadata(pos), 0);
            }
            world.setBlockToAir(pos);
        }
    }

    @Override
    public ItemType getItemDropped(int meta, Random random, int fortune)
    {
        return (meta & 8) != 0 ? null : Items.oakDoor;
    }
}
