package CysaRen;

import java.util.Random;

/**
 * A shrub: on grass or dirt (found by dropping down through air and leaves) a single log with a mound of
 * leaves over it, three layers that narrow upwards, their corners left out at random. The layer sizes are this
 * project's own values.
 */
public class OakTreeFeature extends AbstractTargetGoal {
    private final int woodMeta;
    private final int leavesMeta;

    public OakTreeFeature(int woodMeta, int leavesMeta) {
        super(false);
        this.woodMeta = woodMeta;
        this.leavesMeta = leavesMeta;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        while (pos.getY() > 0) {
            BlockState state = world.getBlockState(pos);
            if (state != Blocks.AIR && state != Blocks.leaves) {
                break;
            }
            pos = pos.down();
        }
        BlockState ground = world.getBlockState(pos);
        if (ground != Blocks.DIRT && ground != Blocks.GRASS) {
            return false;
        }
        pos = pos.up();
        this.placeBlockWithMeta(world, pos, Blocks.LOG, this.woodMeta);
        for (int dy = 0; dy <= 2; ++dy) {
            int radius = 2 - dy;
            for (int dx = -radius; dx <= radius; ++dx) {
                for (int dz = -radius; dz <= radius; ++dz) {
                    boolean corner = Math.abs(dx) == radius && Math.abs(dz) == radius && radius > 0;
                    BlockPos leaf = pos.offset(dx, dy, dz);
                    if ((!corner || random.nextInt(2) == 0) && world.isAirBlock(leaf)) {
                        this.placeBlockWithMeta(world, leaf, Blocks.leaves, this.leavesMeta);
                    }
                }
            }
        }
        return true;
    }
}
