/*
 * Builds one chunk's dungeon: a BranchingStructure starts two blocks into the chunk (chunk 3 gives
 * block 50), adds its children, then bounds merge and height is randomized.
 */
package CysaRen;

import java.util.Random;

public class DungeonLevel extends ModelGroup {
	public DungeonLevel() {
	}

	public DungeonLevel(World world, Random random, int chunkX, int chunkZ) {
		super(chunkX, chunkZ);
		BranchingStructure start = new BranchingStructure(0, random, (chunkX << 4) + 2, (chunkZ << 4) + 2);
		this.children.add(start);
		start.buildComponent(start, this.children, random);
		this.mergeChildBounds();
		this.randomizeOffsetY(world, random, 10);
	}
}
