/*
 * Generates terrain chunks from seeded Perlin-noise fields and then fills in features. getChunk
 * reseeds the shared Random from the chunk coordinates and fills a 16×16×128 block array with
 * stone, water or empty cells. It does this by interpolating a coarse density grid built by
 * generateNoiseTerrain. buildSurface then rewrites the upper stone layers with sand, gravel, water
 * and bedrock, the decorator and structure spawner run over the array, and the result is wrapped
 * in a Chunk with biome ids and a heightmap. copyRegion later places the feature generators
 * directly into the world, drawing from the same Random without reseeding, so what it places
 * depends on earlier calls.
 */
package CysaRen;

import java.util.List;
import java.util.Random;

public class OverworldChunkProvider implements WorldAccess {
    private final World world;
    private final Random random;
    /**
     * Per-column surface noise for one 16×16 chunk, indexed x + z*16; each buildSurface call
     * refills and reassigns it.
     */
    private double[] sandNoise = new double[256];
    private double[] gravelNoise = new double[256];
    private double[] stoneNoise = new double[256];
    /**
     * Null until the first fillBaseTerrain call, which allocates it through generateNoiseTerrain
     * and then reuses it for every later chunk.
     */
    private double[] heightNoiseBuffer;

    private final OctavePerlinNoise minLimitNoise;
    private final OctavePerlinNoise maxLimitNoise;
    private final OctavePerlinNoise mainNoise;
    private final OctavePerlinNoise surfaceNoise;
    private final OctavePerlinNoise depthNoise;

    public final OctavePerlinNoise scaleNoise;
    public final OctavePerlinNoise detailNoise;

    private final FireFeature fireGenerator = new FireFeature();
    private final LavaLakeGenerator clusterGenerator = new LavaLakeGenerator();
    private final LavaLakeGenerator secondClusterGenerator = new LavaLakeGenerator();
    private final WorldGenerator dirtGenerator = new BlobFeature(Blocks.dirt, 13, Blocks.stone);
    private final CaveGenerator enclosedCaveGenerator = new CaveGenerator(Blocks.air, true);
    private final CaveGenerator caveGenerator = new CaveGenerator(Blocks.air, false);
    private final BlockSpreadFeature yellowFlowerGenerator = new BlockSpreadFeature(Blocks.yellowFlower);
    private final BlockSpreadFeature redFlowerGenerator = new BlockSpreadFeature(Blocks.redFlower);
    private final StructureSpawner structureGenerator = new StructureSpawner();
    private final ChunkDecorator biomeDecorator = new BiomeDecorator();

    /**
     * All noise generators draw from one Random in declaration order, so reordering these lines
     * changes the terrain produced for the same seed.
     */
    public OverworldChunkProvider(World world, long seed) {
        this.world = world;
        this.random = new Random(seed);
        this.minLimitNoise = new OctavePerlinNoise(random, 16);
        this.maxLimitNoise = new OctavePerlinNoise(random, 16);
        this.mainNoise = new OctavePerlinNoise(random, 8);
        this.surfaceNoise = new OctavePerlinNoise(random, 4);
        this.depthNoise = new OctavePerlinNoise(random, 4);
        this.scaleNoise = new OctavePerlinNoise(random, 10);
        this.detailNoise = new OctavePerlinNoise(random, 16);
    }

