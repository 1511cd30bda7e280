package CysaRen;

import java.util.Random;

/**
 * A spring in the stone: the liquid is set where stone lies above and below, three of the four sides are stone
 * and the fourth opens into air, and it is ticked at once so that it starts to flow.
 */
public class DungeonFeature extends WorldGenerator {
    private final BlockState liquid;

    public DungeonFeature(BlockState liquid) {
        this.liquid = liquid;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        if (world.getBlockState(pos.up()) != Blocks.STONE || world.getBlockState(pos.down()) != Blocks.STONE) {
            return false;
        }
        if (world.getBlockState(pos) != Blocks.STONE && !world.isAirBlock(pos)) {
            return false;
        }
        BlockPos[] sides = new BlockPos[]{pos.north(), pos.south(), pos.west(), pos.east()};
        int stone = 0;
        int air = 0;
        for (BlockPos side : sides) {
            if (world.getBlockState(side) == Blocks.STONE) {
                ++stone;
            }
            if (world.isAirBlock(side)) {
                ++air;
            }
        }
        if (stone == 3 && air == 1) {
            world.setBlock(pos, this.liquid, 0, 2);
            world.tickBlock(this.liquid, pos, random);
        }
        return true;
    }
}
