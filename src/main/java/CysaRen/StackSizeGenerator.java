/*
 * Produces copies of a template stack for a slot, optionally shrinking the count at random and
 * enchanting the result. setChance and enableExtra return the generator for chaining.
 */
package CysaRen;

import java.util.Random;

public class StackSizeGenerator extends SlotIndexHolder
{
   private final ItemStack source;
   private float chance;
   private boolean extraEnabled;

   public StackSizeGenerator(ItemStack source, int slot) {
      super(slot);
      this.source = source;
   }

   public ItemStack generate(Random random) {
      ItemStack result = this.source.copy();
      if (this.chance > 0.0F) {
         // With count 16 and chance 0.5, maxCount is 8, and the result is clamped to 1..8. Chance
         // × count must reach 1, because Random.nextInt(0) throws.
         int maxCount = (int)(this.chance * this.source.getCount());
         int count = result.getCount() - random.nextInt(random.nextInt(maxCount) + 1);
         if (count > maxCount) {
            count = maxCount;
         }

         if (count < 1) {
            count = 1;
         }

         result.setCount(count);
      }

      if (this.extraEnabled) {
         result = EntityFactory.enchantRandomly(random, result, 30);
      }

      return result;
   }

   public StackSizeGenerator setChance(float chance) {
      this.chance = chance;
      return this;
   }

   public StackSizeGenerator enableExtra() {
      this.extraEnabled = true;
      return this;
   }
}
