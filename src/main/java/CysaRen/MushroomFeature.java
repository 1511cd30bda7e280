package CysaRen;

import java.util.Random;

/**
 * A huge mushroom grown on dirt or grass: a stem four to six blocks high under a cap, flat and wide for the
 * brown kind, a dome for the red. Nothing is made where the space it takes is not free.
 */
public class MushroomFeature extends WorldGenerator {

    public MushroomFeature() {
        super(true);
    }

    @Override
    public boolean generate(World world, Random random, BlockPos origin) {
        boolean brown = random.nextBoolean();
        BlockState block = brown ? Blocks.BROWN_MUSHROOM : Blocks.RED_MUSHROOM;
        int height = random.nextInt(3) + 4;
        int top = origin.getY() + height;
        if (origin.getY() < 1 || top + 1 >= 256) {
            return false;
        }
        for (int y = origin.getY(); y <= top + 1; ++y) {
            int radius = y < top - 3 ? 0 : 3;
            for (int x = -radius; x <= radius; ++x) {
                for (int z = -radius; z <= radius; ++z) {
                    if (!world.isAirBlock(origin.offset(x, y - origin.getY(), z))) {
                        return false;
                    }
                }
            }
        }
        BlockState ground = world.getBlockState(origin.down());
        if (ground != Blocks.DIRT && ground != Blocks.GRASS) {
            return false;
        }

        if (brown) {
            // one flat layer on top of the stem, its corners cut off
            for (int x = -3; x <= 3; ++x) {
                for (int z = -3; z <= 3; ++z) {
                    if (Math.abs(x) != 3 || Math.abs(z) != 3) {
                        this.placeBlock(world, origin.offset(x, height, z), block);
                    }
                }
            }
        } else {
            // a 3 x 3 roof over walls one block out, hanging three blocks down
            for (int x = -1; x <= 1; ++x) {
                for (int z = -1; z <= 1; ++z) {
                    this.placeBlock(world, origin.offset(x, height, z), block);
                }
            }
            for (int y = height - 3; y < height; ++y) {
                for (int x = -2; x <= 2; ++x) {
                    for (int z = -2; z <= 2; ++z) {
                        boolean edge = Math.abs(x) == 2 || Math.abs(z) == 2;
                        boolean corner = Math.abs(x) == 2 && Math.abs(z) == 2;
                        if (edge && !corner) {
                            this.placeBlock(world, origin.offset(x, y, z), block);
                        }
                    }
                }
            }
        }
        for (int y = 0; y < height; ++y) {
            this.placeBlock(world, origin.up(y), block);
        }
        return true;
    }
}
