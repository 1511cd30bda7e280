package CysaRen;

import java.util.Random;

/**
 * A pool of one liquid sunk into the ground: a few overlapping ellipsoids in a 16 x 8 x 16 box below
 * the spot, liquid in their lower half and air above. Nothing is made where the shape would break
 * through to open air or another liquid at its edge.
 */
public class LakeFeature extends WorldGenerator {
    private final BlockState liquid;

    public LakeFeature(BlockState liquid) {
        this.liquid = liquid;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos origin) {
        int x0 = origin.getX() - 8;
        int z0 = origin.getZ() - 8;
        int y0 = origin.getY();
        while (y0 > 5 && world.isAirBlock(new BlockPos(x0 + 8, y0, z0 + 8))) {
            --y0;
        }
        if (y0 <= 4) {
            return false;
        }
        y0 -= 4;

        boolean[] shape = new boolean[16 * 16 * 8];
        int blobs = random.nextInt(3) + 3;
        for (int blob = 0; blob < blobs; ++blob) {
            double sizeX = random.nextDouble() * 5.0D + 3.5D;
            double sizeY = random.nextDouble() * 3.0D + 2.5D;
            double sizeZ = random.nextDouble() * 5.0D + 3.5D;
            double centerX = random.nextDouble() * (16.0D - sizeX - 2.0D) + 1.0D + sizeX / 2.0D;
            double centerY = random.nextDouble() * (8.0D - sizeY - 4.0D) + 2.0D + sizeY / 2.0D;
            double centerZ = random.nextDouble() * (16.0D - sizeZ - 2.0D) + 1.0D + sizeZ / 2.0D;
            for (int x = 1; x < 15; ++x) {
                for (int z = 1; z < 15; ++z) {
                    for (int y = 1; y < 7; ++y) {
                        double dx = ((double) x - centerX) / (sizeX / 2.0D);
                        double dy = ((double) y - centerY) / (sizeY / 2.0D);
                        double dz = ((double) z - centerZ) / (sizeZ / 2.0D);
                        if (dx * dx + dy * dy + dz * dz < 1.0D) {
                            shape[(x * 16 + z) * 8 + y] = true;
                        }
                    }
                }
            }
        }

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y < 8; ++y) {
                    if (!shape[(x * 16 + z) * 8 + y] && isBesideShape(shape, x, y, z)) {
                        BlockState state = world.getBlockState(new BlockPos(x0 + x, y0 + y, z0 + z));
                        if (y >= 4 && (state == this.liquid || state == Blocks.WATER || state == Blocks.LAVA)) {
                            return false;
                        }
                        if (y < 4 && state == Blocks.AIR) {
                            return false;
                        }
                    }
                }
            }
        }

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y < 8; ++y) {
                    if (shape[(x * 16 + z) * 8 + y]) {
                        world.setBlock(new BlockPos(x0 + x, y0 + y, z0 + z), y >= 4 ? Blocks.AIR : this.liquid, 0, 2);
                    }
                }
            }
        }
        return true;
    }

    /** Whether the place is next to the shape on one of its six sides. */
    private static boolean isBesideShape(boolean[] shape, int x, int y, int z) {
        return x < 15 && shape[((x + 1) * 16 + z) * 8 + y] || x > 0 && shape[((x - 1) * 16 + z) * 8 + y]
                || z < 15 && shape[(x * 16 + z + 1) * 8 + y] || z > 0 && shape[(x * 16 + (z - 1)) * 8 + y]
                || y < 7 && shape[(x * 16 + z) * 8 + y + 1] || y > 0 && shape[(x * 16 + z) * 8 + (y - 1)];
    }
}
