/*
 * Declares world queries and updates: chunk lookup and loaded checks by chunk coordinates or block
 * position, entity search by creature type, remote and sky flags, difficulty, dirty marking by
 * column, and a tick.
 */
package CysaRen;

import java.util.List;

public interface WorldAccess {
	boolean isChunkLoaded(int chunkX, int chunkZ);

	Chunk getChunk(int chunkX, int chunkZ);

	Chunk getChunkAt(BlockPos pos);

	Chunk getHeightmap(int chunkX, int chunkZ);

	void copyRegion(WorldAccess view, int width, int height);

	boolean canPlaceAt(boolean flag, ChatListener listener);

	boolean isRemote();

	boolean hasSky();

	String getName();

	List findEntities(CreatureType type, BlockPos pos);

	BlockPos getProperty(World world, String name, BlockPos pos);

	int getDifficulty();

	void markDirty(int x, int z);

	void tick();
}
