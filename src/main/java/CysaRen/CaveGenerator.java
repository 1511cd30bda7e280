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
        if (worldIn.getBlock(position.offsetByOne()) != Blocks.AIR)
        {
            return false;
        }
        else if (worldIn.getBlock(position).getMaterial() == Material.cutoutState || worldIn.getBlock(position) == Blocks.AIR)
        {
            int i = 0;

            if (worldIn.getBlock(position.offsetByOneNegX()) == Blocks.AIR)
            {
                ++i;
            }

            if (worldIn.getBlock(position.offsetByOneNegY()) == Blocks.AIR)
            {
                ++i;
            }

            if (worldIn.getBlock(position.offsetByOneY()) == Blocks.AIR)
            {
                ++i;
            }

            if (worldIn.getBlock(position.offsetByOneZ()) == Blocks.AIR)
            {
                ++i;
            }

            if (worldIn.getBlock(position.offsetByOneX()) == Blocks.AIR)
            {
                ++i;
            }

            int j = 0;

            if (worldIn.isAir(position.offsetByOneNegX()))
            {
                ++j;
            }

            if (worldIn.isAir(position.offsetByOneNegY()))
            {
                ++j;
            }

            if (worldIn.isAir(position.offsetByOneY()))
            {
                ++j;
            }

            if (worldIn.isAir(position.offsetByOneZ()))
            {
                ++j;
            }

            if (worldIn.isAir(position.offsetByOneX()))
            {
                ++j;
            }

            if (!this.pairSecond && i == 4 && j == 1 || i == 5)
            {
                worldIn.setBlock(position, this.template, 0, 2);
                worldIn.tickBlock(this.template, position, rand);
                return true;
            }
            else
            {
                return true;
            }
        }
        else
        {
            return false;
        }
    }
}
