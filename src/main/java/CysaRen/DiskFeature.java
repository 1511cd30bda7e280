/*
 * Places a flat disk of one block in place of dirt and topsoil around a water position. A random
 * radius is picked, and every position in a five-layer-tall cylinder centred on pos is tested.
 * Only DIRT and TOPSOIL states are replaced.
 */
package CysaRen;

import java.util.Random;

public class DiskFeature extends WorldGenerator {
    private BlockState block;
    private int radius;

    public DiskFeature(BlockState block, int radius) {
        super();
        this.block = block;
        this.radius = radius;
    }

    @Override
    public boolean generate(final World level, Random rand, final BlockPos pos) {
        int guard = ControlFlags.loopMode;
        // Anything but water at the centre aborts with false, before any random number is drawn.
        if (level.getBlockState(pos).getMaterial() != Material.water) {
            return false;
        } else {
            // nextInt(radius - 2) + 2 gives 2 to radius - 1, for example 2 to 5 when radius is 6.
            // A radius of 2 or less makes nextInt throw.
            int rad = rand.nextInt(this.radius - 2) + 2;
            int radY = 2;

            for(int x = pos.getX() - rad; x <= pos.getX() + rad; ++x) {
                for(int z = pos.getZ() - rad; z <= pos.getZ() + rad; ++z) {
                    int xx = x - pos.getX();
                    int zz = z - pos.getZ();
                    // Keeps columns inside the circle. With rad 2, offset (2,0) passes (4 ≤ 4) but
                    // (2,1) does not (5 > 4).
                    if (xx * xx + zz * zz <= rad * rad) {
                        // Covers pos.getY() - 2 through pos.getY() + 2, five layers.
                        for(int y = pos.getY() - radY; y <= pos.getY() + radY; ++y) {
                            final BlockPos target = new BlockPos(x, y, z);
                            final BlockState state = level.getBlockState(target);
                            if (state == Blocks.DIRT || state == Blocks.TOPSOIL) {
                                level.setBlockState(target, this.block, 0, 2);
                            }
                            if (guard != 0) {
                                break;
                            }
                        }
                    }
                    if (guard != 0) {
                        break;
                    }
                }
                if (guard != 0) {
                    break;
                }
            }

            // Reports true whenever the centre was water, even if no block was replaced.
            return true;
        }
    }
}
