package CysaRen;

import java.util.Random;

public class JungleBiome extends Biome {
	private boolean generateLargeTrees;

	public JungleBiome(int idIn, boolean generateLargeTree) {
		super(idIn);
		this.generateLargeTrees = generateLargeTree;
		if (this.generateLargeTrees) {
			this.decorator.treeAttemptCount = 2;
		} else {
			this.decorator.treeAttemptCount = 50;
		}

		try {
			this.decorator.grassCount = 25;
			this.decorator.flowerCount = 4;
			if (!this.generateLargeTrees) {
				this.passiveSpawns.add(new TypeLabel(Passenger.class, 2, 1, 1));
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}

		this.monsterSpawns.add(new TypeLabel(Passenger.class, 10, 4, 4));
	}

	@Override
	public AbstractTargetGoal getRandomTree(Random rand) {
		if (rand.nextInt(10) == 0) {
			return this.treeFeature;
		} else if (rand.nextInt(2) == 0) {
			return new BlobPlacer(3, 0);
		} else {
			return (AbstractTargetGoal) (!this.generateLargeTrees && rand.nextInt(3) == 0
					? new MegaTreeFeature(false, 10, 20, 3, 3)
					: new BirchTreeFeature(false, 4 + rand.nextInt(7), 3, 3, true));
		}
	}

	@Override
	public WorldGenerator getRandomGrassFeature(Random rand) {
		return (WorldGenerator) (rand.nextInt(4) == 0 ? new BlockScatterFeature(2) : new BlockScatterFeature(1));
	}

	@Override
	public void decorate(World worldIn, Random rand, BlockPos pos) {
		super.decorate(worldIn, rand, pos);
		int i = rand.nextInt(16) + 8;
		int j = rand.nextInt(16) + 8;
		int k = rand.nextInt(worldIn.getHeight(pos.offset(i, 0, j)).getY() * 2);
		(new PatchFeature()).generate(worldIn, rand, pos.offset(i, k, j));
		ClimbingVineFeature clusterFeature = new ClimbingVineFeature();

		for (int l = 0; l < 50; ++l) {
			int i1 = rand.nextInt(16) + 8;
			int j1 = 128;
			int k1 = rand.nextInt(16) + 8;
			clusterFeature.generate(worldIn, rand, pos.offset(i1, 128, k1));
		}

	}
}
