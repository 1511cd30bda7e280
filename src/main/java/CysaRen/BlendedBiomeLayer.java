/*
 * Merges two parent layers cell by cell: the first supplies the base biome and the second marks
 * rivers. A river cell is written only over non-ocean land, where it becomes frozen river on ice
 * plains and mushroom shore on mushroom biomes.
 */
package CysaRen;

public class BlendedBiomeLayer extends GenLayer {
   private GenLayer first;
   private GenLayer second;

   public BlendedBiomeLayer(long l, GenLayer first, GenLayer second) {
      super(l);
      this.first = first;
      this.second = second;
   }

   @Override
   public void setSeed(long l) {
      // Both parent layers receive the same seed as this layer.
      this.first.setSeed(l);
      this.second.setSeed(l);
      super.setSeed(l);
   }

   @Override
   public int[] getInts(int x, int z, int width, int height) {
      int configFlag = Config.MODE;
      int[] regionA = this.first.getInts(x, z, width, height);
      int[] regionB = this.second.getInts(x, z, width, height);
      // Both parent arrays hold width*height cells in the same order, so one index i addresses the
      // same cell in all three arrays.
      int[] result = IntArrayPool.allocate(width * height);
      int i = 0;

      while (i < width * height) {
         try {
            if (regionA[i] != Biome.OCEAN.id && regionA[i] != Biome.DEEP_OCEAN.id) {
               // Rivers from the second layer are only carved where the first layer is not ocean
               if (regionB[i] == Biome.RIVER.id) {
                  if (regionA[i] == Biome.ICE_PLAINS.id) {
                     result[i] = Biome.FROZEN_RIVER.id;
                  } else if (regionA[i] != Biome.MUSHROOM_ISLAND.id && regionA[i] != Biome.MUSHROOM_SHORE.id) {
                     // Keeps only the low 8 bits of the river id.
                     result[i] = regionB[i] & 255;
                  } else {
                     result[i] = Biome.MUSHROOM_SHORE.id;
                  }
               } else {
                  result[i] = regionA[i];
               }
            } else {
               result[i] = regionA[i];
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         i++;
         if (configFlag != 0) {
            break;
         }
      }

      return result;
   }
}
