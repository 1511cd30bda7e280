package CysaRen;

import com.google.common.collect.Lists;

import java.util.Random;

public class DelegatingFeature extends Biome {
	
	protected Biome delegate;

	private static final String suffix;
	static {
		// XOR-decode the stored suffix
		char[] chars = "".toCharArray();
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
		suffix = new String(chars).intern();
	}
	
	public DelegatingFeature(int id, Biome basis) {
		super(id);
		delegate = basis;
		setSnowing(basis.snowing, true);
		name = basis.name + suffix;
		temperature = basis.temperature;
		humidity = basis.humidity;
		color = basis.color;
		depth = basis.depth;
		scale = basis.scale;
		topBlock = basis.topBlock;
		fillerBlock = basis.fillerBlock;
		stoneBlock = basis.stoneBlock;
		waterBlock = basis.waterBlock;
		ambientSound = basis.ambientSound;
		monsterSpawns = Lists.newArrayList(basis.monsterSpawns);
		passiveSpawns = Lists.newArrayList(basis.passiveSpawns);
		creatures = Lists.newArrayList(basis.creatures);
		ambientSounds = Lists.newArrayList(basis.ambientSounds);
		topBlock = basis.topBlock;
		fillerBlock = basis.fillerBlock;
		depth = basis.depth + 0.1f;
		scale = basis.scale + 0.2f;
		
	}
	
	@Override
	public void decorate(World world, Random random, BlockPos pos)
	{
		delegate.decorator.decorateChunk(world, random, this, pos);
	}

	@Override
	public void genTerrainBlocks(World world, Random random, BlockState[] blocks, byte[] metadata, int width, int length, double height)
	{
		delegate.genTerrainBlocks(world, random, blocks, metadata, width, length, height);
	}
	
	@Override
	public float getSpacing() {
		return delegate.getSpacing();
	}

	@Override
	public AbstractTargetGoal getRandomTree(Random random) {
		return delegate.getRandomTree(random);
	}

	@Override
	public int getLimit(BlockPos pos) {
		return delegate.getLimit(pos);
	}

	@Override
	public int getMinimum(BlockPos pos) {
		return delegate.getMinimum(pos);
	}

	@Override
	public Class getType() {
		return delegate.getType();
	}

	@Override
	public boolean isCompatible(Biome biome) {
		return delegate.isCompatible(biome);
	}

	@Override
	public Settings getSettings() {
		return delegate.getSettings();
	}
	
}
