package CysaRen;

/**
 * Draws the rivers from the river seeds of the land ({@link RandomMaskLayer}): a cell is river where its seed and
 * a side neighbour's are both land seeds, one odd and one even, so the rivers run along the borders of the seeds'
 * areas. Other cells get -1, which the river mix ({@link BlendedBiomeLayer}) leaves to the biome map.
 */
public class RiverLayer extends GenLayer {
    public RiverLayer(long seed, GenLayer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int height) {
        int[] seeds = this.parent.getInts(x - 1, z - 1, width + 2, height + 2);
        int[] result = IntArrayPool.allocate(width * height);
        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                int center = seeds[col + 1 + (row + 1) * (width + 2)];
                boolean border = crosses(center, seeds[col + 1 + row * (width + 2)]) || crosses(center, seeds[col + 2 + (row + 1) * (width + 2)])
                        || crosses(center, seeds[col + (row + 1) * (width + 2)]) || crosses(center, seeds[col + 1 + (row + 2) * (width + 2)]);
                result[col + row * width] = border ? Biome.RIVER.id : -1;
            }
        }
        return result;
    }

    private static boolean crosses(int seed, int neighbour) {
        return seed >= 2 && neighbour >= 2 && (seed & 1) != (neighbour & 1);
    }
}
