/*
 * Scatters two-block plants around a point by trying 64 random spots and placing both halves
 * wherever the spot and the block above are air and grass lies below.
 */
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
            // Each offset is a difference of two draws, so x and z fall in -7..7 and y in -3..3,
            // bunched toward the centre.
            BlockPos blockpos = pos.offset(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));

            if (world.isAir(blockpos) && (!world.dimension.hasNoSky() || blockpos.getY() < 254) && world.isAirBlock(blockpos.up()) && world.getBlockState(blockpos.down()) == Blocks.GRASS)
            {
                // The lower half keeps only the low three bits of blockId, so 13 gives 5.
                world.setBlock(blockpos, Blocks.DOUBLE_PLANT, this.blockId & 7, 2);
                world.setBlock(blockpos.up(), Blocks.DOUBLE_PLANT, 8, 2);
                flag = true;
            }
        }

        return flag;
    }
}
