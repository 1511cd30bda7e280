package CysaRen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

// The chunks a server world holds: kept while in use, read from the save or else generated and
// populated once their neighbours are there, saved back and dropped when no longer used.
public class ServerChunkProvider implements WorldAccess {
   private final BasePiece world;
   private final ChunkLoader loader;
   private final WorldAccess generator;
   private final Map chunks = new HashMap();
   private final List loadedChunks = new ArrayList();
   private final Set droppedChunks = new HashSet();
   // freshly generated chunks whose square with the next chunks east and south is not yet populated
   private final Set unpopulated = new HashSet();

   public ServerChunkProvider(BasePiece world, ChunkLoader loader, WorldAccess generator) {
      this.world = world;
      this.loader = loader;
      this.generator = generator;
   }

   private static long key(int chunkX, int chunkZ) {
      return (long)chunkX & 4294967295L | ((long)chunkZ & 4294967295L) << 32;
   }

   @Override
   public boolean isChunkLoaded(int chunkX, int chunkZ) {
      return this.chunks.containsKey(key(chunkX, chunkZ));
   }

   // loads (or generates) the chunk and keeps it until it is marked unused
   public Chunk markUsed(int chunkX, int chunkZ) {
      long key = key(chunkX, chunkZ);
      this.droppedChunks.remove(key);
      Chunk chunk = (Chunk)this.chunks.get(key);
      if (chunk == null) {
         chunk = this.loader.getChunk(this.world, chunkX, chunkZ);
         if (chunk == null) {
            chunk = this.generator.getChunk(chunkX, chunkZ);
            this.unpopulated.add(key);
         }
         this.chunks.put(key, chunk);
         this.loadedChunks.add(chunk);
         chunk.setLoaded(true);
         this.populate(chunkX, chunkZ);
         this.populate(chunkX - 1, chunkZ);
         this.populate(chunkX, chunkZ - 1);
         this.populate(chunkX - 1, chunkZ - 1);
      }
      return chunk;
   }

   private void populate(int chunkX, int chunkZ) {
      long key = key(chunkX, chunkZ);
      if (this.unpopulated.contains(key) && this.isChunkLoaded(chunkX, chunkZ) && this.isChunkLoaded(chunkX + 1, chunkZ) && this.isChunkLoaded(chunkX, chunkZ + 1) && this.isChunkLoaded(chunkX + 1, chunkZ + 1)) {
         this.unpopulated.remove(key);
         this.copyRegion(this, chunkX, chunkZ);
      }
   }

   // queues the chunk to be saved and dropped on a later tick
   public void markUnused(int chunkX, int chunkZ) {
      this.droppedChunks.add(key(chunkX, chunkZ));
   }

   @Override
   public Chunk getChunk(int chunkX, int chunkZ) {
      Chunk chunk = (Chunk)this.chunks.get(key(chunkX, chunkZ));
      return chunk != null ? chunk : this.markUsed(chunkX, chunkZ);
   }

   @Override
   public Chunk getChunkAt(BlockPos pos) {
      return this.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
   }

   @Override
   public Chunk getHeightmap(int chunkX, int chunkZ) {
      return this.getChunk(chunkX, chunkZ);
   }

   @Override
   public void copyRegion(WorldAccess view, int chunkX, int chunkZ) {
      this.generator.copyRegion(view, chunkX, chunkZ);
   }

   // saves the loaded chunks: all of them, or up to 24 at a time
   @Override
   public boolean canPlaceAt(boolean all, ChatListener listener) {
      int saved = 0;
      for (int i = 0; i < this.loadedChunks.size(); ++i) {
         Chunk chunk = (Chunk)this.loadedChunks.get(i);
         this.saveChunk(chunk);
         if (!all && ++saved == 20) {
            return false;
         }
      }
      return true;
   }

   private void saveChunk(Chunk chunk) {
      chunk.setLastSaveTime(this.world.getTotalTime());
      this.loader.saveChunk(this.world, chunk);
   }

   public void flush() {
      this.loader.flushAll();
   }

   // saves and drops up to eighty of the chunks marked unused, unless saving is off
   @Override
   public void tick() {
      if (!this.world.suspended) {
         Iterator iterator = this.droppedChunks.iterator();
         for (int count = 0; count < 80 && iterator.hasNext(); ++count) {
            Long key = (Long)iterator.next();
            iterator.remove();
            Chunk chunk = (Chunk)this.chunks.remove(key);
            if (chunk != null) {
               chunk.setLoaded(false);
               this.saveChunk(chunk);
               this.loader.unloadChunk(this.world, chunk);
               this.loadedChunks.remove(chunk);
            }
         }
         this.loader.onTick();
      }
      this.generator.tick();
   }

   @Override
   public boolean isRemote() {
      return this.generator.isRemote();
   }

   @Override
   public boolean hasSky() {
      return this.generator.hasSky();
   }

   @Override
   public String getName() {
      return "Server chunks: " + this.chunks.size() + ", to unload: " + this.droppedChunks.size();
   }

   @Override
   public List findEntities(CreatureType type, BlockPos pos) {
      return this.generator.findEntities(type, pos);
   }

   @Override
   public BlockPos getProperty(World world, String name, BlockPos pos) {
      return this.generator.getProperty(world, name, pos);
   }

   // the number of chunks held
   @Override
   public int getDifficulty() {
      return this.chunks.size();
   }

   @Override
   public void markDirty(int chunkX, int chunkZ) {
      this.generator.markDirty(chunkX, chunkZ);
   }
}
