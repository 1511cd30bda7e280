/*
 * Grows a hanging glowstone cluster. The start must be air directly under netherrack; otherwise
 * nothing is placed and false is returned. After seeding the start, 1500 random positions are
 * tried, each up to 7 blocks away horizontally and 0 to 11 below. An air position becomes
 * glowstone only when exactly one of its neighbours in the Facing directions already is, which
 * keeps the growth thin and branching.
 */
package CysaRen;

import java.util.Random;

public class PatchFeature extends WorldGenerator {
    @Override
    public boolean generate(World world, Random random, BlockPos pos) {
        if(!world.isAirBlock(pos)) {
            return false;
        } else if(world.getBlock(pos.up()) != Blocks.NETHERRACK) {
            return false;
        } else {
            world.setBlock(pos, Blocks.GLOWSTONE, 0, 2);

            for(int attempt = 0; attempt < 1500; ++attempt) {
                BlockPos offsetPos = pos.offset(random.nextInt(8) - random.nextInt(8), -random.nextInt(12), random.nextInt(8) - random.nextInt(8));
                if(world.getBlock(offsetPos).getMaterial() == Material.AIR) {
                    int neighbors = 0;
                    Facing[] facings = Facing.values();
                    int count = facings.length;

                    for(int index = 0; index < count; ++index) {
                        Facing facing = facings[index];
                        if(world.getBlock(offsetPos.offsetByDirectionOne(facing)) == Blocks.GLOWSTONE) {
                            ++neighbors;
                        }

                        // Counting stops at two, since more than one neighbour already rules the
                        // position out.
                        if(neighbors > 1) {
                            break;
                        }
                    }

                    if(neighbors == 1) {
                        world.setBlock(offsetPos, Blocks.GLOWSTONE, 0, 2);
                    }
                }
            }

            return true;
        }
    }
}
