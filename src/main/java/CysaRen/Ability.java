package CysaRen;

import java.util.Random;

/**
 * A pressure plate: a thin plate on solid ground that gives power while entities stand on it. How strong
 * the power is, and how it is kept in the metadata, each kind of plate says; the plate looks again each
 * tick rate while pressed and lets go when nothing is on it any more. It powers the block beneath it directly.
 */
public abstract class Ability extends BlockState
{
    private final String textureName;

    protected Ability(String textureName, RenderStateBuilder material)
    {
        super(material);
        this.textureName = textureName;
        this.setCategory(Category.REDSTONE);
        this.setTickRandomly(true);
        this.setBounds(0.1F, 0.0F, 0.1F, 0.9F, 0.05F, 0.9F);
    }

    /** The power the entities on the plate at pos give now, 0 to 15. */
    protected abstract int getSignalStrength(World world, BlockPos pos);

    protected abstract int getPowerFromMeta(int meta);

    protected abstract int getMetaFromPower(int power);

    /** The space above the plate in which an entity presses it. */
    protected BoundingBox getSearchArea(BlockPos pos)
    {
        return new BoundingBox(pos.getX() + 0.1D, pos.getY(), pos.getZ() + 0.1D, pos.getX() + 0.9D, pos.getY() + 0.3D, pos.getZ() + 0.9D);
    }

    @Override
    public String getTextureName()
    {
        return this.textureName;
    }

    @Override
    public int tickRate(World world)
    {
        return 16;
    }

    @Override
    public BoundingBox getCollisionBox(World world, BlockPos pos)
    {
        return null;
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

    /** A pressed plate sits lower. */
    @Override
    public void setBlockBoundsBasedOnState(DataAccessor access, BlockPos pos)
    {
        float height = this.getPowerFromMeta(access.getMetadata(pos)) > 0 ? 0.025F : 0.05F;
        this.setBounds(0.1F, 0.0F, 0.1F, 0.9F, height, 0.9F);
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos)
    {
        return World.isSolidBelow(world, pos.down());
    }

    /** A plate whose ground is gone drops. */
    @Override
    public void onNeighborBlockChange(World world, BlockPos pos, BlockState block)
    {
        if (!World.isSolidBelow(world, pos.down()))
        {
            this.dropBlockAsItem(world, pos, world.getMetadata(pos), 0);
            world.setBlockToAir(pos);
        }
    }

    /** While pressed the plate looks again whether anything still stands on it. */
    @Override
    public void updateTick(World world, BlockPos pos, Random random)
    {
        if (!world.isRemote)
        {
            int power = this.getPowerFromMeta(world.getMetadata(pos));
            if (power > 0)
            {
                this.updateState(world, pos, power);
            }
        }
    }

    @Override
    public void onEntityCollidedWithBlock(World world, BlockPos pos, Entity entity)
    {
        if (!world.isRemote)
        {
            int power = this.getPowerFromMeta(world.getMetadata(pos));
            if (power == 0)
            {
                this.updateState(world, pos, power);
            }
        }
    }

    /** Sets the plate's power to what stands on it now, tells the neighbours of a change and looks again later. */
    protected void updateState(World world, BlockPos pos, int oldPower)
    {
        int power = this.getSignalStrength(world, pos);
        if (power != oldPower)
        {
            world.setBlockMetadata(pos, this.getMetaFromPower(power), 2);
            this.notifyAround(world, pos);
        }
        if (power > 0)
        {
            world.scheduleUpdate(pos, this, this.tickRate(world));
        }
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState block, int meta)
    {
        if (this.getPowerFromMeta(meta) > 0)
        {
            this.notifyAround(world, pos);
        }
        super.breakBlock(world, pos, block, meta);
    }

    private void notifyAround(World world, BlockPos pos)
    {
        world.notifyNeighbors(pos, this);
        world.notifyNeighbors(pos.down(), this);
    }

    @Override
    public int getWeakPower(DataAccessor access, BlockPos pos, Facing side)
    {
        return this.getPowerFromMeta(access.getMetadata(pos));
    }

    @Override
    public int isProvidingStrongPower(DataAccessor access, BlockPos pos, Facing side)
    {
        return side == Facing.UP ? this.getPowerFromMeta(access.getMetadata(pos)) : 0;
    }

    @Override
    public boolean canProvidePower()
    {
        return true;
    }
}