    /**
     * Density values sampled on a 5×17×5 grid are trilinearly interpolated into 4-block-wide,
     * 8-block-tall cells, giving 16×128×16 blocks. A positive density gives stone, otherwise water
     * below height 32 and null above it.
     */
    public void fillBaseTerrain(int chunkX, int chunkZ, BlockState[] blocks) {
        int chunkSizeXZ = 4;
        int seaLevel = 32;
        int sizeX = chunkSizeXZ + 1;
        int sizeY = 17;
        int sizeZ = chunkSizeXZ + 1;
        // Sample origin is in cell units, four cells per chunk, so neighbouring chunks share their
        // edge samples and the terrain stays continuous across borders.
        this.heightNoiseBuffer = generateNoiseTerrain(this.heightNoiseBuffer, chunkX * chunkSizeXZ, 0, chunkZ * chunkSizeXZ, sizeX, sizeY, sizeZ);
        for (int cellX = 0; cellX < chunkSizeXZ; cellX++) {
            for (int cellZ = 0; cellZ < chunkSizeXZ; cellZ++) {
                for (int cellY = 0; cellY < 16; cellY++) {
                    double yStep = 0.125;
                    // Corner lookups use the same (x*sizeZ + z)*sizeY + y layout in which
                    // generateNoiseTerrain writes its output.
                    double c000 = this.heightNoiseBuffer[((cellX + 0) * sizeZ + (cellZ + 0)) * sizeY + (cellY + 0)];
                    double c010 = this.heightNoiseBuffer[((cellX + 0) * sizeZ + (cellZ + 1)) * sizeY + (cellY + 0)];
                    double c100 = this.heightNoiseBuffer[((cellX + 1) * sizeZ + (cellZ + 0)) * sizeY + (cellY + 0)];
                    double c110 = this.heightNoiseBuffer[((cellX + 1) * sizeZ + (cellZ + 1)) * sizeY + (cellY + 0)];
                    // The vertical step per block is one eighth of the gap between two samples.
                    // For example, c000 = -1 with the sample above at 7 gives a slope of 1, so
                    // density runs -1, 0, 1… and stone starts at subY = 2.
                    double slope000 = (this.heightNoiseBuffer[((cellX + 0) * sizeZ + (cellZ + 0)) * sizeY + (cellY + 1)] - c000) * yStep;
                    double slope010 = (this.heightNoiseBuffer[((cellX + 0) * sizeZ + (cellZ + 1)) * sizeY + (cellY + 1)] - c010) * yStep;
                    double slope100 = (this.heightNoiseBuffer[((cellX + 1) * sizeZ + (cellZ + 0)) * sizeY + (cellY + 1)] - c100) * yStep;
                    double slope110 = (this.heightNoiseBuffer[((cellX + 1) * sizeZ + (cellZ + 1)) * sizeY + (cellY + 1)] - c110) * yStep;
                    for (int subY = 0; subY < 8; subY++) {
                        double xStep = 0.25;
                        double zStart0 = c000;
                        double zStart1 = c010;
                        // The four corner values are advanced each subY, so these X gradients are
                        // recomputed from the updated corners on every block row.
                        double zSlope0 = (c100 - c000) * xStep;
                        double zSlope1 = (c110 - c010) * xStep;
                        for (int subX = 0; subX < 4; subX++) {
                            // block index packed as x << 11 | z << 7 | y
                            int index = subX + cellX * 4 << 11 | 0 + cellZ * 4 << 7 | cellY * 8 + subY;
                            // Under the x<<11 | z<<7 | y packing, adding 128 moves one block along
                            // z while keeping x and y.
                            int stride = 128;
                            double zStep = 0.25;
                            double density = zStart0;
                            double densitySlope = (zStart1 - zStart0) * zStep;
                            for (int subZ = 0; subZ < 4; subZ++) {
                                BlockState block = null;
                                if (cellY * 8 + subY < seaLevel) {
                                    block = Blocks.water;
                                }
                                // Stone is checked after water so that solid density overrides the
                                // sea fill below height 32.
                                if (density > 0.0) {
                                    block = Blocks.stone;
                                }
                                blocks[index] = block;
                                index += stride;
                                density += densitySlope;
                            }
                            zStart0 += zSlope0;
                            zStart1 += zSlope1;
                        }
                        c000 += slope000;
                        c010 += slope010;
                        c100 += slope100;
                        c110 += slope110;
                    }
                }
            }
        }
    }

