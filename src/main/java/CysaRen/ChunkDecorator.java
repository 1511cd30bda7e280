/*
 * Runs a decoration hook once for every chunk within radius of the chunk being built, 17 by 17
 * chunks for radius 8. Before each call the shared random is reseeded from the world seed and that
 * chunk's coordinates.
 */
package CysaRen;

import java.util.Random;

public class ChunkDecorator {
   protected int radius = 8;
   protected Random random = new Random();
   protected World world;

   public void populate(WorldAccess provider, World world, int chunkX, int chunkZ, BlockState[] blocks) {
      int debug = Config.DEBUG;
      int range = this.radius;
      this.world = world;
      this.random.setSeed(world.getSeed());
      long xSeed = this.random.nextLong();
      long zSeed = this.random.nextLong();
      int x = chunkX - range;

      while(x <= chunkX + range) {
         int z = chunkZ - range;

         while(z <= chunkZ + range) {
            // The seed depends only on the world seed and the visited x and z, so a visited chunk
            // gives decorate the same random sequence whichever central chunk is being filled.
            this.random.setSeed((long)x * xSeed ^ (long)z * zSeed ^ world.getSeed());
            this.decorate(world, x, z, chunkX, chunkZ, blocks);
            ++z;
            // With debug nonzero both loops stop after one pass, so only the corner chunk (chunkX
            // - range, chunkZ - range) is decorated.
            if(debug != 0) {
               break;
            }
         }

         ++x;
         if(debug != 0) {
            break;
         }
      }

   }

   /**
    * Empty hook; subclasses override it.
    */
   protected void decorate(World world, int x, int z, int chunkX, int chunkZ, BlockState[] blocks) {
   }
}
