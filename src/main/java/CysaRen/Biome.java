package CysaRen;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * A biome: registered under its id (0..255) with a name, temperature, rainfall and height, so the
 * biome map's ids lead back to it. A variant biome has the id of its base plus 128.
 */
public class Biome {
    private static final Biome[] BIOMES = new Biome[256];
    /** Noise biomes vary their plants and colors by across the world; the same in every world. */
    protected static final SimplexNoise PLANT_NOISE = new SimplexNoise(new Random(0L));

    public static final Biome OCEAN = new Biome(0).setClimate(0.5F, 0.5F).setHeight(new Vector2(-1.1F, 0.1F));
    public static final Biome PLAINS = new TemperateBiome(1).setHeight(new Vector2(0.1F, 0.05F));
    public static final Biome DESERT = new RandomFeatureDecorator(2).setClimate(1.8F, 0.0F).setHeight(new Vector2(0.1F, 0.05F));
    public static final Biome HILLS = new HillsBiome(3, false).setClimate(0.3F, 0.35F).setHeight(new Vector2(0.9F, 0.45F));
    public static final Biome FOREST = new VariantBiome(4, 0);
    public static final Biome TAIGA = new ForestBiome(5, 0).setClimate(0.3F, 0.75F).setHeight(new Vector2(0.2F, 0.25F));
    public static final Biome SWAMP = new GrassBiome(6).setClimate(0.75F, 0.95F).setHeight(new Vector2(-0.15F, 0.1F));
    public static final Biome RIVER = new Biome(7).setClimate(0.5F, 0.5F).setHeight(new Vector2(-0.6F, 0.0F));
    public static final Biome HELL = new SpawnTable(8).setClimate(1.8F, 0.0F);
    public static final Biome SKY = new Biome(9).setClimate(0.5F, 0.5F);
    public static final Biome ICE_PLAINS = new SnowyBiome(12, false).setClimate(0.0F, 0.55F).setHeight(new Vector2(0.1F, 0.05F));
    public static final Biome FROZEN_RIVER = new Biome(11).setClimate(0.0F, 0.55F).setHeight(new Vector2(-0.6F, 0.0F));
    public static final Biome ICE_MOUNTAINS = new Biome(13).setClimate(0.0F, 0.55F).setHeight(new Vector2(0.5F, 0.35F));
    public static final Biome MUSHROOM_ISLAND = new ClearingBiome(14).setClimate(0.85F, 1.0F).setHeight(new Vector2(0.25F, 0.3F));
    public static final Biome MUSHROOM_SHORE = new ClearingBiome(15).setClimate(0.85F, 1.0F).setHeight(new Vector2(0.0F, 0.03F));
    public static final Biome BEACH = new ResetState(16).setClimate(0.7F, 0.45F).setHeight(new Vector2(0.0F, 0.03F));
    public static final Biome DESERT_HILLS = new Biome(17).setClimate(1.8F, 0.0F).setHeight(new Vector2(0.5F, 0.35F));
    public static final Biome JUNGLE = new JungleBiome(21, false).setClimate(0.9F, 0.85F);
    public static final Biome JUNGLE_HILLS = new JungleBiome(22, false).setClimate(0.9F, 0.85F).setHeight(new Vector2(0.5F, 0.35F));
    public static final Biome PLAINS_FOREST = new JungleBiome(23, true).setClimate(0.9F, 0.75F);
    public static final Biome DEEP_OCEAN = new Biome(24).setClimate(0.5F, 0.5F).setHeight(new Vector2(-1.7F, 0.1F));
    public static final Biome BIRCH_FOREST = new VariantBiome(27, 2);
    public static final Biome BIRCH_FOREST_HILLS = new VariantBiome(28, 2).setHeight(new Vector2(0.5F, 0.35F));
    public static final Biome ROOFED_FOREST = new VariantBiome(29, 3);
    public static final Biome TUNDRA = new Biome(30).setClimate(-0.4F, 0.45F).setHeight(new Vector2(0.2F, 0.25F));
    public static final Biome SAVANNA = new Biome(35).setClimate(1.3F, 0.0F).setHeight(new Vector2(0.1F, 0.05F));
    public static final Biome MESA = new Biome(37).setClimate(1.8F, 0.0F);

