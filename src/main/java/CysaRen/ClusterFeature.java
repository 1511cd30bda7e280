/*
 * Tries ten random spots within 7 blocks horizontally and 3 vertically of position, and at each
 * empty one stacks 1 to 3 cluster blocks upward, placing each only when canStayAt accepts the
 * tried spot. A nonzero Config.loopFlag cuts both loops to one pass, and the result is always
 * true.
 */
package CysaRen;

import java.util.Random;

public class ClusterFeature extends WorldGenerator
{
    @Override
    public boolean generate(World worldIn, Random rand, BlockPos position)
    {
        int loopFlag = Config.loopFlag;
        int i = 0;

        while (i < 10)
        {
            BlockPos blockpos = position.offset(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));

            if (worldIn.isEmpty(blockpos))
            {
                // nextInt(3) + 1 is 1 to 3, so j is 1 to 3, with a height of 1 the most likely.
                int j = 1 + rand.nextInt(rand.nextInt(3) + 1);

                for (int k = 0; k < j; ++k)
                {
                    if (Blocks.clusterBlock.canStayAt(worldIn, blockpos))
                    {
                        worldIn.setBlock(blockpos.upBy(k), Blocks.clusterBlock, 0, 2);
                    }

                    if (loopFlag != 0)
                    {
                        break;
                    }
                }
            }

            ++i;

            if (loopFlag != 0)
            {
                break;
            }
        }

        return true;
    }
}
