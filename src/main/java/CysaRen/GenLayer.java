package CysaRen;

/**
 * One stage of the biome map: each layer turns an area of its parent's values into its own.
 * Its random choices come from the layer's own seed mixed with the world seed and, per cell,
 * with the cell's position, so a cell gets the same value whichever area asks for it.
 */
public abstract class GenLayer {
    protected GenLayer parent;
    private final long baseSeed;
    private long worldGenSeed;
    private long chunkSeed;

    public GenLayer(long seed) {
        this.baseSeed = mix(seed, seed);
    }

    /** Values of the area of width x height cells whose corner is at (x, z). */
    public abstract int[] getInts(int x, int z, int width, int height);

    /** Seeds this layer and the layers below it from the world seed. */
    public void setSeed(long seed) {
        this.worldGenSeed = mix(seed, this.baseSeed);
        if (this.parent != null) {
            this.parent.setSeed(seed);
        }
    }

    /** Starts the random choices of the cell at (x, z). */
    public void initChunkSeed(long x, long z) {
        this.chunkSeed = mix(mix(this.worldGenSeed, x), z);
    }

    /** Next random value in [0, bound) for the current cell. */
    protected int nextInt(int bound) {
        int value = (int) Math.floorMod(this.chunkSeed >> 24, (long) bound);
        this.chunkSeed = mix(this.chunkSeed, this.worldGenSeed);
        return value;
    }

    /** One of the given values, picked at random. */
    protected int lookup(int... values) {
        return values[this.nextInt(values.length)];
    }

    /** The value most of the four share; where none leads, one picked at random. */
    protected int hash(int first, int second, int third, int fourth) {
        int[] values = new int[] {first, second, third, fourth};
        int best = 0;
        int bestCount = 1;
        boolean tied = false;
        for (int i = 0; i < values.length; ++i) {
            int count = 0;
            for (int j = 0; j < values.length; ++j) {
                if (values[j] == values[i]) {
                    ++count;
                }
            }
            if (count > bestCount) {
                best = values[i];
                bestCount = count;
                tied = false;
            } else if (count == bestCount && count > 1 && values[i] != best) {
                tied = true;
            }
        }
        return bestCount > 1 && !tied ? best : this.lookup(values);
    }

    /** Whether the biome id is one of the oceans. */
    protected static boolean isOceanLike(int biomeId) {
        return biomeId == Biome.OCEAN.id || biomeId == Biome.DEEP_OCEAN.id;
    }

    private static long mix(long state, long value) {
        long z = state * 0x9E3779B97F4A7C15L + value;
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }
}
