/*
 * Base for world features: subclasses implement generate, and placeBlock and placeBlockWithMeta
 * pass flag 3 or 2 to world.setBlock depending on notifyNeighbors.
 */
package CysaRen;

import java.util.Random;

public abstract class WorldGenerator {
   /**
    * Fixed at construction; the no-argument constructor leaves it false, so placements use flag 2.
    */
   private final boolean notifyNeighbors;

   public WorldGenerator() {
      this(false);
   }

   public WorldGenerator(boolean notifyNeighbors) {
      this.notifyNeighbors = notifyNeighbors;
   }

   public abstract boolean generate(World world, Random random, BlockPos origin);

   /**
    * Empty hook that subclasses may override.
    */
   public void reset() {
   }

   protected void placeBlock(World world, BlockPos pos, BlockState block) {
      this.placeBlockWithMeta(world, pos, block, 0);
   }

   protected void placeBlockWithMeta(World world, BlockPos pos, BlockState block, int meta) {
      try {
         if (this.notifyNeighbors) {
            world.setBlock(pos, block, meta, 3);
         } else {
            world.setBlock(pos, block, meta, 2);
         }

      } catch (FormattedArgumentException e) {
         throw e;
      }
   }
}
