package CysaRen;

import java.util.Random;

public class TallGrassFeature extends WorldGenerator {
    @Override
    public boolean generate(World level, Random rand, BlockPos pos) {
        int guard = ControlFlags.loopMode;

            for(int i = 0; i < 64; ++i) {
                final BlockPos pos2 = pos.offset(rand.nextInt(8) - rand.nextInt(8), rand.nextInt(4) - rand.nextInt(4), rand.nextInt(8) - rand.nextInt(8));
                if (level.isAirBlock(pos2)) {
                    if (level.getBlockState(pos2.stepDown()) == Blocks.GRASS_BLOCK) {
                        level.setBlockState(pos2, Blocks.TALL_GRASS, 0, 2);
                    }
                }
                if (guard != 0) {
                    break;
                }
            }

            return true;

    }
}
