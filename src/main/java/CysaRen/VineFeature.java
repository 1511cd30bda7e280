/*
 * Scatters REEDS near water by making 20 tries at random spots around origin. Each spot that is
 * air and has water beside the block below it gets a column of 2 to 4 reeds. The method returns
 * true whether or not anything was placed.
 */
package CysaRen;

import java.util.Random;

public class VineFeature extends WorldGenerator {
   @Override
   public boolean generate(World world, Random random, BlockPos origin) {
      int flag = Config.sentinel;
      int attempt = 0;

      while (attempt < 20) {
         // Each of x and z moves by nextInt(4) - nextInt(4), a range of -3 to 3, while y stays at
         // the origin's height.
         BlockPos target = origin.offset(random.nextInt(4) - random.nextInt(4), 0, random.nextInt(4) - random.nextInt(4));
         if (world.isAir(target)) {
            BlockPos anchor = target.stepDown();

            boolean supported;
            try {
               // Water must touch the block under the target on one of its four horizontal sides.
               supported = world.getBlockState(anchor.stepWest()).getMaterial() == RenderStateBuilder.water
                     || world.getBlockState(anchor.stepEast()).getMaterial() == RenderStateBuilder.water
                     || world.getBlockState(anchor.stepNorth()).getMaterial() == RenderStateBuilder.water
                     || world.getBlockState(anchor.stepSouth()).getMaterial() == RenderStateBuilder.water;
            } catch (FormattedArgumentException e) {
               throw e;
            }

            if (supported) {
               // The height is 2 plus a value below a random bound of 1 to 3, so 2 to 4; e.g. a
               // bound of 1 always gives 2.
               int count = 2 + random.nextInt(random.nextInt(3) + 1);
               int index = 0;

               do {
                  if (index >= count) {
                     break;
                  }

                  try {
                     // canPlaceBlockAt is checked at target for every layer while the block goes
                     // at target raised by index; flag 2 is the value WorldGenerator passes when
                     // notifyNeighbors is false.
                     if (Blocks.REEDS.canPlaceBlockAt(world, target)) {
                        world.setBlock(target.upBy(index), Blocks.REEDS, 0, 2);
                     }
                  } catch (FormattedArgumentException e) {
                     throw e;
                  }

                  ++index;
               } while (flag == 0);
            }
         }

         ++attempt;
         if (flag != 0) {
            break;
         }
      }

      return true;
   }
}
