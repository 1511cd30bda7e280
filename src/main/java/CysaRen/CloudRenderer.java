package CysaRen;

import java.util.List;
import java.util.Random;

/**
 * Where a world's biomes come from: a chain of map layers seeded from the world seed, with rivers drawn from
 * seeds laid on its land, one coarse map (a cell per 4 x 4 blocks) for the terrain noise and one of whole blocks,
 * with the biomes of recently asked chunks kept in a cache.
 */
public class CloudRenderer {
    private GenLayer genLayer;
    private GenLayer biomeIndexLayer;
    private final ChunkCache cache = new ChunkCache(this);

    protected CloudRenderer() {
    }

    public CloudRenderer(World world) {
        GenLayer layer = new LandMaskLayer(1L);
        layer = new IntQuadHashMap(2000L, layer);
        layer = new ErosionLayer(1L, layer);
        layer = new ZoomLayer(2001L, layer);
        layer = new ErosionLayer(2L, layer);
        layer = new OceanIslandLayer(3L, layer);
        layer = new IslandLayer(2L, layer);
        GenLayer rivers = ZoomLayer.stack(1000L, new RandomMaskLayer(100L, layer), 4);
        layer = new ZoomLayer(2002L, layer);
        layer = new LayerSmooth(5L, layer);
        layer = new ClimateBiomeLayer(200L, layer);
        layer = new ZoomLayer(1000L, layer);
        layer = new ZoomLayer(1001L, layer);
        layer = new NeighborFilterLayer(101L, layer);
        layer = new ZoomLayer(1002L, layer);
        layer = new SmoothingLayer(1003L, layer);
        layer = new BlendedBiomeLayer(100L, layer, new RiverLayer(1L, rivers));
        this.genLayer = layer;
        this.biomeIndexLayer = new ZoomLayer(11L, new ZoomLayer(10L, layer));
        this.genLayer.setSeed(world.getSeed());
        this.biomeIndexLayer.setSeed(world.getSeed());
    }

    /** The biome at pos; null where it is not known. */
    public Biome getBlock(BlockPos pos) {
        return this.getBiome(pos, null);
    }

    /** The biome at pos, from the cache; the fallback where it is not known. */
    public Biome getBiome(BlockPos pos, Biome fallback) {
        return this.cache.getEntryOrDefault(pos.getX(), pos.getZ(), fallback);
    }

    /** Coarse biomes, one per 4 x 4 blocks, of the w x h cells at (x, z) in cell units. */
    public Biome[] getBlocks(Biome[] biomes, int x, int z, int w, int h) {
        IntArrayPool.releaseAll();
        if (biomes == null || biomes.length < w * h) {
            biomes = new Biome[w * h];
        }
        int[] ids = this.genLayer.getInts(x, z, w, h);
        for (int i = 0; i < w * h; ++i) {
            biomes[i] = Biome.getById(ids[i]);
        }
        return biomes;
    }

    /** Rainfall, 0 to 1, of each block of the w x h area at (x, z). */
    public float[] getValues(float[] values, int x, int z, int w, int h) {
        IntArrayPool.releaseAll();
        if (values == null || values.length < w * h) {
            values = new float[w * h];
        }
        int[] ids = this.biomeIndexLayer.getInts(x, z, w, h);
        for (int i = 0; i < w * h; ++i) {
            values[i] = Math.min(Biome.getById(ids[i]).rainfall, 1.0F);
        }
        return values;
    }

    /** Biomes of each block of the w x h area at (x, z), a whole chunk from the cache. */
    public Biome[] getBiomes(Biome[] biomes, int x, int z, int w, int h) {
        return this.getBlockGridSafe(biomes, x, z, w, h, true);
    }

    /** Biomes of each block of the w x h area at (x, z); with useCache, a whole chunk is taken from the cache. */
    public Biome[] getBlockGridSafe(Biome[] biomes, int x, int z, int w, int h, boolean useCache) {
        IntArrayPool.releaseAll();
        if (biomes == null || biomes.length < w * h) {
            biomes = new Biome[w * h];
        }
        if (useCache && w == 16 && h == 16 && (x & 15) == 0 && (z & 15) == 0) {
            System.arraycopy(this.cache.getEntries(x, z), 0, biomes, 0, w * h);
            return biomes;
        }
        int[] ids = this.biomeIndexLayer.getInts(x, z, w, h);
        for (int i = 0; i < w * h; ++i) {
            biomes[i] = Biome.getById(ids[i]);
        }
        return biomes;
    }

    /** A block near (x, z), within range, whose biome is one of the given; null where there is none. */
    public BlockPos findSpawnPosition(int x, int z, int range, List allowed, Random rand) {
        IntArrayPool.releaseAll();
        int minX = x - range >> 2;
        int minZ = z - range >> 2;
        int width = (x + range >> 2) - minX + 1;
        int depth = (z + range >> 2) - minZ + 1;
        int[] ids = this.genLayer.getInts(minX, minZ, width, depth);
        BlockPos found = null;
        int matches = 0;
        for (int i = 0; i < width * depth; ++i) {
            if (allowed.contains(Biome.getById(ids[i])) && (found == null || rand.nextInt(matches + 1) == 0)) {
                found = new BlockPos(minX + i % width << 2, 0, minZ + i / width << 2);
                ++matches;
            }
        }
        return found;
    }

    /** Whether every biome within radius of (x, z) is one of the given. */
    public boolean containsBiomes(int x, int z, int radius, List allowed) {
        IntArrayPool.releaseAll();
        int minX = x - radius >> 2;
        int minZ = z - radius >> 2;
        int width = (x + radius >> 2) - minX + 1;
        int depth = (z + radius >> 2) - minZ + 1;
        int[] ids = this.genLayer.getInts(minX, minZ, width, depth);
        for (int i = 0; i < width * depth; ++i) {
            if (!allowed.contains(Biome.getById(ids[i]))) {
                return false;
            }
        }
        return true;
    }
}
