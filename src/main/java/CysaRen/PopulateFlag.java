package CysaRen;

import java.util.Random;

/**
 * A block that falls while nothing holds it up: it becomes a falling block entity, or, while chunks are
 * being populated (or far from loaded ground), drops straight to where it lands.
 */
public class PopulateFlag extends BlockState
{
    /** Set while chunks are populated: blocks then fall at once instead of as entities. */
    public static boolean populating;

    public PopulateFlag()
    {
        super(RenderStateBuilder.flaggedDeferredState);
        this.setCategory(Category.BLOCKS);
    }

    public PopulateFlag(RenderStateBuilder material)
    {
        super(material);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos)
    {
        world.scheduleUpdate(pos, this, this.tickRate(world));
    }

    @Override
    public void onNeighborBlockChange(World world, BlockPos pos, BlockState neighbor)
    {
        world.scheduleUpdate(pos, this, this.tickRate(world));
    }

    @Override
    public void updateTick(World world, BlockPos pos, Random random)
    {
        if (!world.isRemote)
        {
            this.fall(world, pos);
        }
    }

    private void fall(World world, BlockPos pos)
    {
        if (isSpreadable(world, pos.stepDown()) && pos.getY() >= 0)
        {
            int radius = 32;
            if (!populating && world.isAreaLoaded(pos.offset(-radius, -radius, -radius), pos.offset(radius, radius, radius)))
            {
                EntityFallingBlock falling = new EntityFallingBlock(world, (double) pos.getX() + 0.5D, (double) pos.getY(), (double) pos.getZ() + 0.5D, this, world.getMetadata(pos));
                world.spawnEntity(falling);
            }
            else
            {
                world.setAir(pos);
                BlockPos below = pos.stepDown();
                while (isSpreadable(world, below) && below.getY() > 0)
                {
                    below = below.stepDown();
                }
                if (below.getY() > 0)
                {
                    world.setBlock(below.stepUp(), this);
                }
            }
        }
    }

    @Override
    public int tickRate(World world)
    {
        return 2;
    }

    /** True where a falling block would fall on through pos: air, fire, water or lava. */
    public static boolean isSpreadable(World world, BlockPos pos)
    {
        BlockState block = world.getBlockState(pos);
        RenderStateBuilder material = block.material;
        return block == Blocks.fire || material == RenderStateBuilder.cutoutState || material == RenderStateBuilder.water || material == RenderStateBuilder.lava;
    }

    public static boolean canSupport(World world, BlockPos pos)
    {
        return isSpreadable(world, pos);
    }

    /** Called where a falling block of this kind comes to rest as a block again. */
    public void onLanded(World world, BlockPos pos, int meta)
    {
    }
}
