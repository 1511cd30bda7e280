/*
 * Configures a forest biome whose spawns, decorator counts, tree choice, surface blocks and
 * mutation all depend on an integer variant, with variants 1 and 2 sharing a denser setup. The
 * constructor sets the decorator counts that the base decoration reads later. decorate places
 * extra features, then hands off to super. genTerrainBlocks picks the top and filler blocks before
 * generating the base terrain. The generators in the static fields are built once and shared by
 * every instance.
 */
package CysaRen;

import java.util.Random;

public class ForestBiome extends Biome
{
    private static final OreVeinGenerator FOREST_TREE;
    private static final GrassType DEAD_GRASS;
    private static final GrassType TALL_GRASS;
	/**
	 * Forest variant; variants 1 and 2 use the denser tree setup.
	 */
	private int variant;
    private static final String MUTANT_NAME;
    private static final FallbackGrass fallbackGrass;
    private static final EmptyFeature empty;

	public ForestBiome(int id, int type) {
		super(id);
		this.variant = type;
		this.monsterSpawns.add(new TypeLabel(Passenger.class, 8, 4, 4));
		// The tree attempt count is the same for every variant; only the plant counts below
		// differ.
		this.decorator.treeAttemptCount = 10;

		if (variant == 1 || variant == 2) {
			this.decorator.grassCount = 7;
			this.decorator.flowerCount = 1;
			this.decorator.mushroomCount = 3;
		} else {
			this.decorator.grassCount = 1;
			this.decorator.mushroomCount = 1;
		}
	}

	/**
	 * Gets a WorldGen appropriate for this biome.
	 */
	@Override
	public AbstractTargetGoal getRandomTree(Random random) {
		// For variants 1 and 2 this branch is taken one time in three. Variant 2 then always gets
		// DEAD_GRASS, while variant 1 gets it only one time in 13, so its overall chance is 1 in
		// 39.
		if (this.variant == 1 || this.variant == 2) {
			if (random.nextInt(3) == 0) {
				return (variant == 2 || random.nextInt(13) == 0) ? DEAD_GRASS : TALL_GRASS ;
			}
		}

		// Other variants, and the two out of three misses above, get empty one time in three and
		// fallbackGrass otherwise.
		return random.nextInt(3) == 0 ? empty : fallbackGrass;
	}

	/**
	 * Picks a scatter generator: type 2 four times in five, else type 1.
	 */
	@Override
	public WorldGenerator getRandomGrassFeature(Random random) {
		return random.nextInt(5) > 0 ?
				new BlockScatterFeature(2) :
				new BlockScatterFeature(1);
	}

	@Override
	public void decorate(World world, Random rand, BlockPos blockVector) {

		if (this.variant == 1 || this.variant == 2) {
			// Places 0 to 2 extra FOREST_TREE features. Each goes at the surface height of a
			// random column offset 8 to 23 blocks in x and z.
			int count = rand.nextInt(3);

			for (int i = 0; i < count; ++i) {
				BlockPos offset = blockVector.offset(rand.nextInt(16) + 8, 0, rand.nextInt(16) + 8);
				BlockPos target = world.getHeight(offset);
				FOREST_TREE.generate(world, rand, target);
			}
		}

		// The shared doublePlantFeature is set to id 3 before the seven attempts below use it.
		doublePlantFeature.setBlockId(3);

		for (int i = 0; i < 7; ++i) {
			int x = rand.nextInt(16) + 8;
			int z = rand.nextInt(16) + 8;
			BlockPos offset = blockVector.offset(x, 0, z);
			// y is drawn from 0 up to the surface y plus 31. For example, a surface at 64 gives 0
			// to 95. nextInt needs that bound to be positive.
			int y = rand.nextInt(world.getHeight(offset).getY() + 32);
			BlockPos vec = blockVector.offset(x, y, z);
			doublePlantFeature.generate(world, rand, vec);
		}

		// The base decoration runs last, using the counts set in the constructor.
		super.decorate(world, rand, blockVector);
	}

	/**
	 * For variants 1 and 2, picks the top and filler blocks from the noise value
	 * before the base terrain is generated.
	 */
	@Override
	public void genTerrainBlocks(World world, Random random, BlockState[] blockArray, byte[] biomeIndexArray, int worldX, int worldZ, double noiseVal) {

		if (this.variant == 1 || this.variant == 2) {
			topBlock = Blocks.STONE;
			topMeta = 0;
			fillerBlock = Blocks.DIRT;
			// For example, noise 2.0 gives DIRT with the ALIAS meta, noise 0 gives DIRT with the
			// SPECIAL meta, and noise -1 leaves STONE with meta 0.
			if (noiseVal > 1.75D) {
				topBlock = Blocks.DIRT;
				topMeta = BiomeTypes.ALIAS.getIndex();
			} else if (noiseVal > -0.95D) {
				topBlock = Blocks.DIRT;
				topMeta = BiomeTypes.SPECIAL.getIndex();
			}
		}

		generateBiomeTerrain(world, random, blockArray, biomeIndexArray, worldX, worldZ, noiseVal);
	}

	/**
	 * Creates the mutated biome; only a biome in the forest biome's category
	 * gets the variant 2 mutant.
	 */
	@Override
	protected Biome createMutation(int id) {
		// Only a biome in TAIGA's biome class mutates into variant 2, and the mutant keeps this
		// biome's base height and height variation.
		return this.getBiomeClass() == Biome.TAIGA.getBiomeClass()
				? (new ForestBiome(id, 2))
					.setColor(5858897, true)
					.setName(MUTANT_NAME)
					.setFogColor(5159473)
					.setClimate(0.25F, 0.8F)
					.setHeight((new Vector2(this.baseHeight, this.heightVariation)))
				: super.createMutation(id);
	}

	static {
		MUTANT_NAME = "".intern();

		empty = new EmptyFeature();
		fallbackGrass = new FallbackGrass(false);
		TALL_GRASS = new GrassType(false, false);
		DEAD_GRASS = new GrassType(false, true);
		FOREST_TREE = new OreVeinGenerator(Blocks.ORE_BLOCK, 0);
	}
}
