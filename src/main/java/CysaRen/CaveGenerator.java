/*
 * Decides whether to place a block at one position and places it there. The block above must be
 * AIR, or the method returns false. The position itself must be AIR or have the cutout material,
 * or it returns false. It then counts the five side and below neighbours in two ways: `i` counts
 * blocks identical to Blocks.AIR, and `j` counts positions the world reports through isAir.
 * `template` is placed only when these counts match, and `pairSecond` decides whether the
 * four-neighbour case qualifies.
 */
package CysaRen;

import java.util.Random;

public class CaveGenerator extends WorldGenerator
{
    private final BlockState template;
    private final boolean pairSecond;

    public CaveGenerator(BlockState template, boolean pairSecond)
    {
        this.template = template;
        this.pairSecond = pairSecond;
    }

    @Override
    public boolean generate(World worldIn, Random rand, BlockPos position)
    {
        // The block above must be exactly Blocks.AIR, so any other block there rejects the
        // position at once.
        if (worldIn.getBlock(position.stepUp()) != Blocks.AIR)
        {
            return false;
        }
        else if (worldIn.getBlock(position).getMaterial() == Material.cutoutState || worldIn.getBlock(position) == Blocks.AIR)
        {
            // Counts the west, east, north, south and below neighbours that are the AIR block
            // itself. The result ranges from 0 to 5, and the block above is not counted.
            int i = 0;

            if (worldIn.getBlock(position.stepWest()) == Blocks.AIR)
            {
                ++i;
            }

            if (worldIn.getBlock(position.stepEast()) == Blocks.AIR)
            {
                ++i;
            }

            if (worldIn.getBlock(position.stepNorth()) == Blocks.AIR)
            {
                ++i;
            }

            if (worldIn.getBlock(position.stepSouth()) == Blocks.AIR)
            {
                ++i;
            }

            if (worldIn.getBlock(position.stepDown()) == Blocks.AIR)
            {
                ++i;
            }

            // Counts the same five neighbours a second time, but through the world's isAir check
            // instead of comparing against the AIR block.
            int j = 0;

            if (worldIn.isAir(position.stepWest()))
            {
                ++j;
            }

            if (worldIn.isAir(position.stepEast()))
            {
                ++j;
            }

            if (worldIn.isAir(position.stepNorth()))
            {
                ++j;
            }

            if (worldIn.isAir(position.stepSouth()))
            {
                ++j;
            }

            if (worldIn.isAir(position.stepDown()))
            {
                ++j;
            }

            // The && terms group before ||. With pairSecond false, four AIR neighbours together
            // with j equal to 1 qualify. Five AIR neighbours (i == 5) qualify whatever pairSecond
            // is set to. For example, i = 4 and j = 1 places the block only when pairSecond is
            // false.
            if (!this.pairSecond && i == 4 && j == 1 || i == 5)
            {
                worldIn.setBlock(position, this.template, 0, 2);
                // The block is ticked straight after it is placed, using the same random source.
                worldIn.tickBlock(this.template, position, rand);
                return true;
            }
            else
            {
                // A position that passed the air and material checks still returns true here, even
                // though no block was placed.
                return true;
            }
        }
        else
        {
            return false;
        }
    }
}
