package CysaRen;

import java.util.Random;

/**
 * Fire. It burns on a solid top or beside a block whose material burns, ageing (its metadata, 0 to 15) each time it
 * ticks; it goes out in rain, where nothing holds it any more, and, old, on ground that does not burn. Now and then it
 * burns a burning neighbour away (setting fire in its place) and lights the air beside burning blocks around it.
 * Drawn in its two flame icons.
 */
public class TexturedBlockState extends BlockState
{
    private final ScreenMetrics[] icons = new ScreenMetrics[2];

    public TexturedBlockState()
    {
        super(RenderStateBuilder.plainLayerState);
    }

    /** Whether the block at pos burns: fire climbs on it and spreads to it. */
    public boolean connectsTo(World world, BlockPos pos)
    {
        return world.getBlockState(pos).getMaterial().isFlammable();
    }

    /** Whether fire at pos has something to burn on: a solid top below or a burning neighbour. */
    public boolean canStay(World world, BlockPos pos)
    {
        return World.doesBlockHaveSolidTopSurface(world, pos.down()) || this.isNearBurning(world, pos);
    }

    private boolean isNearBurning(World world, BlockPos pos)
    {
        for (Facing side : Facing.values())
        {
            if (this.connectsTo(world, pos.offset(side)))
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isOpaqueCube()
    {
        return false;
    }

    @Override
    public BoundingBox getCollisionBox(World world, BlockPos pos)
    {
        return null;
    }

    @Override
    public int quantityDropped(Random random)
    {
        return 0;
    }

    @Override
    public int getTickRate()
    {
        return 25;
    }

    @Override
    public boolean canPlaceBlockAt(World world, BlockPos pos)
    {
        return this.canStay(world, pos);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos)
    {
        BoardScanner frame = new BoardScanner(world, pos, Lane.X);
        if (!frame.isValidGroup())
        {
            frame = new BoardScanner(world, pos, Lane.Z);
        }
        if (frame.isValidGroup())
        {
            frame.markGroup();
        }
        else if (!this.canStay(world, pos))
        {
            world.setAir(pos);
        }
        else
        {
            world.scheduleUpdate(pos, this, this.getTickRate() + world.random.nextInt(10));
        }
    }

    @Override
    public void onNeighborBlockChange(World world, BlockPos pos, BlockState block)
    {
        if (!this.canStay(world, pos))
        {
            world.setAir(pos);
        }
    }

    @Override
    public void updateTick(World world, BlockPos pos, Random random)
    {
        if (world.getBlockState(pos) != this)
        {
            return;
        }
        if (!this.canStay(world, pos) || world.isRainingAt(pos))
        {
            world.setAir(pos);
            return;
        }
        int age = world.getMetadata(pos);
        if (age < 15)
        {
            age = Math.min(15, age + random.nextInt(3) / 2);
            world.setBlockMetadata(pos, age, 4);
        }
        world.scheduleUpdate(pos, this, this.getTickRate() + random.nextInt(10));
        if (!this.connectsTo(world, pos.down()) && age == 15 && random.nextInt(3) == 0)
        {
            world.setAir(pos);
            return;
        }
        for (Facing side : Facing.values())
        {
            BlockPos next = pos.offset(side);
            if (this.connectsTo(world, next) && random.nextInt(side.getOffsetY() == 0 ? 280 : 240) < 100)
            {
                world.setBlock(next, this, Math.min(15, age + random.nextInt(5) / 4), 3);
            }
        }
        for (int i = 0; i < 4; ++i)
        {
            BlockPos next = pos.offset(random.nextInt(3) - 1, random.nextInt(3) - 1, random.nextInt(3) - 1);
            if (world.isAirBlock(next) && this.isNearBurning(world, next) && random.nextInt(age + 12) < 5)
            {
                world.setBlock(next, this, age, 3);
            }
        }
    }

    /** The light at pos, packed as the tessellator takes it. */
    public int getBrightness(World world, BlockPos pos)
    {
        int light = world.getLightLevel(pos);
        return light << 16 | light;
    }

    public ScreenMetrics getIcon(int layer)
    {
        return this.icons[layer];
    }

    @Override
    public void registerIcons(Lookup lookup)
    {
        this.icons[0] = lookup.load(this.getTextureName() + "_0");
        this.icons[1] = lookup.load(this.getTextureName() + "_1");
        this.blockIcon = this.icons[0];
    }
}
