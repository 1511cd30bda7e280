/*
 * Replaces blocks in a flat disc three blocks thick around a water origin, with a random disc
 * radius below the configured radius. generate returns false without changes when the origin is
 * not water.
 */
package CysaRen;

import java.util.Random;

public class CaveCarver extends WorldGenerator {

    private BlockState fillState;
    private int radius;

    public CaveCarver(int radius) {
        this.fillState = Blocks.fillBlock;
        this.radius = radius;
    }

    @Override
    public boolean generate(World world, Random random, BlockPos origin) {
        if(world.getBlockState(origin).getMaterial() != RenderStateBuilder.water) return false;

        // nextInt needs a positive bound, so radius must exceed 2; radius 5 gives size 2 to 4.
        int size = random.nextInt(this.radius - 2) + 2;

        for(int x = origin.getX() - size; x <= origin.getX() + size; ++x) {
            for(int z = origin.getZ() - size; z <= origin.getZ() + size; ++z) {
                int dx = x - origin.getX();
                int dz = z - origin.getZ();

                // заменяем блоки внутри круга радиуса size в слое толщиной 3 блока
                if(dx * dx + dz * dz <= size * size) {
                    for(int y = origin.getY() - 1; y <= origin.getY() + 1; ++y) {
                        BlockPos pos = new BlockPos(x, y, z);
                        BlockState state = world.getBlockState(pos);

                        // Only replaceable or fill blocks are overwritten, so other blocks inside
                        // the disc stay as they are.
                        if(state == Blocks.replaceableBlock || state == Blocks.fillBlock) world.setBlock(pos, this.fillState, 0, 2);
                    }
                }
            }
        }

        return true;
    }

}