    /**
     * Walks each column from the top down, tracking runDepth. It is -1 while in open space, is set
     * to stoneDepth at the first stone block after an opening, and counts down while the following
     * stone blocks are replaced with the under block.
     */
    public void buildSurface(int chunkX, int chunkZ, BlockState[] blocks) {
        int seaLevel = 64;
        double noiseScale = 0.03125;
        this.sandNoise = surfaceNoise.generateNoise(sandNoise, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, noiseScale, noiseScale, 1.0D);
        this.gravelNoise = surfaceNoise.generateNoise(gravelNoise, chunkX * 16, 109, chunkZ * 16, 16, 1, 16, noiseScale, 1.0D, noiseScale);
        this.stoneNoise = depthNoise.generateNoise(stoneNoise, chunkX * 16, chunkZ * 16, 0, 16, 16, 1, noiseScale * 2.0D, noiseScale * 2.0D, noiseScale * 2.0D);
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                // Random jitter of up to 0.2 makes the sand and gravel boundaries ragged instead
                // of following the noise contour exactly.
                boolean sand = this.sandNoise[x + z * 16] + this.random.nextDouble() * 0.2D > 0.0D;
                boolean gravel = this.gravelNoise[x + z * 16] + this.random.nextDouble() * 0.2D > 0.0D;
                // Truncated toward zero. For example, a noise value of 0 gives 3 plus a jitter
                // under 0.25, so 3 blocks; a noise value of -9 or below gives 0 or less, which
                // selects the bare-top case.
                int stoneDepth = (int) (this.stoneNoise[x + z * 16] / 3.0D + 3.0D + this.random.nextDouble() * 0.25D);
                int runDepth = -1;
                BlockState top = Blocks.stone;
                BlockState under = Blocks.stone;
                // top and under are initialised once per column and keep their values between
                // runs, so a later run outside the sea band reuses the choice made for the
                // previous run.
                for (int y = 127; y >= 0; --y) {
                    int index = (z * 16 + x) * 128 + y;
                    // y = 127 and y = 0 always fail this test and become bedrock; the rows near
                    // them do so at random. nextInt is called on each pass, so the choice is
                    // redrawn for every block.
                    if (y < 127 - this.random.nextInt(5) && y > this.random.nextInt(5)) {
                        BlockState block = blocks[index];
                        // Empty and cutout blocks end a run. Other non-stone blocks, such as
                        // water, leave runDepth as it is.
                        if (block == null || block.getMaterial() == Material.cutoutState) {
                            runDepth = -1;
                        } else if (block == Blocks.stone) {
                            if (runDepth == -1) {
                                // first solid block below an opening: choose the surface layers
                                if (stoneDepth <= 0) {
                                    top = null;
                                    under = Blocks.stone;
                                } else if (y >= seaLevel - 4 && y <= seaLevel + 1) {
                                    top = Blocks.stone;
                                    under = Blocks.stone;
                                    if (gravel) {
                                        top = Blocks.gravel;
                                        under = Blocks.stone;
                                    }
                                    if (sand) {
                                        top = Blocks.sand;
                                        under = Blocks.sand;
                                    }
                                }
                                // Below 64, an empty or cutout top becomes water, which fills the
                                // surface layer of underwater openings.
                                if (y < seaLevel && (top == null || top.getMaterial() == Material.cutoutState)) {
                                    top = Blocks.water;
                                }
                                runDepth = stoneDepth;
                                // The top block is used only from 63 upward; deeper first blocks
                                // get the under block.
                                blocks[index] = (y >= seaLevel - 1) ? top : under;
                            } else if (runDepth > 0) {
                                runDepth--;
                                blocks[index] = under;
                            }
                        }
                    } else {
                        blocks[index] = Blocks.bedrock;
                    }
                }
            }
        }
    }

    @Override
    public Chunk getHeightmap(int chunkX, int chunkZ) {
        return this.getChunk(chunkX, chunkZ);
    }

    @Override
    public Chunk getChunk(int chunkX, int chunkZ) {
        // Reseeding from the coordinates alone makes the surface jitter repeat for the same chunk,
        // whatever order chunks are requested in.
        random.setSeed(chunkX * 341873128712L + chunkZ * 132897987541L);
        // 16 × 16 × 128 blocks.
        BlockState[] blocks = new BlockState[32768];
        this.fillBaseTerrain(chunkX, chunkZ, blocks);
        this.buildSurface(chunkX, chunkZ, blocks);
        // Decorator and spawner edit the raw array before the Chunk is built from it.
        this.biomeDecorator.populate(this, world, chunkX, chunkZ, blocks);
        this.structureGenerator.populate(this, world, chunkX, chunkZ, blocks);
        Chunk chunk = new Chunk(world, blocks, chunkX, chunkZ);
        // Biomes are requested for the 16×16 columns starting at the chunk's block origin, and
        // each blockData entry receives the id at the same index.
        Biome[] biomes = world.getBiomeSource().getBiomes(null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] blockData = chunk.getBlockData();
        for (int i = 0; i < blockData.length; i++) {
            blockData[i] = (byte) biomes[i].id;
        }
        chunk.generateHeightmap();
        return chunk;
    }

    /**
     * Output layout is x outer, z middle, y inner. A non-null noise array is reused and must hold
     * at least sizeX*sizeY*sizeZ values (425 for 5×17×5).
     */
    private double[] generateNoiseTerrain(double[] noise, int x, int y, int z, int sizeX, int sizeY, int sizeZ) {
        if (noise == null) {
            noise = new double[sizeX * sizeY * sizeZ];
        }
        double coordinateScale = 684.412;
        double heightScale = 2053.236;
        this.scaleBuffer = this.scaleNoise.generateNoise(this.scaleBuffer, x, y, z, sizeX, 1, sizeZ, 1.0D, 0.0D, 1.0D);
        this.detailBuffer = this.detailNoise.generateNoise(this.detailBuffer, x, y, z, sizeX, 1, sizeZ, 100.0D, 0.0D, 100.0D);
        // The main noise picks, per sample, a blend between the two limit noises, which are
        // sampled at the larger coordinate scales.
        this.mainNoiseBuffer = this.mainNoise.generateNoise(this.mainNoiseBuffer, x, y, z, sizeX, sizeY, sizeZ, coordinateScale / 80.0D, heightScale / 60.0D, coordinateScale / 80.0D);
        this.minLimitBuffer = this.minLimitNoise.generateNoise(this.minLimitBuffer, x, y, z, sizeX, sizeY, sizeZ, coordinateScale, heightScale, coordinateScale);
        this.maxLimitBuffer = this.maxLimitNoise.generateNoise(this.maxLimitBuffer, x, y, z, sizeX, sizeY, sizeZ, coordinateScale, heightScale, coordinateScale);
        int index = 0;
        double[] heightOffsets = new double[sizeY];
        for (int yIndex = 0; yIndex < sizeY; yIndex++) {
            // Offsets are subtracted from the density. At yIndex 0 the distance to the end is 0,
            // so 4³ × 10 = 640 is subtracted from cos(0) × 2 = 2, giving -638 and making the
            // density about 638 higher. The same happens at the top sample before the top blend
            // below replaces it.
            heightOffsets[yIndex] = Math.cos(yIndex * Math.PI * 6.0D / sizeY) * 2.0D;
            double distance = yIndex;
            if (yIndex > sizeY / 2) {
                distance = sizeY - 1 - yIndex;
            }
            if (distance < 4.0D) {
                distance = 4.0D - distance;
                heightOffsets[yIndex] -= distance * distance * distance * 10.0D;
            }
        }
        for (int cellX = 0; cellX < sizeX; cellX++) {
            for (int cellZ = 0; cellZ < sizeZ; cellZ++) {
                double bottom = 0.0D;
                for (int cellY = 0; cellY < sizeY; cellY++) {
                    double zero = 0.0D;
                    double offset = heightOffsets[cellY];
                    // Scaled by 1/512 so the limit noise lands near the range of the height
                    // offsets.
                    double minLimit = this.minLimitBuffer[index] / 512.0D;
                    double maxLimit = this.maxLimitBuffer[index] / 512.0D;
                    // Maps main noise of -10..10 onto 0..1. For example, 0 gives 0.5, the midpoint
                    // of the two limits, and values beyond the range select one limit outright.
                    double mix = (this.mainNoiseBuffer[index] / 10.0D + 1.0D) / 2.0D;
                    double value;
                    if (mix < 0.0D) {
                        value = minLimit;
                    } else if (mix > 1.0D) {
                        value = maxLimit;
                    } else {
                        value = minLimit + (maxLimit - minLimit) * mix;
                    }
                    double result = value - offset;
                    // The top three samples fade toward -10 (empty). With sizeY 17, cellY 14 has t
                    // = 1/3 and cellY 16 has t = 1, leaving exactly -10.
                    if (cellY > sizeY - 4) {
                        double t = (float) (cellY - (sizeY - 4)) / 3.0F;
                        result = result * (1.0D - t) + -10.0D * t;
                    }
                    if (cellY < bottom) {
                        double weight = MathHelper.clamp((bottom - cellY) / 4.0D, 0.0D, 1.0D);
                        result = result * (1.0D - weight) + -10.0D * weight;
                    }
                    noise[index] = result;
                    index++;
                }
            }
        }
        return noise;
    }

    @Override
    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        // Reports every chunk as loaded, whatever its coordinates.
        return true;
    }

    @Override
    public void copyRegion(WorldAccess provider, int chunkX, int chunkZ) {
        // The flag is set for the whole pass and cleared only after the last generator runs.
        PopulateFlag.populating = true;
        BlockPos origin = new BlockPos(chunkX * 16, 0, chunkZ * 16);
        this.structureGenerator.generateStructures(world, random, chunkX, chunkZ);
        // The +8 shifts place positions 8 to 23 blocks from the chunk origin, so features land
        // across the borders with the neighbouring chunks.
        for (int i = 0; i < 8; i++) {
            this.caveGenerator.generate(world, random, origin.offset(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
        }
        // The bound is redrawn on every loop test, so the number of attempts is not fixed in
        // advance; each test passes for i = 0, so there is at least one attempt.
        for (int i = 0; i < random.nextInt(random.nextInt(10) + 1) + 1; i++) {
            this.fireGenerator.generate(world, random, origin.offset(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
        }
        // Same redrawn bound without the +1, so this loop can make no attempts.
        for (int i = 0; i < random.nextInt(random.nextInt(10) + 1); i++) {
            this.clusterGenerator.generate(world, random, origin.offset(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
        }
        // Ten fixed attempts spread over the full height range of 0 to 127.
        for (int i = 0; i < 10; i++) {
            this.secondClusterGenerator.generate(world, random, origin.offset(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
        }
        // Each flower generator runs with probability one half.
        if (random.nextBoolean()) {
            this.yellowFlowerGenerator.generate(world, random, origin.offset(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
        }
        if (random.nextBoolean()) {
            this.redFlowerGenerator.generate(world, random, origin.offset(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
        }
        // Unlike the features above, these positions stay inside the chunk (0 to 15) at heights 10
        // to 117.
        for (int i = 0; i < 16; i++) {
            this.dirtGenerator.generate(world, random, origin.offset(random.nextInt(16), random.nextInt(108) + 10, random.nextInt(16)));
        }
        for (int i = 0; i < 16; i++) {
            this.enclosedCaveGenerator.generate(world, random, origin.offset(random.nextInt(16), random.nextInt(108) + 10, random.nextInt(16)));
        }
        PopulateFlag.populating = false;
    }

    @Override
    public boolean canPlaceAt(boolean flag, ChatListener listener) {
        return true;
    }

    @Override
    public void tick() {

    }

    @Override
    public boolean isRemote() {
        return false;
    }

    @Override
    public boolean hasSky() {
        return true;
    }

    private static final String providerName;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int end = length;
        char[] buffer = chars;
        int state;
        if (length == 1) {
            state = 0;
        } else {
            state = 1;
        }
        while (true) {
            if (state == 0) {
                char[] target = buffer;
                int position = index;
                while (true) {
                    char c = target[position];
                    int key;
                    switch (index % 5) {
                        case 0: {
                            key = 89;
                            break;
                        }
                        case 1: {
                            key = 89;
                            break;
                        }
                        case 2: {
                            key = 80;
                            break;
                        }
                        case 3: {
                            key = 80;
                            break;
                        }
                        default: {
                            key = 62;
                            break;
                        }
                    }
                    target[position] = (char) (c ^ key);
                    index++;
                    if (end != 0) {
                        break;
                    }
                    target = buffer;
                    position = end;
                }
                state = 1;
                continue;
            }
            if (end <= index) {
                String decoded = new String(buffer).intern();
                int remaining = end;
                providerName = decoded;
                break;
            }
            state = 0;
        }
    }

    @Override
    public String getName() {
        return providerName;
    }

    @Override
    public List findEntities(CreatureType creatureType, BlockPos pos) {
        // Monsters inside or above the spawner's structure use its entries; the second test also
        // needs grass directly beneath the position. Every other case uses the biome's spawn list.
        if (creatureType == CreatureType.MONSTER) {
            if (this.structureGenerator.isStructureAt(pos)) {
                return this.structureGenerator.getEntries();
            }
            if (this.structureGenerator.isPositionInStructure(pos) && this.world.getBlockAt(pos.stepDown()) == Blocks.grass) {
                return this.structureGenerator.getEntries();
            }
        }
        return this.world.getBiome(pos).getSpawns(creatureType);
    }

    @Override
    public BlockPos getProperty(World targetWorld, String name, BlockPos pos) {
        return null;
    }

    @Override
    public int getDifficulty() {
        return 0;
    }

    @Override
    public void markDirty(int chunkX, int chunkZ) {
        // Runs the structure spawner again for the chunk, passing no block array.
        this.structureGenerator.populate(this, world, chunkX, chunkZ, null);
    }

    double[] mainNoiseBuffer;
    double[] minLimitBuffer;
    double[] maxLimitBuffer;
    double[] scaleBuffer;
    double[] detailBuffer;

    @Override
    public Chunk getChunkAt(BlockPos pos) {
        // The shift by 4 is a floor division by 16, so block -1 maps to chunk -1 rather than 0.
        // This generates a new chunk each call.
        return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

}
