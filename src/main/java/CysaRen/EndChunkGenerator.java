package CysaRen;

import java.util.List;
import java.util.Random;

public class EndChunkGenerator implements WorldAccess {
    private Random random;
    private OctavePerlinNoise minLimitNoise;
    private OctavePerlinNoise maxLimitNoise;
    private OctavePerlinNoise mainNoise;
    public OctavePerlinNoise surfaceNoise;
    public OctavePerlinNoise depthNoise;
    private World world;
    private double[] noiseBuffer;
    private Biome[] biomes;
    double[] mainValues;
    double[] minLimitValues;
    double[] maxLimitValues;
    double[] surfaceValues;
    double[] depthValues;

    public EndChunkGenerator(World world, long seed) {
        this.world = world;
        this.random = new Random(seed);
        this.minLimitNoise = new OctavePerlinNoise(this.random, 16);
        this.maxLimitNoise = new OctavePerlinNoise(this.random, 16);
        this.mainNoise = new OctavePerlinNoise(this.random, 8);
        this.surfaceNoise = new OctavePerlinNoise(this.random, 10);
        this.depthNoise = new OctavePerlinNoise(this.random, 16);
    }

    // Interpolates the coarse density grid into the chunk's block array
    public void fillBlocks(int chunkX, int chunkZ, BlockState[] blocks) {
        int xSizeNoise = 2 + 1;
        int ySizeNoise = 33;
        int zSizeNoise = 2 + 1;
        this.noiseBuffer = this.generateNoise(this.noiseBuffer, chunkX * 2, 0, chunkZ * 2, xSizeNoise, ySizeNoise, zSizeNoise);

        for(int xCell = 0; xCell < 2; ++xCell) {
            for(int zCell = 0; zCell < 2; ++zCell) {
                for(int yCell = 0; yCell < 32; ++yCell) {
                    double yStep = 0.25D;
                    double density00 = this.noiseBuffer[((xCell + 0) * zSizeNoise + zCell + 0) * ySizeNoise + yCell + 0];
                    double density01 = this.noiseBuffer[((xCell + 0) * zSizeNoise + zCell + 1) * ySizeNoise + yCell + 0];
                    double density10 = this.noiseBuffer[((xCell + 1) * zSizeNoise + zCell + 0) * ySizeNoise + yCell + 0];
                    double density11 = this.noiseBuffer[((xCell + 1) * zSizeNoise + zCell + 1) * ySizeNoise + yCell + 0];
                    double density00Step = (this.noiseBuffer[((xCell + 0) * zSizeNoise + zCell + 0) * ySizeNoise + yCell + 1] - density00) * yStep;
                    double density01Step = (this.noiseBuffer[((xCell + 0) * zSizeNoise + zCell + 1) * ySizeNoise + yCell + 1] - density01) * yStep;
                    double density10Step = (this.noiseBuffer[((xCell + 1) * zSizeNoise + zCell + 0) * ySizeNoise + yCell + 1] - density10) * yStep;
                    double density11Step = (this.noiseBuffer[((xCell + 1) * zSizeNoise + zCell + 1) * ySizeNoise + yCell + 1] - density11) * yStep;

                    for(int ySub = 0; ySub < 4; ++ySub) {
                        double xStep = 0.125D;
                        double densityZ0 = density00;
                        double densityZ1 = density01;
                        double densityZ0Step = (density10 - density00) * xStep;
                        double densityZ1Step = (density11 - density01) * xStep;

                        for(int xSub = 0; xSub < 8; ++xSub) {
                            int offset = xSub + xCell * 8 << 11 | zCell * 8 << 7 | yCell * 4 + ySub;
                            int zStride = 128;
                            double zStep = 0.125D;
                            double density = densityZ0;
                            double densityStep = (densityZ1 - densityZ0) * zStep;

                            for(int zSub = 0; zSub < 8; ++zSub) {
                                BlockState state = null;

                                if(density > 0.0D) {
                                    state = Blocks.STONE;
                                }

                                blocks[offset] = state;
                                offset += zStride;
                                density += densityStep;
                            }

                            densityZ0 += densityZ0Step;
                            densityZ1 += densityZ1Step;
                        }

                        density00 += density00Step;
                        density01 += density01Step;
                        density10 += density10Step;
                        density11 += density11Step;
                    }
                }
            }
        }
    }

    public void replaceSurface(BlockState[] blocks) {
        for(int xCell = 0; xCell < 16; ++xCell) {
            for(int zCell = 0; zCell < 16; ++zCell) {
                int surfaceDepth = 1;
                int surface = -1;
                BlockState topBlock = Blocks.STONE;
                BlockState fillBlock = Blocks.STONE;

                for(int yCell = 127; yCell >= 0; --yCell) {
                    int offset = (zCell * 16 + xCell) * 128 + yCell;
                    BlockState block = blocks[offset];
                    if(block == null || block.getRenderState() == RenderStateBuilder.cutoutState) {
                        surface = -1;

                    } else if(block == Blocks.AIR) {
                        if(surface == -1) {
                            if(surfaceDepth <= 0) {
                                topBlock = null;
                                fillBlock = Blocks.STONE;
                            }

                            surface = surfaceDepth;

                            if(yCell >= 0) {
                                blocks[offset] = topBlock;
                            } else {
                                blocks[offset] = fillBlock;
                            }
                        } else if(surface > 0) {
                            --surface;
                            blocks[offset] = fillBlock;
                        }
                    }
                }
            }
        }

    }

    @Override
    public Chunk getHeightmap(int x, int z) {
        return this.getChunk(x, z);
    }

