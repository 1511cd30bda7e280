package CysaRen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The chunks of the client's world: those the server sent, kept until it says to drop them. A chunk the client
 * does not hold reads as an empty one. The client neither generates nor saves chunks.
 */
public class ChunkProvider implements WorldAccess {
    private final World world;
    private final Map chunks = new HashMap();
    private final List loadedChunks = new ArrayList();
    private final Set queuedUnloads = new HashSet();

    public ChunkProvider(World world) {
        this.world = world;
    }

    private static long key(int chunkX, int chunkZ) {
        return (long) chunkX & 4294967295L | ((long) chunkZ & 4294967295L) << 32;
    }

    /** Makes an empty chunk at the place for the server's data to fill. */
    public Chunk loadChunk(int chunkX, int chunkZ) {
        long key = key(chunkX, chunkZ);
        this.queuedUnloads.remove(key);
        Chunk chunk = new Chunk(this.world, chunkX, chunkZ);
        Chunk old = (Chunk) this.chunks.put(key, chunk);
        if (old != null) {
            this.loadedChunks.remove(old);
        }
        this.loadedChunks.add(chunk);
        chunk.setLoaded(true);
        return chunk;
    }

    /** Queues the chunk to be dropped at the next tick. */
    public void unloadChunk(int chunkX, int chunkZ) {
        this.queuedUnloads.add(key(chunkX, chunkZ));
    }

    @Override
    public boolean isChunkLoaded(int chunkX, int chunkZ) {
        return this.chunks.containsKey(key(chunkX, chunkZ));
    }

    @Override
    public Chunk getChunk(int chunkX, int chunkZ) {
        Chunk chunk = (Chunk) this.chunks.get(key(chunkX, chunkZ));
        return chunk != null ? chunk : new Chunk(this.world, chunkX, chunkZ);
    }

    @Override
    public Chunk getChunkAt(BlockPos pos) {
        return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    @Override
    public Chunk getHeightmap(int chunkX, int chunkZ) {
        return this.getChunk(chunkX, chunkZ);
    }

    /** The server populates chunks; here there is nothing to do. */
    @Override
    public void copyRegion(WorldAccess view, int chunkX, int chunkZ) {
    }

    /** Saves nothing: the client keeps no save. */
    @Override
    public boolean canPlaceAt(boolean all, ChatListener listener) {
        return true;
    }

    @Override
    public boolean isRemote() {
        return true;
    }

    @Override
    public boolean hasSky() {
        return !this.world.dimension.hasNoSky();
    }

    @Override
    public String getName() {
        return "Client chunks: " + this.chunks.size() + ", " + this.loadedChunks.size();
    }

    /** The server spawns the creatures; the client has none to offer. */
    @Override
    public List findEntities(CreatureType type, BlockPos pos) {
        return new ArrayList();
    }

    /** The client knows of no structures. */
    @Override
    public BlockPos getProperty(World world, String name, BlockPos pos) {
        return null;
    }

    @Override
    public int getDifficulty() {
        return this.loadedChunks.size();
    }

    /** The client rebuilds no structures. */
    @Override
    public void markDirty(int chunkX, int chunkZ) {
    }

    /** Drops the chunks queued by unloadChunk. */
    @Override
    public void tick() {
        for (Iterator iterator = this.queuedUnloads.iterator(); iterator.hasNext(); ) {
            Chunk chunk = (Chunk) this.chunks.remove(iterator.next());
            iterator.remove();
            if (chunk != null) {
                chunk.setLoaded(false);
                this.loadedChunks.remove(chunk);
            }
        }
    }
}
