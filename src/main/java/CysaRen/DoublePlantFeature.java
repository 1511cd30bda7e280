package CysaRen;

import java.util.Random;

/**
 * Scatters two-block-high plants of one kind (see {@link DoublePlantBlock}) round a spot: on each free spot of
 * grass whose block above is free too it sets the lower half, marked with bit 8, and over it the upper half
 * holding the kind. The number of tries and the spread are this project's own values.
 */
public class DoublePlantFeature extends WorldGenerator {
    private int plantType;

    /** Sets the kind of plant (the low three bits of the upper half's metadata) the next runs set. */
    public void setPlantType(int plantType) {
        this.plantType = plantType;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos origin) {
        boolean placed = false;
        for (int i = 0; i < 64; ++i) {
            BlockPos pos = origin.offset(random.nextInt(8) - random.nextInt(8), random.nextInt(4) - random.nextInt(4), random.nextInt(8) - random.nextInt(8));
            if (world.isAirBlock(pos) && world.isAirBlock(pos.up()) && pos.getY() < 254 && world.getBlockState(pos.down()) == Blocks.GRASS) {
                world.setBlock(pos, Blocks.DOUBLE_PLANT, 8, 2);
                world.setBlock(pos.up(), Blocks.DOUBLE_PLANT, this.plantType & 7, 2);
                placed = true;
            }
        }
        return placed;
    }
}
