/*
 * Sets a biome's decorator counts, colors and passive spawn. During terrain generation it may turn
 * the topmost non-cutout block of a column into water at height 62, and where noise is low it also
 * puts a lily pad above that water. Grass color switches between two values based on PLANT_NOISE
 * at the block position, while foliage color is constant.
 */
package CysaRen;

import java.util.Random;

public class GrassBiome extends Biome {

	protected GrassBiome(int id) {
		super(id);
		this.decorator.treeAttemptCount = 2;
		this.decorator.grassCount = 1;
		this.decorator.flowerCount = 1;
		this.decorator.mushroomCount = 8;
		this.decorator.lavaLakeCount = 10;
		this.decorator.pumpkinCount = 1;
		this.decorator.clusterCount = 4;
		this.decorator.reedCount = 0;
		this.decorator.bigMushroomCount = 0;
		this.decorator.clayCount = 5;
		this.baseColor = 14745518;
		this.passiveSpawns.add(new TypeLabel(MobEntity.class, 1, 1, 1));
	}

	@Override
	public AbstractTargetGoal getRandomTree(Random rand) {
		return treeFeature;
	}

	@Override
	public int getGrassColor(BlockPos pos) {
		// Noise is sampled at scale 0.0225. A value below -0.1 selects the first color; any other
		// value gives the same color that foliage uses.
		double noise = PLANT_NOISE.noise(pos.getX() * 0.0225, pos.getZ() * 0.0225);
		return noise < -0.1 ? 5011004 : 6975545;
	}

	@Override
	public int getFoliageColor(BlockPos pos) {
		return 6975545;
	}

	@Override
	public String pickRandomFlower(Random random, BlockPos pos) {
		return BiomeNames.names[1];
	}

	@Override
	public void genTerrainBlocks(World world, Random rand, BlockState[] blocks, byte[] ice, int x, int z, double noise) {
		// When Config.surfaceFlag is nonzero, the column scan stops at the first cutout block
		// instead of skipping past it.
		int sweden = Config.surfaceFlag;

		// A column is only changed where this noise is positive. Lily pads also need it to be
		// below 0.12, so only the range (0, 0.12) gets both water and a lily pad.
		double simplex = PLANT_NOISE.noise(x * 0.25, z * 0.25);
		if (simplex > 0.0) {
			int localX = x & 0xf;
			int localZ = z & 0xf;
			// blocks holds 256 columns of scale entries each, indexed as
			// (localZ*16+localX)*scale+localY. For example, x=17, z=3 with scale 256 gives
			// (3*16+1)*256+y = 12544+y.
			int scale = blocks.length / 256;
			for (int localY = 255; localY >= 0; --localY) {
				int block = (localZ * 16 + localX) * scale + localY;
				if (blocks[block] != null && blocks[block].getRenderState() == RenderStateBuilder.cutoutState) {
					if (sweden != 0) break;
					continue;
				}
				// The scan stops at the first non-cutout block at any height. That block is
				// replaced only if it sits at y 62 and is not already water. blocks[block+1] is
				// the entry one level higher in the same column.
				if (localY == 62 && blocks[block] != Blocks.WATER) {
					blocks[block] = Blocks.WATER;
					if (simplex < 0.12)
						blocks[block + 1] = Blocks.LILY_PAD;
				}
				break;
			}
		}

		// Default surface generation always runs, after any water edit.
		this.generateBiomeTerrain(world, rand, blocks, ice, x, z, noise);
	}
}
