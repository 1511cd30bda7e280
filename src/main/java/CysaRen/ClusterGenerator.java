package CysaRen;

import java.util.Random;

public class ClusterGenerator extends WorldGenerator
{
    private int blockId;

    public void setBlockId(int blockId)
    {
        this.blockId = blockId;
    }

    @Override
    public boolean generate(World world, Random rand, BlockPos pos)
    {
        boolean flag = false;

        for (int i = 0; i < 64; ++i)
        {
            BlockPos blockpos = pos.offset(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));

            if (world.isAir(blockpos) && (!world.dimension.hasNoSky() || blockpos.getY() < 254) && Blocks.ORE_CLUSTER.canPlaceAt(world, blockpos))
            {
                world.setBlock(blockpos, Blocks.ORE_CLUSTER, this.blockId, 2);
                flag = true;
            }
        }

        return flag;
    }
}
