package CysaRen;

import java.util.Random;

/**
 * The tree of the dark forest: a short trunk two blocks wide under a broad flat crown of three leaf layers, the
 * middle one widest. Heights, wood and leaf kinds are this project's own values.
 */
public class GrassFeature extends HugeTreeFeature {

    public GrassFeature(boolean notify) {
        super(notify, 6, 3, 0, 0);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        int height = this.getRandomHeight(random);
        if (!this.canGrow(world, random, pos, height)) {
            return false;
        }
        int top = pos.getY() + height;
        this.placeCrownLayer(world, new BlockPos(pos.getX(), top - 1, pos.getZ()), 3);
        this.placeCrownLayer(world, new BlockPos(pos.getX(), top, pos.getZ()), 4);
        this.placeCrownLayer(world, new BlockPos(pos.getX(), top + 1, pos.getZ()), 2);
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
