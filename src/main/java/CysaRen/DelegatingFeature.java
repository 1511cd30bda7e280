/*
 * Builds a biome variant from an existing one: the constructor copies the basis biome's climate,
 * blocks, colors and spawn lists into this biome, appends a decoded suffix to its name and raises
 * its height settings. Afterwards decoration, terrain generation, tree choice, grass and foliage
 * colors and the biome class are all forwarded to the stored basis.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.Random;

public class DelegatingFeature extends Biome {
	
	/**
	 * The basis biome that every overridden method forwards to; set once in the constructor.
	 */
	protected Biome delegate;

	private static final String suffix;
	static {
		// XOR-decode the stored suffix
		char[] chars = "".toCharArray();
		// The key repeats every five characters by position, so character 7 uses the key for
		// position 2, which is 39.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 57;
				break;
			case 1:
				key = 12;
				break;
			case 2:
				key = 39;
				break;
			case 3:
				key = 125;
				break;
			default:
				key = 45;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// This runs once at class load, so the suffix is ready before any constructor appends it
		// to a name.
		suffix = new String(chars).intern();
	}
	
	public DelegatingFeature(int id, Biome basis) {
		super(id);
		delegate = basis;
		shadeColor = basis.shadeColor;
		biomeName = basis.biomeName + suffix;
		temperature = basis.temperature;
		rainfall = basis.rainfall;
		color = basis.color;
		baseHeight = basis.baseHeight;
		heightVariation = basis.heightVariation;
		topBlock = basis.topBlock;
		fillerBlock = basis.fillerBlock;
		stoneBlock = basis.stoneBlock;
		waterBlock = basis.waterBlock;
		// Spawn lists are copied into new lists, so adding or removing entries here leaves the
		// basis biome's lists unchanged.
		monsterSpawns = Lists.newArrayList(basis.monsterSpawns);
		passiveSpawns = Lists.newArrayList(basis.passiveSpawns);
		topBlock = basis.topBlock;
		fillerBlock = basis.fillerBlock;
		// These lines replace the values copied earlier, so a basis with baseHeight 0.1 and
		// heightVariation 0.3 ends at 0.2 and 0.5.
		baseHeight = basis.baseHeight + 0.1f;
		heightVariation = basis.heightVariation + 0.2f;
		
	}
	
	@Override
	public void decorate(World world, Random random, BlockPos pos)
	{
		// The basis's decorator runs, but this biome is passed in, so decoration reads this
		// biome's settings.
		delegate.decorator.decorateChunk(world, random, this, pos);
	}

	@Override
	public void genTerrainBlocks(World world, Random random, BlockState[] blocks, byte[] metadata, int width, int length, double height)
	{
		delegate.genTerrainBlocks(world, random, blocks, metadata, width, length, height);
	}
	
	@Override
	public AbstractTargetGoal getRandomTree(Random random) {
		return delegate.getRandomTree(random);
	}

	@Override
	public int getGrassColor(BlockPos pos) {
		return delegate.getGrassColor(pos);
	}

	@Override
	public int getFoliageColor(BlockPos pos) {
		return delegate.getFoliageColor(pos);
	}

	@Override
	public Class getBiomeClass() {
		return delegate.getBiomeClass();
	}
	
}
