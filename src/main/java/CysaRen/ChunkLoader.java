package CysaRen;

/**
 * Loads chunks of a world from its save and saves them back.
 */
public interface ChunkLoader {
    Chunk getChunk(World world, int x, int z);

    void saveChunk(World world, Chunk chunk);

    void unloadChunk(World world, Chunk chunk);

    void onTick();

    void flushAll();
}
