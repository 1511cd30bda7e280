/*
 * Builds chunks from a fixed stack of horizontal layers and runs optional structure and feature
 * generators over them. The constructor reads the parsed preset, registers up to four populators
 * depending on which option keys are present, sets the feature flags, and copies each layer into
 * per-height block and metadata tables. getChunk turns those tables into sections, writes biome
 * ids and runs every populator; copyRegion reseeds the shared Random per chunk and places
 * structures, lake features, dungeon rooms and biome decoration. The populators list is shared by
 * getChunk, copyRegion, markDirty and getProperty, and their insertion order is their run order.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ChunkGenerator implements WorldAccess {
    private World world;
    private Random random;
    /**
     * Indexed by absolute height 0 to 255; a null entry means no layer covers that height, and
     * getChunk skips it.
     */
    private final BlockState[] blocks = new BlockState[256];
    private final byte[] metadata = new byte[256];
    private final GenerationSettings settings;
    /**
     * Entries are cast to ChunkDecorator in getChunk and to StructureGenerator elsewhere, so each
     * added object has to satisfy both casts.
     */
    private final List populators = Lists.newArrayList();
    private final boolean decorateEnabled;
    private final boolean extraFeaturesEnabled;
    private WorldGenerator caveFeature;
    private WorldGenerator ravineFeature;

    public ChunkGenerator(World world, long seed, boolean withStructures, String preset) {
        this.world = world;
        this.random = new Random(seed);
        this.settings = GenerationSettings.parse(preset);
        if (withStructures) {
            Map values = this.settings.getValues();
            if (values.containsKey(lookupKeys[4])) {
                Map scatterOptions = (Map)values.get(lookupKeys[4]);

                try {
                    if (!scatterOptions.containsKey(lookupKeys[5])) {
                        // Writes a default entry straight into the settings map when the option is
                        // absent, so the parsed settings are changed before ScatterFeature
                        // receives them.
                        scatterOptions.put(lookupKeys[5], "");
                    }
                } catch (GameException e) {
                    throw e;
                }

                this.populators.add(new ScatterFeature(scatterOptions));
            }

            try {
                if (values.containsKey(lookupKeys[3])) {
                    this.populators.add(new TempleGenerator((Map)values.get(lookupKeys[3])));
                }
            } catch (GameException e) {
                throw e;
            }

            try {
                if (values.containsKey(lookupKeys[1])) {
                    this.populators.add(new RandomChancePathGoal((Map)values.get(lookupKeys[1])));
                }
            } catch (GameException e) {
                throw e;
            }

            try {
                if (values.containsKey(lookupKeys[9])) {
                    this.populators.add(new MazeGenerator((Map)values.get(lookupKeys[9])));
                }
            } catch (GameException e) {
                throw e;
            }
        }

        try {
            // Only the key's presence matters here; any value stored under it is ignored.
            this.decorateEnabled = this.settings.getValues().containsKey(lookupKeys[8]);
            if (this.settings.getValues().containsKey(lookupKeys[2])) {
                // The two optional features use the same LakeFeature class and differ only in the
                // block passed in.
                this.caveFeature = new LakeFeature(Blocks.caveBlock);
            }
        } catch (GameException e) {
            throw e;
        }

        try {
            if (this.settings.getValues().containsKey(lookupKeys[7])) {
                this.ravineFeature = new LakeFeature(Blocks.ravineBlock);
            }
        } catch (GameException e) {
            throw e;
        }

        this.extraFeaturesEnabled = this.settings.getValues().containsKey(lookupKeys[6]);
        Iterator iterator = this.settings.getLayers().iterator();

        while (iterator.hasNext()) {
            RangedItemEntry layer = (RangedItemEntry)iterator.next();

            // Covers heights index through index+count-1; for example index 1 and count 3 fill
            // heights 1, 2 and 3. A layer that overlaps an earlier one overwrites it, and index
            // plus count above 256 makes the array write throw.
            for (int i = layer.getIndex(); i < layer.getIndex() + layer.getCount(); ++i) {
                this.blocks[i] = layer.getItem();
                this.metadata[i] = (byte)layer.getDamage();
            }
        }
    }

    @Override
    public Chunk getHeightmap(int chunkX, int chunkZ) {
        // Builds a whole new chunk, populators included, rather than computing only a heightmap.
        return this.getChunk(chunkX, chunkZ);
    }

    @Override
    public Chunk getChunk(int chunkX, int chunkZ) {
        // Each call creates a new chunk; nothing is cached between calls.
        Chunk chunk = new Chunk(this.world, chunkX, chunkZ);

        for (int i = 0; i < this.blocks.length; ++i) {
            BlockState blockState;
            try {
                blockState = this.blocks[i];
                if (blockState == null) {
                    continue;
                }
            } catch (GameException e) {
                throw e;
            }

            // Splits the height into section and local y. For example, height 70 gives section 4,
            // based at y 64, with local y 70 & 15 = 6.
            int sIdx = i >> 4;
            ChunkSection section = chunk.getSections()[sIdx];
            if (section == null) {
                try {
                    // The sky flag comes from the dimension, so skylight storage matches the
                    // world.
                    section = new ChunkSection(sIdx << 4, !this.world.dimension.hasNoSky());
                } catch (GameException e) {
                    throw e;
                }
                chunk.getSections()[sIdx] = section;
            }

            // Every column of the 16 by 16 layer gets the same block and metadata, which keeps the
            // chunk flat.
            for (int x = 0; x < 16; ++x) {
                for (int z = 0; z < 16; ++z) {
                    section.setBlock(x, i & 15, z, blockState);
                    section.setMetadata(x, i & 15, z, this.metadata[i]);
                }
            }
        }

        chunk.generateHeightmap();
        // Requests a 16 by 16 biome area at block coordinates, so chunkX 3 starts at x 48. The
        // loop below needs the returned array to be at least as long as the chunk's biome byte
        // array.
        Biome[] biomes = this.world.getBiomeSource().getBiomes((Biome[])null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] bytes = chunk.getBiomeArray();

        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte) biomes[i].id;
        }

        // Each populator gets this generator and a null block array, not the chunk being built.
        for (Object populator : this.populators) {
            ChunkDecorator generator = (ChunkDecorator)populator;
            generator.populate(this, this.world, chunkX, chunkZ, (BlockState[])null);
        }

        // Recomputed after the populators have run.
        chunk.generateHeightmap();
        return chunk;
    }

    @Override
    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public void copyRegion(WorldAccess access, int chunkX, int chunkZ) {
        int blockX = chunkX * 16;
        int blockZ = chunkZ * 16;
        BlockPos origin = new BlockPos(blockX, 0, blockZ);
        // Samples the biome at the chunk origin plus 16 on x and z, which is the corner of the
        // diagonally adjacent chunk.
        Biome biome = this.world.getBiome(new BlockPos(blockX + 16, 0, blockZ + 16));
        boolean scatterGenerated = false;
        // derive a per-chunk seed from the world seed
        this.random.setSeed(this.world.getSeed());
        // Dividing by 2, multiplying by 2 and adding 1 forces an odd multiplier. For example, 10
        // becomes 11, and -7 becomes -3, then -6, then -5.
        long xSeed = this.random.nextLong() / 2L * 2L + 1L;
        long zSeed = this.random.nextLong() / 2L * 2L + 1L;
        // The multiplication and addition bind tighter than ^, so the seed is (chunkX*xSeed +
        // chunkZ*zSeed) ^ worldSeed, and the same chunk always replays the same random sequence.
        this.random.setSeed((long) chunkX * xSeed + (long)chunkZ * zSeed ^ this.world.getSeed());

        for (Object structureGenerator : this.populators) {
            StructureGenerator generator = (StructureGenerator)structureGenerator;
            boolean generated = generator.generateStructures(this.world, this.random, chunkX, chunkZ);
            if (generator instanceof ScatterFeature) {
                // Only ScatterFeature results count, and once any of them reports success, both
                // lake features below are skipped for this chunk.
                scatterGenerated |= generated;
            }
        }

        try {
            // Fires on a 1 in 4 roll at an offset of 8 to 23 on x and z and any y from 0 to 255.
            // Adding or reordering random draws here shifts every later draw for the chunk.
            if (this.caveFeature != null && !scatterGenerated && this.random.nextInt(4) == 0) {
                this.caveFeature.generate(this.world, this.random, origin.offset(this.random.nextInt(16) + 8, this.random.nextInt(256), this.random.nextInt(16) + 8));
            }
        } catch (GameException e) {
            throw e;
        }

        try {
            if (this.ravineFeature != null && !scatterGenerated && this.random.nextInt(8) == 0) {
                // The nested bound skews y low. For example, an inner draw of 100 gives a bound of
                // 108 and a y from 0 to 107, and y never goes above 254.
                BlockPos ravinePos = origin.offset(this.random.nextInt(16) + 8, this.random.nextInt(this.random.nextInt(248) + 8), this.random.nextInt(16) + 8);
                // Placements below y 63 always go ahead; those at or above it need an extra 1 in
                // 10 roll.
                if (ravinePos.getY() < 63 || this.random.nextInt(10) == 0) {
                    this.ravineFeature.generate(this.world, this.random, ravinePos);
                }
            }
        } catch (GameException e) {
            throw e;
        }

        if (this.extraFeaturesEnabled) {
            // Makes eight attempts, each with a new instance and its own random position.
            for (int i = 0; i < 8; ++i) {
                DungeonRoomFeature bonus = new DungeonRoomFeature();
                bonus.generate(this.world, this.random, origin.offset(this.random.nextInt(16) + 8, this.random.nextInt(256), this.random.nextInt(16) + 8));
            }
        }

        try {
            if (this.decorateEnabled) {
                // Decorates from the chunk origin, not from the offset position used to pick the
                // biome.
                biome.decorate(this.world, this.random, new BlockPos(blockX, 0, blockZ));
            }
        } catch (GameException e) {
            throw e;
        }
    }

    @Override
    public boolean canPlaceAt(boolean flag, ChatListener progressListener) {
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

    @Override
    public String getName() {
        return lookupKeys[0];
    }

    @Override
    public List findEntities(CreatureType type, BlockPos pos) {
        Biome biome = this.world.getBiome(pos);
        // Spawn lists come from whichever biome the world reports at the given position.
        return biome.getSpawns(type);
    }

    @Override
    public BlockPos getProperty(World world, String name, BlockPos pos) {
        // Only this one name gets an answer, from the first MazeGenerator in the list. Any other
        // name, or a list with no maze, returns null.
        if (lookupKeys[10].equals(name)) {
            for (Object structureGenerator : this.populators) {
                StructureGenerator generator = (StructureGenerator)structureGenerator;

                try {
                    if (generator instanceof MazeGenerator) {
                        return generator.findNearestStructure(world, pos);
                    }
                } catch (GameException e) {
                    throw e;
                }
            }
        }

        return null;
    }

    @Override
    public int getDifficulty() {
        return 0;
    }

    @Override
    public void markDirty(int chunkX, int chunkZ) {
        Iterator iterator = this.populators.iterator();

        while (iterator.hasNext()) {
            StructureGenerator generator = (StructureGenerator)iterator.next();
            // Runs the same populate call as getChunk, but with each entry cast to
            // StructureGenerator.
            generator.populate(this, this.world, chunkX, chunkZ, (BlockState[])null);
        }
    }

    @Override
    public Chunk getChunkAt(BlockPos pos) {
        // The arithmetic shift rounds toward negative infinity, so x -1 maps to chunk -1 and x 31
        // to chunk 1.
        return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /**
     * Eleven entries filled once in the static block and read by fixed index throughout the class.
     */
    private static final String[] lookupKeys;

    static {
        lookupKeys = new String[] {
                decode(""), decode(""), decode(""), decode(""), decode(""), decode(""),
                decode(""), decode(""), decode(""), decode(""), decode("")
        };
    }

    // XOR-decodes a string with a rotating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        while (i < chars.length) {
            int key;
            // The key depends on the position modulo 5, so position 7 uses the third key.
            switch (i % 5) {
                case 0:
                    key = 111;
                    break;
                case 1:
                    key = 34;
                    break;
                case 2:
                    key = 124;
                    break;
                case 3:
                    key = 18;
                    break;
                default:
                    key = 28;
            }

            chars[i] = (char) (chars[i] ^ key);
            ++i;
        }

        // Interning makes equal decoded strings share one instance.
        return (new String(chars)).intern();
    }
}