    static {
        // the variant of each biome that has one sits at its id plus 128
        for (Biome biome : new Biome[] {PLAINS, HILLS, FOREST, TAIGA, ICE_PLAINS, JUNGLE, JUNGLE_HILLS, BIRCH_FOREST, BIRCH_FOREST_HILLS, ROOFED_FOREST}) {
            biome.createMutation(biome.id + 128);
        }
        new TerrainSurfaceBuilder(SAVANNA.id + 128, SAVANNA);
    }

    public final int id;
    public String biomeName = "";
    public float temperature = 0.5F;
    public float rainfall = 0.5F;
    public float baseHeight = 0.15F;
    public float heightVariation = 0.25F;
    public int color;
    /** The color drawn for the biome where it is shaded; half as bright as its color. */
    public int shadeColor;
    public int fillColor;
    public int grassColor;
    public int foliageColor;
    public int fogColor;
    /** The color the biome's water is tinted with; white leaves it as it is. */
    public int baseColor = 16777215;
    /** The {@link TypeLabel} entries of the monsters and of the peaceful creatures that spawn in the biome. */
    protected List monsterSpawns = Lists.newArrayList();
    protected List passiveSpawns = Lists.newArrayList();
    /** The {@link TypeLabel} entries of the ambient creatures and of the water creatures of the biome. */
    protected List ambientSpawns = Lists.newArrayList();
    protected List waterSpawns = Lists.newArrayList();
    /** Places the biome's ores, plants and features; subclasses set its counts. */
    public WorldDecorator decorator = new WorldDecorator();
    /** The tree the biome grows where it names no other. */
    protected AbstractTargetGoal treeFeature = new BirchTreeFeature(false);
    /** The tall plants some biomes scatter themselves; they set its kind before each use. */
    protected static final ClusterGenerator doublePlantFeature = new ClusterGenerator();
    /** The blocks the surface of a column is laid with: the top block (with its metadata) over filler. */
    public BlockState topBlock = Blocks.grass;
    public int topMeta;
    public BlockState fillerBlock = Blocks.dirt;
    /** The block the terrain is made of below its surface layers, and the one that fills it up to the sea. */
    public BlockState stoneBlock = Blocks.stone;
    public BlockState waterBlock = Blocks.water;
    /** The height of the sea the terrain is filled with water up to; this project's own value. */
    protected static final int SEA_LEVEL = 63;

    public Biome(int id) {
        this.id = id;
        BIOMES[id] = this;
    }

    /** The biome registered under the id, or null where none is. */
    public static Biome getById(int id) {
        return id >= 0 && id < BIOMES.length ? BIOMES[id] : null;
    }

    /** Whether rain falls in the biome: dry biomes have no rainfall. */
    public boolean canRain() {
        return this.rainfall > 0.0F;
    }

    public Biome setClimate(float temperature, float rainfall) {
        this.temperature = temperature;
        this.rainfall = rainfall;
        return this;
    }

    public Biome setHeight(Vector2 height) {
        this.baseHeight = height.posX;
        this.heightVariation = height.posY;
        return this;
    }

    protected Biome setColor(int color, boolean shaded) {
        this.color = color;
        this.shadeColor = shaded ? (color & 16711422) >> 1 : color;
        return this;
    }

    public Biome setFillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public Biome setGrassColor(int color) {
        this.grassColor = color;
        return this;
    }

    public Biome setFogColor(int color) {
        this.fogColor = color;
        return this;
    }

    public Biome setName(String name) {
        this.biomeName = name;
        return this;
    }

    /** The spawn entries of the kind of creature in this biome; kinds the biome lists none of get none. */
    public List getSpawns(CreatureType type) {
        if (type == CreatureType.MONSTER) {
            return this.monsterSpawns;
        }
        if (type == CreatureType.AMBIENT) {
            return this.ambientSpawns;
        }
        return type == CreatureType.CREATURE ? this.passiveSpawns : Collections.emptyList();
    }

    /** Decorates the chunk area whose corner is at pos. */
    public void decorate(World world, Random random, BlockPos pos) {
        this.decorator.decorateChunk(world, random, this, pos);
    }

