package CysaRen;

import java.util.Random;

/**
 * A tree with a trunk two blocks wide: its height, the room it needs, the dirt it stands on and the
 * round layers of leaves its crown and branches are made of.
 */
public abstract class HugeTreeFeature extends AbstractTargetGoal {
    protected final int baseHeight;
    protected final int heightRange;
    protected final int woodMeta;
    protected final int leavesMeta;

    public HugeTreeFeature(boolean notify, int baseHeight, int heightRange, int woodMeta, int leavesMeta) {
        super(notify);
        this.baseHeight = baseHeight;
        this.heightRange = heightRange;
        this.woodMeta = woodMeta;
        this.leavesMeta = leavesMeta;
    }

    /** A trunk height from the base height up to the base height plus the range. */
    protected int getRandomHeight(Random random) {
        return this.baseHeight + random.nextInt(this.heightRange + 1);
    }

    /**
     * Whether a tree of the height fits at the spot: it must stay inside the world, find only
     * replaceable blocks around its trunk and crown, and stand on grass or dirt, which it turns to
     * dirt under all four trunk columns.
     */
    protected boolean canGrow(World world, Random random, BlockPos pos, int height) {
        if (pos.getY() < 1 || pos.getY() + height + 1 > 256) {
            return false;
        }
        for (int dy = 0; dy <= height + 1; ++dy) {
            int reach = dy == 0 ? 1 : 2;
            for (int dx = -reach; dx <= reach + 1; ++dx) {
                for (int dz = -reach; dz <= reach + 1; ++dz) {
                    BlockPos place = new BlockPos(pos.getX() + dx, pos.getY() + dy, pos.getZ() + dz);
                    if (place.getY() < 256 && !this.isValidTarget(world.getBlockState(place))) {
                        return false;
                    }
                }
            }
        }
        BlockPos below = new BlockPos(pos.getX(), pos.getY() - 1, pos.getZ());
        BlockState ground = world.getBlockState(below);
        if (ground != Blocks.GRASS && ground != Blocks.DIRT) {
            return false;
        }
        for (int dx = 0; dx <= 1; ++dx) {
            for (int dz = 0; dz <= 1; ++dz) {
                this.setBlock(world, new BlockPos(below.getX() + dx, below.getY(), below.getZ() + dz), Blocks.DIRT, 0);
            }
        }
        return true;
    }

    /** A round layer of leaves around the middle of the two-wide trunk at the position. */
    protected void placeCrownLayer(World world, BlockPos pos, int radius) {
        int limit = radius * radius;
        for (int dx = -radius; dx <= radius + 1; ++dx) {
            for (int dz = -radius; dz <= radius + 1; ++dz) {
                int ex = dx <= 0 ? dx : dx - 1;
                int ez = dz <= 0 ? dz : dz - 1;
                if (ex * ex + ez * ez <= limit) {
                    this.placeLeaves(world, new BlockPos(pos.getX() + dx, pos.getY(), pos.getZ() + dz));
                }
            }
        }
    }

    /** A round layer of leaves around a single branch end. */
    protected void placeBranchLeaves(World world, BlockPos pos, int radius) {
        int limit = radius * radius;
        for (int dx = -radius; dx <= radius; ++dx) {
            for (int dz = -radius; dz <= radius; ++dz) {
                if (dx * dx + dz * dz <= limit) {
                    this.placeLeaves(world, new BlockPos(pos.getX() + dx, pos.getY(), pos.getZ() + dz));
                }
            }
        }
    }

    private void placeLeaves(World world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        if (state == Blocks.AIR || state == Blocks.leaves) {
            this.setBlock(world, pos, Blocks.leaves, this.leavesMeta);
        }
    }

    protected void setBlock(World world, BlockPos pos, BlockState block, int meta) {
        this.placeBlockWithMeta(world, pos, block, meta);
    }
}
