package CysaRen;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// Which players of a server world watch which chunks: each chunk within the view distance of a player has
// a tracker that keeps it loaded, sends it to them and collects its block changes until the next tick.
public class PlayerChunkMap {
   static final Logger LOGGER = LogManager.getLogger();
   final BasePiece chunkSource;
   // chunk key -> the chunk's tracker
   final Map ticketManager = new HashMap();
   final List chunkTrackers = new ArrayList();
   final List pendingTrackers = new ArrayList();
   // player -> the chunk x and z it was last placed at
   private final Map players = new HashMap();

   public PlayerChunkMap(BasePiece world) {
      this.chunkSource = world;
   }

   // both coordinates shifted into the unsigned range and packed into one key, as the trackers do
   static long key(int chunkX, int chunkZ) {
      return (long)chunkX + 2147483647L | (long)chunkZ + 2147483647L << 32;
   }

   private ChunkTracker getTracker(int chunkX, int chunkZ, boolean create) {
      ChunkTracker tracker = (ChunkTracker)this.ticketManager.get(key(chunkX, chunkZ));
      if (tracker == null && create) {
         tracker = new ChunkTracker(this, chunkX, chunkZ);
         this.ticketManager.put(key(chunkX, chunkZ), tracker);
         this.chunkTrackers.add(tracker);
      }
      return tracker;
   }

   private int viewDistance() {
      return this.chunkSource.server.getPlayerList().getViewDistance();
   }

   public void addPlayer(NamedTarget player) {
      int chunkX = MathHelper.floor(player.posX) >> 4;
      int chunkZ = MathHelper.floor(player.posZ) >> 4;
      this.players.put(player, new int[]{chunkX, chunkZ});
      int distance = this.viewDistance();
      for (int x = chunkX - distance; x <= chunkX + distance; ++x) {
         for (int z = chunkZ - distance; z <= chunkZ + distance; ++z) {
            this.getTracker(x, z, true).addWatcher(player);
         }
      }
   }

   public void removePlayer(NamedTarget player) {
      int[] at = (int[])this.players.remove(player);
      int distance = this.viewDistance();
      for (int x = at[0] - distance; x <= at[0] + distance; ++x) {
         for (int z = at[1] - distance; z <= at[1] + distance; ++z) {
            ChunkTracker tracker = this.getTracker(x, z, false);
            if (tracker != null) {
               tracker.removeWatcher(player);
            }
         }
      }
   }

   // after a player moved into another chunk: it stops watching the chunks left behind and starts on the new
   public void updateMovingPlayer(NamedTarget player) {
      int chunkX = MathHelper.floor(player.posX) >> 4;
      int chunkZ = MathHelper.floor(player.posZ) >> 4;
      int[] at = (int[])this.players.get(player);
      if (at[0] == chunkX && at[1] == chunkZ) {
         return;
      }
      int distance = this.viewDistance();
      for (int x = chunkX - distance; x <= chunkX + distance; ++x) {
         for (int z = chunkZ - distance; z <= chunkZ + distance; ++z) {
            if (Math.abs(x - at[0]) > distance || Math.abs(z - at[1]) > distance) {
               this.getTracker(x, z, true).addWatcher(player);
            }
         }
      }
      for (int x = at[0] - distance; x <= at[0] + distance; ++x) {
         for (int z = at[1] - distance; z <= at[1] + distance; ++z) {
            if (Math.abs(x - chunkX) > distance || Math.abs(z - chunkZ) > distance) {
               ChunkTracker tracker = this.getTracker(x, z, false);
               if (tracker != null) {
                  tracker.removeWatcher(player);
               }
            }
         }
      }
      at[0] = chunkX;
      at[1] = chunkZ;
   }

   // a block changed: its chunk's watchers get it with the next tick
   public void add(BlockPos pos) {
      ChunkTracker tracker = this.getTracker(pos.getX() >> 4, pos.getZ() >> 4, false);
      if (tracker != null) {
         tracker.markDirty(pos.getX() & 15, pos.getY(), pos.getZ() & 15);
      }
   }

   public void tick() {
      for (int i = 0; i < this.pendingTrackers.size(); ++i) {
         ((ChunkTracker)this.pendingTrackers.get(i)).flushUpdates();
      }
      this.pendingTrackers.clear();
   }
}
