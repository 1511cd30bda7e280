/*
 * A room structure piece that fills its own lists from the registry's primary and secondary entry
 * arrays, zeroing each entry's count on the way. Its NBT read and write add nothing to the
 * parent's.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class ItemPool extends RoomStructurePiece {
   public List primaryItems;
   public List secondaryItems;
   public List extraItems = Lists.newArrayList();
   public EntityEntry primaryItem;

   /**
    * Leaves primaryItems and secondaryItems null; only extraItems is created by its field
    * initializer.
    */
   public ItemPool() {
   }

   public ItemPool(Random random, int x, int z) {
      super(random, x, z);
      this.primaryItems = Lists.newArrayList();
      EntityEntry[] primaryEntries = ItemRegistry.primaryEntries;
      int length = primaryEntries.length;

      // The list holds the registry's own entry objects, so zeroing count here changes them for
      // every other holder. When Config.controlFlag is nonzero the loop ends after the first
      // entry.
      for(int index = 0; index < length; ++index) {
         EntityEntry entry = primaryEntries[index];
         entry.count = 0;
         this.primaryItems.add(entry);
         if(Config.controlFlag == 0) {
            continue;
         }
         break;
      }

      this.secondaryItems = Lists.newArrayList();
      EntityEntry[] secondaryEntries = ItemRegistry.secondaryEntries;
      length = secondaryEntries.length;

      // Same pass over the secondary array, with the same count reset and the same early exit.
      for(int index = 0; index < length; ++index) {
         EntityEntry entry = secondaryEntries[index];
         entry.count = 0;
         this.secondaryItems.add(entry);
         if(Config.controlFlag == 0) {
            continue;
         }
         break;
      }

   }

   @Override
   protected void writeNbt(NbtCompound compound) {
      super.writeNbt(compound);
   }

   @Override
   protected void readNbt(NbtCompound compound) {
      super.readNbt(compound);
   }
}