    @Override
    public Chunk getChunk(int chunkX, int chunkZ) {
        this.random.setSeed((long)chunkX * 341873128712L + (long)chunkZ * 132897987541L);
        BlockState[] blocks = new BlockState[32768];
        this.biomes = this.world.getBiomeSource().getBiomes(this.biomes, chunkX * 16, chunkZ * 16, 16, 16);
        this.fillBlocks(chunkX, chunkZ, blocks);
        this.replaceSurface(blocks);
        Chunk chunk = new Chunk(this.world, blocks, chunkX, chunkZ);
        byte[] biomes = chunk.getBiomeArray();

        for(int i = 0; i < biomes.length; ++i) {
            biomes[i] = (byte)this.biomes[i].id;
        }

        chunk.generateHeightmap();
        return chunk;
    }

    private double[] generateNoise(double[] noise, int startX, int startY, int startZ, int sizeX, int sizeY, int sizeZ) {
        if(noise == null) {
            noise = new double[sizeX * sizeY * sizeZ];
        }

        double coordinateScale = 684.412D;
        double heightScale = 684.412D;
        this.surfaceValues = this.surfaceNoise.generateNoise2D(this.surfaceValues, startX, startZ, sizeX, sizeZ, 1.121D, 1.121D, 0.5D);
        this.depthValues = this.depthNoise.generateNoise2D(this.depthValues, startX, startZ, sizeX, sizeZ, 200.0D, 200.0D, 0.5D);
        coordinateScale *= 2.0D;
        this.mainValues = this.mainNoise.generateNoise(this.mainValues, startX, startY, startZ, sizeX, sizeY, sizeZ, coordinateScale / 80.0D, heightScale / 160.0D, coordinateScale / 80.0D);
        this.minLimitValues = this.minLimitNoise.generateNoise(this.minLimitValues, startX, startY, startZ, sizeX, sizeY, sizeZ, coordinateScale, heightScale, coordinateScale);
        this.maxLimitValues = this.maxLimitNoise.generateNoise(this.maxLimitValues, startX, startY, startZ, sizeX, sizeY, sizeZ, coordinateScale, heightScale, coordinateScale);
        int offset = 0;

        for(int x = 0; x < sizeX; ++x) {
            for(int z = 0; z < sizeZ; ++z) {
                float xCoord = (float)(x + startX) / 1.0F;
                float zCoord = (float)(z + startZ) / 1.0F;
                float heightOffset = 100.0F - MathHelper.sqrt(xCoord * xCoord + zCoord * zCoord) * 8.0F;
                if(heightOffset > 80.0F) {
                    heightOffset = 80.0F;
                }

                if(heightOffset < -100.0F) {
                    heightOffset = -100.0F;
                }

                for(int y = 0; y < sizeY; ++y) {
                    double value = 0.0D;
                    double minLimit = this.minLimitValues[offset] / 512.0D;
                    double maxLimit = this.maxLimitValues[offset] / 512.0D;
                    double mainValue = (this.mainValues[offset] / 10.0D + 1.0D) / 2.0D;
                    if(mainValue < 0.0D) {
                        value = minLimit;
                    } else if(mainValue > 1.0D) {
                        value = maxLimit;
                    } else {
                        value = minLimit + (maxLimit - minLimit) * mainValue;
                    }

                    value -= 8.0D;
                    value += (double)heightOffset;
                    byte fadeRange = 2;
                    double fadeMultiplier;
                    if(y > sizeY / 2 - fadeRange) {
                        fadeMultiplier = (double)((float)(y - (sizeY / 2 - fadeRange)) / 64.0F);
                        fadeMultiplier = MathHelper.clamp(fadeMultiplier, 0.0D, 1.0D);
                        value = value * (1.0D - fadeMultiplier) + -3000.0D * fadeMultiplier;
                    }

                    fadeRange = 8;
                    if(y < fadeRange) {
                        fadeMultiplier = (double)((float)(fadeRange - y) / ((float)fadeRange - 1.0F));
                        value = value * (1.0D - fadeMultiplier) + -30.0D * fadeMultiplier;
                    }

                    noise[offset] = value;
                    ++offset;
                }
            }
        }

        return noise;
    }

    @Override
    public boolean isChunkLoaded(int x, int z) {
        return true;
    }

    @Override
    public void copyRegion(WorldAccess copy, int chunkX, int chunkZ) {
        PopulateFlag.populating = true;
        BlockPos pos = new BlockPos(chunkX * 16, 0, chunkZ * 16);
        this.world.getBiome(pos.offset(16, 0, 16)).decorate(this.world, this.world.random, pos);
        PopulateFlag.populating = false;
    }

    @Override
    public boolean canPlaceAt(boolean all, ChatListener problems) {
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

    private static final String NAME;
    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public List findEntities(CreatureType spawnClass, BlockPos pos) {
        return this.world.getBiome(pos).getSpawns(spawnClass);
    }

    @Override
    public BlockPos getProperty(World world, String name, BlockPos pos) {
        return null;
    }

    @Override
    public int getDifficulty() {
        return 0;
    }

    @Override
    public void markDirty(int x, int z) {
    }

    @Override
    public Chunk getChunkAt(BlockPos pos) {
        return this.getChunk(pos.x() >> 4, pos.z() >> 4);
    }

    static {
        // Decodes the encoded name string with a repeating XOR key
        char[] chars = "".toCharArray();
        char c;
        int offset = 0;
        while (offset < chars.length) {
            c = chars[offset];
            switch(offset % 5) {
                case 0:
                    c ^= '"';
                    break;
                case 1:
                    c ^= 23;
                    break;
                case 2:
                    c ^= 'h';
                    break;
                case 3:
                    c ^= 'L';
                    break;
                default:
                    c ^= 'Z';
                    break;
            }

            chars[offset] = c;
            offset++;
        }

        NAME = (new String(chars)).intern();
    }
}
