/*
 * Adds one item entry to a chest's contents. The stack count comes from countProvider when it is
 * set and is 1 otherwise, and the entry pairs a stack of the template with Items.DEFAULT.
 */
package CysaRen;

import java.util.Random;

class RandomPlacementEntry implements ChunkPopulator {
   public ItemType template;
   public RandomIntRange countProvider;

   public RandomPlacementEntry(ItemType itemType, RandomIntRange randomInt) {
      this.template = itemType;
      this.countProvider = randomInt;
   }

   @Override
   public void populate(EntryList chestContents, Random rand) {
      int i = 1;
      if (this.countProvider != null) {
         i = this.countProvider.nextValue(rand);
      }

      ItemStack itemstack = new ItemStack(this.template, i, 0);
      ClickType entry = new ClickType(itemstack, Items.DEFAULT);
      chestContents.add(entry);
   }
}
