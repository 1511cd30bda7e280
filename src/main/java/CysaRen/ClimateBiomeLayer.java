package CysaRen;

/**
 * Turns the climate of each land cell (1 mild or warm, 3 cool, 4 frozen) into a biome of that climate,
 * picked at random; ocean (0) and biomes already set stay as they are.
 */
public class ClimateBiomeLayer extends GenLayer {
    private static final Biome[] MILD = {Biome.FOREST, Biome.ROOFED_FOREST, Biome.PLAINS, Biome.BIRCH_FOREST, Biome.SWAMP,
                                         Biome.DESERT, Biome.SAVANNA, Biome.MESA, Biome.JUNGLE};
    private static final Biome[] COOL = {Biome.FOREST, Biome.HILLS, Biome.TAIGA, Biome.PLAINS};
    private static final Biome[] FROZEN = {Biome.ICE_PLAINS, Biome.ICE_PLAINS, Biome.TUNDRA};

    public ClimateBiomeLayer(long seed, GenLayer parent) {
        super(seed);
        this.parent = parent;
    }

    @Override
    public int[] getInts(int x, int z, int width, int height) {
        int[] climates = this.parent.getInts(x, z, width, height);
        int[] result = IntArrayPool.allocate(width * height);
        for (int row = 0; row < height; ++row) {
            for (int col = 0; col < width; ++col) {
                this.initChunkSeed((long) (x + col), (long) (z + row));
                int climate = climates[col + row * width];
                Biome[] choices = climate == 1 ? MILD : climate == 3 ? COOL : climate == 4 ? FROZEN : null;
                result[col + row * width] = choices == null ? climate : choices[this.nextInt(choices.length)].id;
            }
        }
        return result;
    }
}
