/*
 * Keeps the set of players watching one chunk column and batches the block changes in it until the
 * next flush. markDirty records changed positions in a 64-slot array and a section bitmask, and
 * puts the tracker in the map's pending list on the first change. flushUpdates then broadcasts one
 * of three packet kinds, chosen by the change count, and resets both. Adding the first watcher and
 * removing the last one mark the span that is added to the chunk's inhabited time, and removing
 * the last one also unregisters the tracker and its ticket.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

class ChunkTracker {
   final List watchers;
   final GridCell cell;
   /**
    * Packed local positions, one per short: x in bits 12 to 15, z in bits 8 to 11 and y in bits 0
    * to 7; only the first updateCount entries are live.
    */
   private short[] blockUpdates;
   /**
    * Number of live entries, capped at 64; a full array makes flushUpdates resend the changed
    * sections instead of listing positions.
    */
   private int updateCount;
   /**
    * Bit n set means section n (y from 16n to 16n+15) changed since the last flush.
    */
   private int sectionMask;
   private long lastUpdateTime;
   final PlayerChunkMap world;
   /**
    * Debug format taking the player and the cell's x and z, logged when the same player is added
    * twice.
    */
   private static final String watcherLogFormat;

   public ChunkTracker(PlayerChunkMap world, int chunkX, int chunkZ) {
      this.world = world;
      this.watchers = Lists.newArrayList();
      this.blockUpdates = new short[64];
      this.cell = new GridCell(chunkX, chunkZ);
      // Marks the chunk as in use; removeWatcher undoes this when the last watcher leaves.
      world.chunkSource.chunkSource.markUsed(chunkX, chunkZ);
   }

   public void addWatcher(NamedTarget player) {
      // A duplicate add only logs, and the list and the player's set stay unchanged.
      if(this.watchers.contains(player)) {
         PlayerChunkMap.LOGGER.debug(watcherLogFormat, new Object[]{player, Integer.valueOf(this.cell.cellX), Integer.valueOf(this.cell.cellZ)});
      } else {
         // Restart the clock on the first watcher so that time with nobody watching is not
         // credited.
         if(this.watchers.isEmpty()) {
            this.lastUpdateTime = this.world.chunkSource.getTotalTime();
         }

         this.watchers.add(player);
         player.watchedChunks.add(this.cell);
      }
   }

   public void removeWatcher(NamedTarget player) {
      if(this.watchers.contains(player)) {
         // The chunk is fetched once here because it is also needed below to credit inhabited
         // time.
         Chunk chunk = this.world.chunkSource.getChunk(this.cell.cellX, this.cell.cellZ);
         if(chunk.isLoaded()) {
            player.connection.sendPacket(new CompressedChunkPacket(chunk, true, 0));
         }

         this.watchers.remove(player);
         player.watchedChunks.remove(this.cell);
         if(this.watchers.isEmpty()) {
            // both coordinates shifted into the unsigned range and packed into one key
            long chunkKey = (long)this.cell.cellX + 2147483647L | (long)this.cell.cellZ + 2147483647L << 32;
            // Credit the elapsed time before the tracker is unregistered.
            this.accumulateTime(chunk);
            this.world.ticketManager.remove(chunkKey);
            this.world.chunkTrackers.remove(this);
            // markDirty adds the tracker to pendingTrackers only when updateCount is zero, so it
            // is there only while updates are outstanding.
            if(this.updateCount > 0) {
               this.world.pendingTrackers.remove(this);
            }

            this.world.chunkSource.chunkSource.markUnused(this.cell.cellX, this.cell.cellZ);
         }

      }
   }

   public void touchChunk() {
      this.accumulateTime(this.world.chunkSource.getChunk(this.cell.cellX, this.cell.cellZ));
   }

   private void accumulateTime(Chunk chunk) {
      // Adds the time since lastUpdateTime, e.g. a mark of 1000 and a total of 1200 adds 200, then
      // moves the mark so the same span is not added twice.
      chunk.setInhabitedTime(chunk.getInhabitedTime() + this.world.chunkSource.getTotalTime() - this.lastUpdateTime);
      this.lastUpdateTime = this.world.chunkSource.getTotalTime();
   }

   public void markDirty(int localX, int y, int localZ) {
      int flag = Config.FLAG;
      if(this.updateCount == 0) {
         this.world.pendingTrackers.add(this);
      }

      // y >> 4 picks the 16-block section, e.g. y 70 sets bit 4 (value 16); this runs even when
      // the array is full, so a full flush knows which sections to resend.
      this.sectionMask |= 1 << (y >> 4);
      if(this.updateCount < 64) {
         // Example: localX 3, localZ 5 and y 70 give 12288 + 1280 + 70 = 13638; a localX of 8 or
         // more makes the short negative.
         short packed = (short)(localX << 12 | localZ << 8 | y);

         // Scanning the live entries stops a repeated position from taking a second slot.
         for(int i = 0; i < this.updateCount; ++i) {
            if(this.blockUpdates[i] == packed) {
               return;
            }

            if(flag != 0) {
               break;
            }
         }

         this.blockUpdates[this.updateCount++] = packed;
      }

   }

   public void broadcast(Packet packet) {
      int flag = Config.FLAG;

      for(int i = 0; i < this.watchers.size(); ++i) {
         NamedTarget player = (NamedTarget)this.watchers.get(i);
         if(!player.watchedChunks.contains(this.cell)) {
            player.connection.sendPacket(packet);
         }

         if(flag != 0) {
            break;
         }
      }

   }

   public void flushUpdates() {
      int flag = Config.FLAG;
      // With no changes nothing is sent, but the reset below still runs.
      if(this.updateCount != 0) {
         flush: {
            // A single change is sent as one position packet, plus that block's entity data if it
            // has any.
            if(this.updateCount == 1) {
               // The & 15 masks drop the sign bits that appear when the short widens to int; 13638
               // unpacks to x 3, z 5 and y 70, and x and z are then offset by the chunk origin.
               int x = (this.blockUpdates[0] >> 12 & 15) + this.cell.cellX * 16;
               int y = this.blockUpdates[0] & 255;
               int z = (this.blockUpdates[0] >> 8 & 15) + this.cell.cellZ * 16;
               BlockPos pos = new BlockPos(x, y, z);
               this.broadcast(new SavedPosition(this.world.chunkSource, pos));
               if(this.world.chunkSource.getBlockState(pos).hasBlockEntity()) {
                  this.sendBlockEntity(this.world.chunkSource.getBlockEntity(pos));
               }

               if(flag == 0) {
                  break flush;
               }
            }

            // A full array means some changes were not recorded, so the whole chunk is sent,
            // limited to the sections in sectionMask.
            if(this.updateCount == 64) {
               int baseX = this.cell.cellX * 16;
               int baseZ = this.cell.cellZ * 16;
               this.broadcast(new CompressedChunkPacket(this.world.chunkSource.getChunk(this.cell.cellX, this.cell.cellZ), false, this.sectionMask));

               // Each flagged section is a 16-block cube starting at (baseX, section * 16, baseZ),
               // and its block entities are resent after the chunk packet.
               for(int section = 0; section < 16; ++section) {
                  if((this.sectionMask & 1 << section) != 0) {
                     int baseY = section << 4;
                     List blockEntities = this.world.chunkSource.getBlockEntitiesIn(baseX, baseY, baseZ, baseX + 16, baseY + 16, baseZ + 16);

                     for(int i = 0; i < blockEntities.size(); ++i) {
                        this.sendBlockEntity((BlockEntity)blockEntities.get(i));
                        if(flag != 0) {
                           break;
                        }
                     }
                  }

                  if(flag != 0) {
                     break;
                  }
               }

               if(flag == 0) {
                  break flush;
               }
            }

            // Otherwise the changes go out as one packet carrying the count and the packed array,
            // and each changed block that has a block entity then gets its own update.
            this.broadcast(new ChunkData(this.updateCount, this.blockUpdates, this.world.chunkSource.getChunk(this.cell.cellX, this.cell.cellZ)));

            for(int i = 0; i < this.updateCount; ++i) {
               int x = (this.blockUpdates[i] >> 12 & 15) + this.cell.cellX * 16;
               int y = this.blockUpdates[i] & 255;
               int z = (this.blockUpdates[i] >> 8 & 15) + this.cell.cellZ * 16;
               BlockPos pos = new BlockPos(x, y, z);
               if(this.world.chunkSource.getBlockState(pos).hasBlockEntity()) {
                  this.sendBlockEntity(this.world.chunkSource.getBlockEntity(pos));
               }

               if(flag != 0) {
                  break;
               }
            }
         }
      }

      // Clearing the count means the next markDirty puts the tracker back in pendingTrackers.
      this.updateCount = 0;
      this.sectionMask = 0;
   }

   /**
    * Null entities and entities with no update packet are skipped.
    */
   private void sendBlockEntity(BlockEntity blockEntity) {
      if(blockEntity != null) {
         Packet packet = blockEntity.getUpdatePacket();
         if(packet != null) {
            this.broadcast(packet);
         }
      }

   }

   static {
      // XOR-decode the log format with a repeating five-value key
      char[] chars = "".toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 108;
            break;
         case 1:
            key = 27;
            break;
         case 2:
            key = 29;
            break;
         case 3:
            key = 45;
            break;
         default:
            key = 25;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      watcherLogFormat = (new String(chars)).intern();
   }
}
