/*
 * Describes a source that answers every biome and value query with one fixed biome and one fixed
 * float, whatever the coordinates. Spawn searches succeed only when the wanted list contains that
 * biome.
 */
package CysaRen;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ConstantAreaSource extends CloudRenderer {
   private Biome fillBlock;
   private float fillValue;

   public ConstantAreaSource(Biome biome, float value) {
      this.fillBlock = biome;
      this.fillValue = value;
   }

   @Override
   public Biome getBlock(BlockPos position) {
      return this.fillBlock;
   }

   @Override
   public Biome[] getBlocks(Biome[] vec, int x, int y, int w, int h) {
      // A passed array is reused only if it holds w*h entries, so callers must use the returned
      // array. Only the first w*h slots are filled, so 16x16 into a 300-slot array leaves 44
      // untouched.
      try {
         if (vec == null || vec.length < w * h) {
            vec = new Biome[w * h];
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      Arrays.fill(vec, 0, w * h, this.fillBlock);
      return vec;
   }

   @Override
   public float[] getValues(float[] values, int x, int y, int w, int h) {
      try {
         if (values == null || values.length < w * h) {
            values = new float[w * h];
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      Arrays.fill(values, 0, w * h, this.fillValue);
      return values;
   }

   @Override
   public Biome[] getBiomes(Biome[] vec, int x, int y, int w, int h) {
      try {
         if (vec == null || vec.length < w * h) {
            vec = new Biome[w * h];
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      Arrays.fill(vec, 0, w * h, this.fillBlock);
      return vec;
   }

   @Override
   public Biome[] getBlockGridSafe(Biome[] vec, int x, int y, int w, int h, boolean borderWalls) {
      // borderWalls is ignored.
      return this.getBiomes(vec, x, y, w, h);
   }

   @Override
   public BlockPos findSpawnPosition(int gridX, int gridZ, int maxRange, List vec, Random rand) {
      try {
         // x and z are each uniform in center ± maxRange, and y is 0. For example, gridX 100 with
         // maxRange 8 uses nextInt(17) to give 92..108.
         return vec.contains(this.fillBlock) ? new BlockPos(gridX - maxRange + rand.nextInt(maxRange * 2 + 1), 0, gridZ - maxRange + rand.nextInt(maxRange * 2 + 1)) : null;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public boolean containsBiomes(int centerX, int centerY, int centerZ, List vec) {
      // The coordinates are ignored, and only list membership decides.
      return vec.contains(this.fillBlock);
   }
}
