package CysaRen;

import java.util.Random;

/**
 * A small tree: a trunk of one log column and a crown of four leaf layers round its top, the lower
 * two wider than the upper two, their corners left out at random. With vines, vines hang from the
 * crown's edge.
 */
public class BirchTreeFeature extends AbstractTargetGoal {
    private final int minHeight;
    private final int woodMeta;
    private final int leavesMeta;
    private final boolean vines;

    public BirchTreeFeature(boolean notify) {
        this(notify, 4, 0, 0, false);
    }

    public BirchTreeFeature(boolean notify, int minHeight, int woodMeta, int leavesMeta, boolean vines) {
        super(notify);
        this.minHeight = minHeight;
        this.woodMeta = woodMeta;
        this.leavesMeta = leavesMeta;
        this.vines = vines;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos origin) {
        int height = this.minHeight + random.nextInt(3);
        if (origin.getY() < 1 || origin.getY() + height + 1 > 256) {
            return false;
        }
        for (int y = origin.getY(); y <= origin.getY() + height + 1; ++y) {
            int reach = y == origin.getY() ? 0 : (y >= origin.getY() + height - 3 ? 2 : 1);
            for (int x = origin.getX() - reach; x <= origin.getX() + reach; ++x) {
                for (int z = origin.getZ() - reach; z <= origin.getZ() + reach; ++z) {
                    if (y < 256 && !this.isValidTarget(world.getBlockState(new BlockPos(x, y, z)))) {
                        return false;
                    }
                }
            }
        }
        BlockPos below = new BlockPos(origin.getX(), origin.getY() - 1, origin.getZ());
        BlockState ground = world.getBlockState(below);
        if (ground != Blocks.GRASS && ground != Blocks.DIRT) {
            return false;
        }
        this.placeBlockWithMeta(world, below, Blocks.DIRT, 0);

        for (int y = origin.getY() + height - 3; y <= origin.getY() + height; ++y) {
            int fromTop = y - (origin.getY() + height);
            int radius = 1 - fromTop / 2;
            for (int x = origin.getX() - radius; x <= origin.getX() + radius; ++x) {
                for (int z = origin.getZ() - radius; z <= origin.getZ() + radius; ++z) {
                    boolean corner = Math.abs(x - origin.getX()) == radius && Math.abs(z - origin.getZ()) == radius;
                    if (corner && (fromTop == 0 || random.nextInt(2) == 0)) {
                        continue;
                    }
                    BlockPos pos = new BlockPos(x, y, z);
                    BlockState state = world.getBlockState(pos);
                    if (state == Blocks.AIR || state == Blocks.leaves || state == Blocks.VINE) {
                        this.placeBlockWithMeta(world, pos, Blocks.leaves, this.leavesMeta);
                        if (this.vines && random.nextInt(4) == 0) {
                            if (Math.abs(x - origin.getX()) == radius) {
                                this.hangVine(world, pos, x > origin.getX() ? Facing.EAST : Facing.WEST);
                            } else if (Math.abs(z - origin.getZ()) == radius) {
                                this.hangVine(world, pos, z > origin.getZ() ? Facing.SOUTH : Facing.NORTH);
                            }
                        }
                    }
                }
            }
        }

        for (int dy = 0; dy < height; ++dy) {
            BlockPos pos = new BlockPos(origin.getX(), origin.getY() + dy, origin.getZ());
            BlockState state = world.getBlockState(pos);
            if (state == Blocks.AIR || state == Blocks.leaves || state == Blocks.VINE) {
                this.placeBlockWithMeta(world, pos, Blocks.LOG, this.woodMeta);
            }
        }
        return true;
    }

    /** Hangs vines, at most four long, down through air from beside the leaves on the given side. */
    private void hangVine(World world, BlockPos leaves, Facing side) {
        BlockPos pos = new BlockPos(leaves.getX() + side.getOffsetX(), leaves.getY(), leaves.getZ() + side.getOffsetZ());
        for (int i = 0; i < 4 && world.isAirBlock(pos); ++i) {
            this.placeBlockWithMeta(world, pos, Blocks.VINE, 1 << side.getOpposite().getHorizontalIndex());
            pos = new BlockPos(pos.getX(), pos.getY() - 1, pos.getZ());
        }
    }
}
