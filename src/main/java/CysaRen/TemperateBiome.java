package CysaRen;

import java.util.Random;

public class TemperateBiome extends Biome {

	protected boolean extraTrees;

	protected TemperateBiome(int id) {
		super(id);

		setClimate(0.8F, 0.4F);

		this.monsterSpawns.add(new TypeLabel(
				Expirable.class, 5, 2, 6));

		this.decorator.treeAttemptCount = -999;
		this.decorator.flowerCount = 4;
		this.decorator.grassCount = 10;
	}

	@Override
	public String pickRandomFlower(Random random, BlockPos pos) {

		if (PLANT_NOISE.noise(pos.getX() / 200.0D,
				pos.getZ() / 200.0D) < -0.8D) {

			return BiomeNames.BLOCK_NAMES[(4 + random.nextInt(4))];
		}

		if (random.nextInt(3) > 0) {

			int j1 = random.nextInt(3);

			return j1 == 0 ? BiomeNames.BLOCK_NAMES[0]
					: j1 == 1 ? BiomeNames.BLOCK_NAMES[3]
							: BiomeNames.BLOCK_NAMES[8];
		}

		return BiomeNames.DEFAULT_BLOCK_NAMES[0];
	}

	@Override
	public void decorate(World world, Random random, BlockPos pos) {

		double d0 = PLANT_NOISE
				.noise((pos.getX() + 8) / 200.0D,
						(pos.getZ() + 8) / 200.0D);

		if (d0 < -0.8D) {

			this.decorator.flowerCount = 15;
			this.decorator.grassCount = 5;
		} else {

			this.decorator.flowerCount = 4;
			this.decorator.grassCount = 10;

			doublePlantFeature.setBlockId(2);

			for (int i = 0; i < 7; i++) {

				int xOffset = random.nextInt(16) + 8;
				int zOffset = random.nextInt(16) + 8;

				int y = random.nextInt(world.getHeight(pos.offset(xOffset, 0, zOffset)).getY() + 32);

				doublePlantFeature.generate(world, random, pos.offset(xOffset, y, zOffset));
			}
		}

		if (this.extraTrees) {

			doublePlantFeature.setBlockId(0);

			for (int i = 0; i < 10; i++) {

				int xOffset = random.nextInt(16) + 8;
				int zOffset = random.nextInt(16) + 8;

				int y = random.nextInt(world.getHeight(pos.offset(xOffset, 0, zOffset)).getY() + 32);

				doublePlantFeature.generate(world, random, pos.offset(xOffset, y, zOffset));
			}
		}

		super.decorate(world, random, pos);
	}

	@Override
	protected Biome createMutation(int id) {

		TemperateBiome variant = new TemperateBiome(id);

		variant.setName(biomeName);

		variant.extraTrees = true;

		variant.setGrassColor(9286496);
		variant.foliageColor = 14273354;

		return variant;
	}
	
	private static final String biomeName;
	// The name is stored XOR-ed with a repeating five-value key.
	static {
		char[] chars = "".toCharArray();
		int len = chars.length;
		int i = 0;
		while (i < len) {
			char c = chars[i];
			int key;
			switch (i % 5) {
				case 0: 
					key = 'S';
					break;
				case 1: 
					key = 'r';
					break;
				case 2: 
					key = '\u0003';
					break;
				case 3: 
					key = ',';
					break;
				default:
					key = '*';
					break;
			} 
			chars[i] = (char)(c ^ key);
			
			i++;
		}
		biomeName = new String(chars).intern();
	}
}
