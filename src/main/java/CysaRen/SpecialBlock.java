/*
 * Single-stack timed-effect item that runs the parent tick and is then replaced by a new
 * REMAINING_ITEM stack.
 */
package CysaRen;

public class SpecialBlock extends TimedEffect {
   public SpecialBlock(int amount) {
      super(amount, false);
      this.setMaxStackSize(1);
   }

   @Override
   public ItemStack tick(ItemStack stack, World world, Player player) {
      super.tick(stack, world, player);
      // The incoming stack is discarded, and the returned stack takes its place.
      return new ItemStack(Items.REMAINING_ITEM);
   }
}
