/*
 * When the player rides an Inventory vehicle with a ready cooldown, use resets that cooldown and
 * spends 7 of 25 durability; a used-up stack becomes a glass bottle keeping its tag.
 */
package CysaRen;

public class ConsumeItemAction extends ItemType {
   public ConsumeItemAction() {
      this.setCategory(Category.MISC);
      this.setMaxStackSize(1);
      this.setMaxDamage(25);
   }

   @Override
   public boolean isBlocking() {
      return true;
   }

   @Override
   public boolean isRepeatable() {
      return true;
   }

   @Override
   public ItemStack apply(ItemStack stack, World world, Player player) {
      if (player.isRiding() && player.vehicle instanceof Inventory) {
         Inventory inventory = (Inventory)player.vehicle;
         // Needs at least 7 left of maxDamage, matching the 7 spent below; with 25 max, a
         // remaining value of 4 fails.
         if (inventory.getCooldownTracker().isReady() && stack.getMaxDamage() - stack.getDamage() >= 7) {
            inventory.getCooldownTracker().reset();
            stack.damage(7, player);
            if (stack.stackSize == 0) {
               ItemStack result = new ItemStack(Items.glassBottle);
               result.setTag(stack.tag);
               return result;
            }
         }
      }

      // Reached on every path but the bottle return.
      player.addStat(StatList.ITEM_USE_STATS[ItemType.getIndex(this)]);
      return stack;
   }
}
