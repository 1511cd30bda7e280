package CysaRen;

import java.util.Random;

/**
 * A leaning tree of dry lands: its trunk grows straight for a while, then slants to one side, and ends under a
 * flat crown of leaves two layers deep. It needs grass or dirt below and room for its trunk. The heights, wood
 * and leaf kinds are this project's own values.
 */
public class TallTreeFeature extends AbstractTargetGoal {

    public TallTreeFeature(boolean notify) {
        super(notify);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos origin) {
        int height = 5 + random.nextInt(3);
        int bendAt = height - 2 - random.nextInt(2);
        Facing lean = Facing.fromHorizontal(random.nextInt(4));
        if (origin.getY() < 1 || origin.getY() + height + 2 > 256) {
            return false;
        }
        BlockState ground = world.getBlockState(origin.down());
        if (ground != Blocks.GRASS && ground != Blocks.DIRT) {
            return false;
        }
        for (int dy = 0; dy <= height; ++dy) {
            if (!this.isValidTarget(world.getBlockState(origin.offset(0, dy, 0)))) {
                return false;
            }
        }
        this.placeBlockWithMeta(world, origin.down(), Blocks.DIRT, 0);
        BlockPos trunk = origin;
        for (int dy = 0; dy < height; ++dy) {
            if (dy >= bendAt) {
                trunk = trunk.offset(lean);
            }
            BlockPos pos = new BlockPos(trunk.getX(), origin.getY() + dy, trunk.getZ());
            if (this.isValidTarget(world.getBlockState(pos))) {
                this.placeBlockWithMeta(world, pos, Blocks.LOG2, 0);
            }
            trunk = pos;
        }
        for (int layer = 0; layer <= 1; ++layer) {
            int radius = 3 - layer;
            for (int dx = -radius; dx <= radius; ++dx) {
                for (int dz = -radius; dz <= radius; ++dz) {
                    BlockPos pos = trunk.offset(dx, layer + 1, dz);
                    if (Math.abs(dx) + Math.abs(dz) <= radius + 1 && world.isAirBlock(pos)) {
                        this.placeBlockWithMeta(world, pos, Blocks.leaves, 1);
                    }
                }
            }
        }
        return true;
    }
}
