package CysaRen;

import java.util.Random;

public class RandomFeatureDecorator extends Biome {
	public RandomFeatureDecorator(int id) {
		super(id);
		this.monsterSpawns.clear();
		this.topBlock = Blocks.stone;
		this.fillerBlock = Blocks.stone;
		this.decorator.treeAttemptCount = -999;

		this.decorator.pumpkinCount = 2;
		this.decorator.lavaLakeCount = 50;
		this.decorator.clusterCount = 10;

		monsterSpawns.clear();
	}

	@Override
	public void decorate(World world, Random random, BlockPos pos) {
		super.decorate(world, random, pos);

		if(random.nextInt(1000) == 0) {
			//Find highest solid block at x, z
			pos = world.getHighestBlock(pos.offset(random.nextInt(16) + 8, 0, random.nextInt(16) + 8)).stepUp();
			new OreFeature().decorate(world, random, pos);
		}

	}
}
