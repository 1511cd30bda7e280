/*
 * Adds one trade per call: a random unit at a random level within its range, stored in an
 * enchanted book, offered for a plain book plus a countedItem stack sized by the price.
 */
package CysaRen;

import java.util.Random;

class RandomEntryFiller implements ChunkPopulator {

   public RandomEntryFiller() {
   }

   @Override
   public void populate(EntryList list, Random random) {
      BaseUnit unit = BaseUnit.units[random.nextInt(BaseUnit.units.length)];
      int level = MathHelper.randomBetween(random, unit.getMinLevel(), unit.getMaxLevel());
      ItemStack book = ((ItemNbtHelper) Items.enchantedBook).createStack(new SlotEntry(unit, level));
      // Level 3 gives 2 + (0..34) + 9, a price of 11 to 45; level 6 gives 20 to 84, so the cap
      // below is needed to keep the stack at 64 or fewer.
      int price = 2 + random.nextInt(5 + level * 10) + 3 * level;
      if(price > 64) {
         price = 64;
      }

      list.add(new ClickType(new ItemStack(Items.book), new ItemStack(Items.countedItem, price), book));
   }
}
