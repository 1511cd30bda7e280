package CysaRen;

import java.util.Random;

/**
 * A large tree: a tall trunk with a few branches out of its upper half, each ending in a ball of leaves, and a
 * ball of leaves on the top. It needs grass or dirt below and room up its trunk. The heights, branch count and
 * sizes are this project's own values.
 */
public class BigTreeFeature extends AbstractTargetGoal {

    public BigTreeFeature(boolean notify) {
        super(notify);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos origin) {
        int height = 8 + random.nextInt(5);
        if (origin.getY() < 1 || origin.getY() + height + 3 > 256) {
            return false;
        }
        BlockState ground = world.getBlockState(origin.down());
        if (ground != Blocks.GRASS && ground != Blocks.DIRT) {
            return false;
        }
        for (int dy = 0; dy < height; ++dy) {
            if (!this.isValidTarget(world.getBlockState(origin.offset(0, dy, 0)))) {
                return false;
            }
        }
        this.placeBlockWithMeta(world, origin.down(), Blocks.DIRT, 0);
        for (int branch = 0; branch < 4; ++branch) {
            int y = height / 2 + random.nextInt(height / 2);
            int dx = random.nextInt(3) - 1;
            int dz = random.nextInt(3) - 1;
            BlockPos end = origin.offset(0, y, 0);
            for (int step = 1; step <= 3; ++step) {
                end = origin.offset(dx * step, y + step / 2, dz * step);
                if (this.isValidTarget(world.getBlockState(end))) {
                    this.placeBlockWithMeta(world, end, Blocks.LOG, 0);
                }
            }
            this.placeLeafBall(world, end);
        }
        this.placeLeafBall(world, origin.offset(0, height, 0));
        for (int dy = 0; dy < height; ++dy) {
            this.placeBlockWithMeta(world, origin.offset(0, dy, 0), Blocks.LOG, 0);
        }
        return true;
    }

    /** Leaves in the free places of a ball of radius 2 round the spot. */
    private void placeLeafBall(World world, BlockPos centre) {
        for (int dx = -2; dx <= 2; ++dx) {
            for (int dy = -1; dy <= 2; ++dy) {
                for (int dz = -2; dz <= 2; ++dz) {
                    BlockPos pos = centre.offset(dx, dy, dz);
                    if (dx * dx + dy * dy + dz * dz <= 5 && world.isAirBlock(pos)) {
                        this.placeBlockWithMeta(world, pos, Blocks.leaves, 0);
                    }
                }
            }
        }
    }
}
