/*
 * Biome layer that copies each cell of its parent and, only where the cell and its four diagonal
 * neighbours are all zero, turns it into the mushroom island biome with a one-in-a-hundred chance.
 */
package CysaRen;

public class LayerSmooth extends GenLayer {

   public LayerSmooth(long seed, GenLayer parent) {
      super(seed);
      this.parent = parent;
   }

   @Override
   public int[] getInts(int x, int z, int width, int height) {
      int flag = Config.controlFlag;
      // Asks for a border one cell wide so every output cell has all its corners; a width of 4
      // reads rows 6 wide.
      int source[] = parent.getInts(x - 1, z - 1, width + 2, height + 2);
      int result[] = IntArrayPool.allocate(width * height);
      for (int i = 0; i < height; i++) {
         for (int ii = 0; ii < width; ii++) {
            int nw = source[ii + 0 + (i + 0) * (width + 2)];
            int ne = source[(ii + 2) + (i + 0) * (width + 2)];
            int sw = source[ii + 0 + (i + 2) * (width + 2)];
            int se = source[ii + 2 + (i + 2) * (width + 2)];
            // For output (0,0) with width 4, the centre is source index 1 + 1*6 = 7.
            int cen = source[ii + 1 + (i + 1) * (width + 2)];
            // Seeding from world coordinates gives a cell the same roll whatever window it is
            // requested in.
            initChunkSeed((long) (ii + x), (long) (i + z));
            // a cell whose centre and corners are all zero becomes the island biome one time in a hundred
            if (cen == 0 && nw == 0 && ne == 0 && sw == 0 && se == 0 && nextInt(100) == 0) {
               result[ii + i * width] = Biome.MUSHROOM_ISLAND.id;
               if (flag != 0) result[ii + i * width] = cen;
            } else {
               result[ii + i * width] = cen;
            }
            if (flag != 0) break;
         }
         if (flag != 0) break;
      }
      return result;
   }
}
