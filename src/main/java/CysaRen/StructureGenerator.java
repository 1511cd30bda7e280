/*
 * Decides per chunk whether a structure starts there, caches each start in a map keyed by packed
 * chunk coordinates, and persists it in a world saved-data store named after the structure.
 * decorate creates starts; generateStructures later builds the parts that overlap a chunk, and the
 * query methods search the same map. Each public entry point calls loadData first, which fills the
 * map from saved data once per instance, and recordStructure writes each new or generated
 * structure back to the store.
 */
package CysaRen;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class StructureGenerator extends ChunkDecorator {
   protected Map structures = Maps.newHashMap();
   /**
    * Set by the first loadData call and non-null afterwards, which recordStructure relies on.
    */
   private NbtStore savedData;

   @Override
   protected final void decorate(World world, int chunkX, int chunkZ, int originX, int originZ, BlockState[] blocks) {
      this.loadData(world);

      try {
         // A chunk that already holds a start is not reconsidered, so decorating the same chunk
         // twice creates nothing new.
         if(this.structures.containsKey(GridCell.pack(chunkX, chunkZ))) {
            return;
         }
      } catch (Throwable ex) {
         throw ex;
      }

      this.random.nextInt();

      try {
         if(this.canSpawnStructure(chunkX, chunkZ)) {
            ModelGroup structure = this.createStructureStart(chunkX, chunkZ);
            // The new start is cached and saved at once, so it survives a reload even before any
            // piece is generated.
            this.structures.put(GridCell.pack(chunkX, chunkZ), structure);
            this.recordStructure(chunkX, chunkZ, structure);
         }
      } catch (Throwable cause) {
         // Any failure while choosing or building the start becomes a crash report with four
         // detail entries built from this generator and the chunk coordinates, rethrown as
         // ReportedException.
         CrashReport report = CrashReport.fromThrowable(cause, lookupStrings[4]);
         CrashReportCategory category = report.makeCategory(lookupStrings[5]);
         category.addDetail(lookupStrings[3], new BooleanLabelTask(this, chunkX, chunkZ));
         category.addDetail(lookupStrings[1], String.format(lookupStrings[6], new Object[]{Integer.valueOf(chunkX), Integer.valueOf(chunkZ)}));
         category.addDetail(lookupStrings[0], new ChunkTextCallable(this, chunkX, chunkZ));
         category.addDetail(lookupStrings[2], new ClassNameCrashDetail(this));
         throw new ReportedException(report);
      }
   }

   public boolean generateStructures(World world, Random random, int chunkX, int chunkZ) {
      // a non-zero flag stops the loops after their first pass
      int exitFlag = Config.breakFlag;
      this.loadData(world);
      // Each coordinate is offset 8 blocks into the chunk: chunk 3 gives 56, so the checked area
      // spans 56 to 71 on each axis.
      int blockX = (chunkX << 4) + 8;
      int blockZ = (chunkZ << 4) + 8;
      boolean generated = false;
      Iterator iterator = this.structures.values().iterator();

      while(iterator.hasNext()) {
         ModelGroup structure = (ModelGroup)iterator.next();

         try {
            // Only valid structures whose box overlaps that 16 by 16 area generate, and only
            // inside it; each one that does is saved again.
            if(structure.isValid() && structure.getBoundingBox().intersects(blockX, blockZ, blockX + 15, blockZ + 15)) {
               structure.generate(world, random, new StructureBoundingBox(blockX, blockZ, blockX + 15, blockZ + 15));
               generated = true;
               this.recordStructure(structure.getChunkX(), structure.getChunkZ(), structure);
            }
         } catch (ReportedException ex) {
            throw ex;
         }

         if(exitFlag != 0) {
            break;
         }
      }

      return generated;
   }

   /**
    * Unlike isPositionInStructure, this requires pos to lie inside one of the structure's pieces,
    * not merely inside its overall box.
    */
   public boolean isStructureAt(BlockPos pos) {
      try {
         this.loadData(this.world);
         return this.getStructureAt(pos) != null;
      } catch (ReportedException ex) {
         throw ex;
      }
   }

   protected ModelGroup getStructureAt(BlockPos pos) {
      int exitFlag = Config.breakFlag;
      Iterator iterator = this.structures.values().iterator();

      while(iterator.hasNext()) {
         ModelGroup structure = (ModelGroup)iterator.next();

         try {
            if(structure.isValid() && structure.getBoundingBox().contains(pos)) {
               Iterator pieces = structure.getChildren().iterator();

               while(pieces.hasNext()) {
                  StructurePiece piece = (StructurePiece)pieces.next();

                  try {
                     if(piece.getBoundingBox().contains(pos)) {
                        return structure;
                     }
                  } catch (ReportedException ex) {
                     throw ex;
                  }

                  if(exitFlag != 0) {
                     break;
                  }
               }
            }
         } catch (ReportedException ex) {
            throw ex;
         }

         if(exitFlag != 0) {
            break;
         }
      }

      return null;
   }

   public boolean isPositionInStructure(BlockPos pos) {
      int exitFlag = Config.breakFlag;
      this.loadData(this.world);
      Iterator iterator = this.structures.values().iterator();

      while(iterator.hasNext()) {
         ModelGroup structure = (ModelGroup)iterator.next();

         try {
            if(structure.isValid() && structure.getBoundingBox().contains(pos)) {
               return true;
            }
         } catch (ReportedException ex) {
            throw ex;
         }

         if(exitFlag != 0) {
            break;
         }
      }

      return false;
   }

   public BlockPos findNearestStructure(World world, BlockPos pos) {
      int exitFlag = Config.breakFlag;
      this.world = world;
      this.loadData(world);
      // A per-chunk seed is built from the world seed: two longs drawn from the reseeded random
      // scale the chunk coordinates, and both products are XORed with the world seed.
      this.random.setSeed(world.getSeed());
      long seedX = this.random.nextLong();
      long seedZ = this.random.nextLong();
      // Shifting right by 4 turns block coordinates into chunk coordinates and floors negatives: x
      // 100 gives chunk 6, x -1 gives chunk -1.
      long mixedX = (long)(pos.getX() >> 4) * seedX;
      long mixedZ = (long)(pos.getZ() >> 4) * seedZ;
      this.random.setSeed(mixedX ^ mixedZ ^ world.getSeed());
      // Decorating the chunk at pos, with no block array, puts any start allowed there into the
      // map before the search.
      this.decorate(world, pos.getX() >> 4, pos.getZ() >> 4, 0, 0, (BlockState[])null);
      double nearestDistance = 1.7976931348623157E308D;
      BlockPos nearest = null;
      Iterator iterator = this.structures.values().iterator();

      while(iterator.hasNext()) {
         ModelGroup structure = (ModelGroup)iterator.next();
         if(structure.isValid()) {
            // Distance is the squared distance to the origin of the first child piece, so get(0)
            // needs every valid structure to have at least one child.
            BlockPos center = ((StructurePiece)structure.getChildren().get(0)).getOrigin();
            double distance = center.distanceSquared(pos);
            if(distance < nearestDistance) {
               nearestDistance = distance;
               nearest = center;
            }
         }

         if(exitFlag != 0) {
            break;
         }
      }

      try {
         if(nearest != null) {
            return nearest;
         }
      } catch (ReportedException ex) {
         throw ex;
      }

      // Fixed spawn positions are searched only when no valid structure was found; the default
      // getSpawnPositions returns null, which makes the result null.
      List spawnPositions = this.getSpawnPositions();
      if(spawnPositions != null) {
         Iterator positions = spawnPositions.iterator();

         while(positions.hasNext()) {
            BlockPos candidate = (BlockPos)positions.next();
            double distance = candidate.distanceSquared(pos);
            if(distance < nearestDistance) {
               nearestDistance = distance;
               nearest = candidate;
            }

            if(exitFlag != 0) {
               break;
            }
         }

         return nearest;
      } else {
         return null;
      }
   }

   protected List getSpawnPositions() {
      return null;
   }

   private void loadData(World world) {
      int exitFlag = Config.breakFlag;
      // Once savedData is set, the map counts as loaded and later calls return at once.
      if(this.savedData != null) {
         return;
      }

      this.savedData = (NbtStore)world.loadSavedData(NbtStore.class, this.getStructureName());
      // With nothing stored, a new empty store is created and registered under the structure name;
      // with a zero flag there is nothing to read, so loading ends here.
      if(this.savedData == null) {
         this.savedData = new NbtStore(this.getStructureName());
         world.setSavedData(this.getStructureName(), this.savedData);
         if(exitFlag == 0) {
            return;
         }
      }

      NbtCompound data = this.savedData.getData();
      Iterator keys = data.getKeys().iterator();

      while(keys.hasNext()) {
         String name = (String)keys.next();
         Tag tag = data.getTag(name);
         // type 10 marks a compound tag
         if(tag.getTypeId() == 10) {
            NbtCompound entry = (NbtCompound)tag;

            try {
               // Entries lacking either coordinate key, or that readEntry turns into null, are
               // skipped rather than failing the load.
               if(entry.hasKey(lookupStrings[7]) && entry.hasKey(lookupStrings[8])) {
                  int entryX = entry.getInteger(lookupStrings[7]);
                  int entryZ = entry.getInteger(lookupStrings[8]);
                  ModelGroup structure = TypeRegistry.readEntry(entry, world);
                  if(structure != null) {
                     // Entries are keyed by the chunk coordinates stored inside them, not by their
                     // tag names.
                     this.structures.put(GridCell.pack(entryX, entryZ), structure);
                  }
               }
            } catch (ReportedException ex) {
               throw ex;
            }
         }

         if(exitFlag != 0) {
            break;
         }
      }

   }

   /**
    * Serializes the structure with its chunk coordinates, stores it at that cell and then calls
    * enable on the store; loadData must have run first.
    */
   private void recordStructure(int chunkX, int chunkZ, ModelGroup structure) {
      NbtCompound data = structure.save(chunkX, chunkZ);
      this.savedData.storeAt(data, chunkX, chunkZ);
      this.savedData.enable();
   }

   /**
    * Called by decorate only for chunks that have no cached start.
    */
   protected abstract boolean canSpawnStructure(int chunkX, int chunkZ);

   protected abstract ModelGroup createStructureStart(int chunkX, int chunkZ);

   public abstract String getStructureName();

   /**
    * Filled when the class loads; the entries serve as crash-report labels and format, and as the
    * coordinate keys loadData reads.
    */
   private static final String[] lookupStrings;

   static {
      String[] encoded = new String[]{"", "", "", "", "", "", "", "", ""};
      String[] decoded = new String[9];

      // every entry is XOR-decoded with a repeating five-value key
      for(int index = 0; index < decoded.length; index++) {
         char[] chars = encoded[index].toCharArray();
         int pos = 0;

         while (pos < chars.length) {
            int key;
            switch(pos % 5) {
            case 0:
               key = 60;
               break;
            case 1:
               key = 53;
               break;
            case 2:
               key = 65;
               break;
            case 3:
               key = 14;
               break;
            default:
               key = 49;
            }

            chars[pos] = (char)(chars[pos] ^ key);
            ++pos;
         }

         decoded[index] = new String(chars).intern();
      }

      lookupStrings = decoded;
   }
}
