/*
 * Decides which chunks host this structure and lists the spawn entries used for it. Chunks are
 * grouped into 16 by 16 regions, and a seeded random picks at most one chunk per region.
 * createStructureStart then builds the start for a chosen chunk.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class StructureSpawner extends StructureGenerator {

   private List entries = Lists.newArrayList();
   private static final String featureName;


   public StructureSpawner() {
      this.entries.add(new TypeLabel(TargetContext.class, 10, 2, 3));
      this.entries.add(new TypeLabel(HostileMob.class, 5, 4, 4));
      this.entries.add(new TypeLabel(PassiveMob.class, 10, 4, 4));
      this.entries.add(new TypeLabel(Zombie.class, 3, 4, 4));
   }

   @Override
   public String getStructureName() {
      return featureName;
   }

   public List getEntries() {
      // Returns the field itself, so changes by callers affect every later call.
      return this.entries;
   }

   @Override
   protected boolean canSpawnStructure(int chunkX, int chunkZ) {
      // The arithmetic shift floors negative values too: chunk -1 falls in region -1, and chunk 17
      // in region 1.
      int regionX = chunkX >> 4;
      int regionZ = chunkZ >> 4;
      // The seed depends only on the region and the world seed, so every chunk of a region replays
      // the same draws; note that regionZ << 4 binds before ^.
      this.random.setSeed((long)(regionX ^ regionZ << 4) ^ this.world.getSeed());
      // One draw is discarded before the draws that decide.
      this.random.nextInt();
      // A one-in-three roll comes first; then the chosen chunk lies 4 to 11 chunks into the region
      // on each axis, so region 1 with a draw of 3 selects chunk 23.
      return this.random.nextInt(3) != 0?false:(chunkX != (regionX << 4) + 4 + this.random.nextInt(8)?false:chunkZ == (regionZ << 4) + 4 + this.random.nextInt(8));
   }

   @Override
   protected ModelGroup createStructureStart(int chunkX, int chunkZ) {
      return new MapRegionStart(this.world, this.random, chunkX, chunkZ);
   }

   static {
      // XOR-decodes the obfuscated structure name
      char[] chars = "".toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         switch(i % 5) {
         case 0:
            key = 91;
            break;
         case 1:
            key = 59;
            break;
         case 2:
            key = 24;
            break;
         case 3:
            key = 55;
            break;
         default:
            key = 29;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      featureName = new String(chars).intern();
   }
}
