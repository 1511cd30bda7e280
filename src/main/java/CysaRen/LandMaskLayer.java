package CysaRen;

/**
 * First stage of the biome map: each cell is land (1) one time in eight, else ocean (0); the cell at the
 * origin is always land, so the world's spawn has ground near it.
 */
public class LandMaskLayer extends GenLayer {
    public LandMaskLayer(long seed) {
        super(seed);
    }

    @Override
    public int[] getInts(int x, int z, int width, int height) {
        int[] result = IntArrayPool.allocate(width * height);
        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                this.initChunkSeed((long) (x + col), (long) (z + row));
                result[col + row * width] = this.nextInt(8) == 0 ? 1 : 0;
            }
        }
        if (x > -width && x <= 0 && z > -height && z <= 0) {
            result[-x + -z * width] = 1;
        }
        return result;
    }
}
