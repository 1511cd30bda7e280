package CysaRen;

import java.util.Random;

/**
 * The huge tree of the cold forests: a trunk two blocks wide under a crown of round leaf layers that widen
 * downwards, over half the trunk's height, or over its top few blocks only for the sparse kind. Heights,
 * wood and leaf kinds are this project's own values.
 */
public class GrassType extends HugeTreeFeature {
    private final boolean sparse;

    public GrassType(boolean notify, boolean sparse) {
        super(notify, 12, 12, 1, 1);
        this.sparse = sparse;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        int height = this.getRandomHeight(random);
        if (!this.canGrow(world, random, pos, height)) {
            return false;
        }
        int layers = this.sparse ? 4 : height / 2;
        for (int i = 0; i < layers; ++i) {
            this.placeCrownLayer(world, new BlockPos(pos.getX(), pos.getY() + height - i, pos.getZ()), Math.min(i / 2, 3));
        }
        for (int dy = 0; dy < height; ++dy) {
            for (int dx = 0; dx <= 1; ++dx) {
                for (int dz = 0; dz <= 1; ++dz) {
                    BlockPos log = new BlockPos(pos.getX() + dx, pos.getY() + dy, pos.getZ() + dz);
                    BlockState state = world.getBlockState(log);
                    if (state == Blocks.AIR || state == Blocks.leaves) {
                        this.setBlock(world, log, Blocks.LOG, this.woodMeta);
                    }
                }
            }
        }
        return true;
    }
}
