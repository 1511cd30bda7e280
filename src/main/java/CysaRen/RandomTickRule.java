/*
 * Declares checks for random and flagged spawning at a block position, plus a random-tick action.
 */
package CysaRen;

import java.util.Random;

public interface RandomTickRule {
	public boolean canSpawnRandom(World world, Random random, BlockPos pos);
	public boolean canSpawn(World world, BlockPos pos, boolean flag);
	public void randomTick(World world, Random random, BlockPos pos);
}
