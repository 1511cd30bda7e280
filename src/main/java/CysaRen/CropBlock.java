package CysaRen;

import java.util.Random;

/**
 * A crop planted on farmland. It grows in light through eight stages kept in its metadata (7 is ripe) and,
 * broken, gives its seed; ripe, it gives its crop and some seeds besides. Bone meal makes it grow at once.
 */
public class CropBlock extends PlantBlock implements RandomTickRule
{
    /** Names of the item planted and of the item harvested, looked up when the crop drops them. */
    private final String seedName;
    private final String cropName;

    public CropBlock(String seedName, String cropName)
    {
        super(RenderStateBuilder.plants);
        this.seedName = seedName;
        this.cropName = cropName;
        this.setBounds(0.0F, 0.0F, 0.0F, 1.0F, 0.5F, 1.0F);
    }

    @Override
    protected boolean isSupportedBlock(BlockState block)
    {
        return block == Blocks.FARMLAND;
    }

    /** A crop that may stay grows a stage now and then while the light above it is bright enough. */
    @Override
    public void randomTick(World world, BlockPos pos, Random random)
    {
        super.randomTick(world, pos, random);
        int stage = world.getMetadata(pos);
        if (world.getBlock(pos) == this && stage < 7 && world.getLightLevel(pos.up()) >= 8 && random.nextInt(5) == 0)
        {
            world.setBlockMetadata(pos, stage + 1, 2);
        }
    }

    @Override
    public ItemType getItemDropped(int meta, Random random, int fortune)
    {
        return ItemType.getByName(meta >= 7 ? this.cropName : this.seedName);
    }

    /** The one drop for the stage, and a ripe crop some seeds as well. */
    @Override
    public void harvestBlock(World world, BlockPos pos, int meta, float chance, int fortune)
    {
        super.harvestBlock(world, pos, meta, chance, fortune);
        if (!world.isRemote && meta >= 7)
        {
            int seeds = 1 + world.rand.nextInt(3);
            for (int i = 0; i < seeds; ++i)
            {
                if (world.rand.nextFloat() <= chance)
                {
                    this.dropBlockAsItem(world, pos, new ItemStack(ItemType.getByName(this.seedName), 1, 0));
                }
            }
        }
    }

    @Override
    public boolean canSpawn(World world, BlockPos pos, boolean clientSide)
    {
        return world.getMetadata(pos) < 7;
    }

    @Override
    public boolean canSpawnRandom(World world, Random random, BlockPos pos)
    {
        return true;
    }

    /** Bone meal: one to three stages at once, up to ripe. */
    @Override
    public void randomTick(World world, Random random, BlockPos pos)
    {
        int stage = Math.min(7, world.getMetadata(pos) + 1 + random.nextInt(3));
        world.setBlockMetadata(pos, stage, 2);
    }
}
