package CysaRen;

import java.util.Random;

/** Lights fires on bare netherrack scattered round the position. */
public class FireFeature extends WorldGenerator {
    @Override
    public boolean generate(World world, Random random, BlockPos origin) {
        for (int i = 0; i < 64; ++i) {
            BlockPos pos = origin.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(pos) && world.getBlockState(pos.down()) == Blocks.NETHERRACK) {
                world.setBlock(pos, Blocks.FIRE, 0, 2);
            }
        }
        return true;
    }
}