    /** The colour grass is tinted in the biome at pos: looked up in the grass colour table by the biome's warmth and wetness. */
    public int getGrassColor(BlockPos pos) {
        double temperature = MathHelper.clamp(this.temperature, 0.0F, 1.0F);
        double rainfall = MathHelper.clamp(this.rainfall, 0.0F, 1.0F);
        return ColorLookup.lookup(temperature, rainfall);
    }

    /** The colour leaves are tinted in the biome at pos: looked up in the foliage colour table by warmth and wetness. */
    public int getFoliageColor(BlockPos pos) {
        double temperature = MathHelper.clamp(this.temperature, 0.0F, 1.0F);
        double rainfall = MathHelper.clamp(this.rainfall, 0.0F, 1.0F);
        return FoliageColorTable.getColor(temperature, rainfall);
    }

    /** Lays the surface of the world column x, z of the chunk's blocks: the biome's own pick of surface, then {@link #generateBiomeTerrain}. */
    public void genTerrainBlocks(World world, Random random, BlockState[] blocks, byte[] metas, int x, int z, double noise) {
        this.generateBiomeTerrain(world, random, blocks, metas, x, z, noise);
    }

    /**
     * Lays the column x, z (world coordinates) of the chunk's blocks, indexed (z * 16 + x) * height + y: bedrock
     * at the bottom, and under each opening in the stone a few layers of filler topped with the top block where
     * it lies above the sea, filler below it; the noise sets how deep the layers go, a negative depth leaves
     * stone bare. Holes in the stone below the sea level are filled with water.
     */
    public void generateBiomeTerrain(World world, Random random, BlockState[] blocks, byte[] metas, int x, int z, double noise) {
        BlockState top = this.topBlock;
        int meta = this.topMeta;
        BlockState filler = this.fillerBlock;
        int run = -1;
        int layers = (int) (noise / 3.0D + 2.75D + random.nextDouble() * 0.5D);
        int height = blocks.length / 256;
        for (int y = height - 1; y >= 0; --y) {
            int index = ((z & 15) * 16 + (x & 15)) * height + y;
            if (y <= random.nextInt(4)) {
                blocks[index] = Blocks.bedrock;
                continue;
            }
            BlockState block = blocks[index];
            if (block == null || block.getMaterial() == Material.AIR) {
                run = -1;
            } else if (block == this.stoneBlock) {
                if (run == -1) {
                    if (layers <= 0) {
                        top = null;
                        meta = 0;
                        filler = this.stoneBlock;
                    } else if (y >= SEA_LEVEL - 4 && y <= SEA_LEVEL + 1) {
                        top = this.topBlock;
                        meta = this.topMeta;
                        filler = this.fillerBlock;
                    }
                    if (y < SEA_LEVEL && top == null) {
                        top = this.waterBlock;
                        meta = 0;
                    }
                    run = layers;
                    if (y >= SEA_LEVEL - 1) {
                        blocks[index] = top;
                        metas[index] = (byte) meta;
                    } else {
                        blocks[index] = filler;
                    }
                } else if (run > 0) {
                    --run;
                    blocks[index] = filler;
                }
            }
        }
    }

    /** Makes and registers under id the variant of this biome: by default one that copies it, a little higher and rougher. */
    protected Biome createMutation(int id) {
        return new DelegatingFeature(id, this);
    }

    /** The tree grown at one of the decorator's tree attempts. */
    public AbstractTargetGoal getRandomTree(Random random) {
        return this.treeFeature;
    }

    /** The plant scattered at one of the decorator's grass attempts: plain grass (scatter type 1). */
    public WorldGenerator getRandomGrassFeature(Random random) {
        return new BlockScatterFeature(1);
    }

    /** The name of the flower kind set at one of the decorator's flower attempts (see {@link ResourceKey}). */
    public String pickRandomFlower(Random random, BlockPos pos) {
        return random.nextInt(4) > 0 ? BiomeNames.DEFAULT_BLOCK_NAMES[0] : BiomeNames.BLOCK_NAMES[0];
    }

    public Class getBiomeClass() {
        return this.getClass();
    }

    /** Whether this is the variant of another biome. */
    public boolean isMutated() {
        return this.id >= 128;
    }
}
