package CysaRen;

import java.util.Random;

/**
 * A boulder: from the spot it drops to the first grass, dirt or stone below and there piles up three round
 * lumps of its block, each a little off the last. The lumps' size grows with the extra radius; the sizes are
 * this project's own values.
 */
public class OreVeinGenerator extends WorldGenerator {
    private final BlockState block;
    private final int extraRadius;

    public OreVeinGenerator(BlockState block, int extraRadius) {
        super(false);
        this.block = block;
        this.extraRadius = extraRadius;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        while (pos.getY() > 3) {
            if (!world.isAirBlock(pos.down())) {
                BlockState below = world.getBlockState(pos.down());
                if (below == Blocks.GRASS || below == Blocks.DIRT || below == Blocks.STONE) {
                    break;
                }
            }
            pos = pos.down();
        }
        if (pos.getY() <= 3) {
            return false;
        }
        for (int lump = 0; lump < 3; ++lump) {
            int rx = this.extraRadius + random.nextInt(2);
            int ry = this.extraRadius + random.nextInt(2);
            int rz = this.extraRadius + random.nextInt(2);
            float limit = (rx + ry + rz) * 0.333F + 0.5F;
            for (int dx = -rx; dx <= rx; ++dx) {
                for (int dy = -ry; dy <= ry; ++dy) {
                    for (int dz = -rz; dz <= rz; ++dz) {
                        if (dx * dx + dy * dy + dz * dz <= limit * limit) {
                            world.setBlock(pos.offset(dx, dy, dz), this.block, 0, 4);
                        }
                    }
                }
            }
            pos = pos.offset(-(this.extraRadius + 1) + random.nextInt(2 + this.extraRadius * 2), -random.nextInt(2), -(this.extraRadius + 1) + random.nextInt(2 + this.extraRadius * 2));
        }
        return true;
    }
}
