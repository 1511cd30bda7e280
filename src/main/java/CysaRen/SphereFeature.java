/*
 * Places a flat, three-layer disc of ice centred on the first non-air block found below the start
 * position. Within the disc it replaces only water, air and lava, leaving other blocks as they
 * are.
 */
package CysaRen;

import java.util.Random;

public class SphereFeature extends WorldGenerator {
   private int radius;
   private BlockState fillBlock;

   public SphereFeature(int radius) {
      this.fillBlock = Blocks.ICE;
      this.radius = radius;
   }

   @Override
   public boolean generate(World world, Random random, BlockPos pos) {
      // The walk sinks through air but stops at y 2; if that cell is still air, the check below
      // rejects the placement.
      while(world.isAir(pos) && pos.getY() > 2) {
         pos = pos.stepDown();
         if(Config.CONTROL_FLAG != 0) {
            break;
         }
      }

      try {
         if(world.getBlockState(pos) == Blocks.AIR) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // The disc radius is random from 2 to radius minus 1, so radius 5 gives 2, 3 or 4; radius
      // must exceed 2 because Random.nextInt rejects a bound of zero or less.
      int size = random.nextInt(this.radius - 2) + 2;
      // A half-height of 1 covers the layers from pos.y minus 1 to pos.y plus 1.
      int height = 1;

      for(int x = pos.getX() - size; x <= pos.getX() + size; ++x) {
         for(int z = pos.getZ() - size; z <= pos.getZ() + size; ++z) {
            int dx = x - pos.getX();
            int dz = z - pos.getZ();

            try {
               // Keeps only columns inside a circle; size 2 admits 13 columns, so at most 39 cells
               // change.
               if(dx * dx + dz * dz > size * size) {
                  if(Config.CONTROL_FLAG != 0) {
                     break;
                  }
                  continue;
               }
            } catch (FormattedArgumentException e) {
               throw e;
            }

            for(int y = pos.getY() - height; y <= pos.getY() + height; ++y) {
               BlockPos target = new BlockPos(x, y, z);
               BlockState current = world.getBlockState(target);

               try {
                  // Because only fluids and air are replaced, the disc fills open space and
                  // freezes liquids but leaves terrain intact.
                  if(current == Blocks.WATER || current == Blocks.AIR || current == Blocks.LAVA) {
                     world.setBlockState(target, this.fillBlock, 0, 2);
                  }
               } catch (FormattedArgumentException e) {
                  throw e;
               }

               if(Config.CONTROL_FLAG != 0) {
                  break;
               }
            }

            if(Config.CONTROL_FLAG != 0) {
               break;
            }
         }

         if(Config.CONTROL_FLAG != 0) {
            return true;
         }
      }

      return true;
   }
}
