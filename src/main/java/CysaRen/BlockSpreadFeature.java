/*
 * Scatters one block state at up to 64 random spots around a centre, keeping only spots the world
 * accepts and where the block can stay; setBlockAndFlags swaps the state and flags between runs,
 * and blockFlags stays 0 until it is called.
 */
package CysaRen;

import java.util.Random;

public class BlockSpreadFeature extends WorldGenerator {
	private BlockState block;
	private int blockFlags;

	public BlockSpreadFeature(BlockState block) {
		this.block = block;
	}

	public void setBlockAndFlags(BlockState block, int flags) {
		this.block = block;
		this.blockFlags = flags;
	}

	@Override
	public boolean generate(World world, Random random, BlockPos pos) {

		for (int i = 0; i < 64; i++) {

			// Each coordinate is a difference of two draws, so x and z fall in -7..7 and y in
			// -3..3, peaked at zero.
			BlockPos blockPos = pos.offset(random.nextInt(8)
					- random.nextInt(8), random.nextInt(4)
					- random.nextInt(4), random.nextInt(8)
					- random.nextInt(8));

			if (world.isValidPosition(blockPos)
					&& (!world.dimension.hasNoSky() || blockPos.getY() < 255)
					&& this.block.canStay(world, blockPos)) {

				world.setBlockState(blockPos, this.block,
						this.blockFlags, 2);
			}
		}

		return true;
	}
}
