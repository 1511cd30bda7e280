/*
 * Inventory slot that accepts only items matching a fixed meta value given at construction, and
 * shows an empty-slot icon chosen by that value.
 */
package CysaRen;

class FilteredSlot extends BaseFilterPiece {
   final int requiredMeta;
   final PlayerContainer outer;


   FilteredSlot(PlayerContainer outer, SlotContainer slots, int index, int x, int y, int requiredMeta) {
      super(slots, index, x, y);
      this.outer = outer;
      this.requiredMeta = requiredMeta;
   }

   @Override
   public int getTypeId() {
      return 1;
   }

   @Override
   public boolean matches(ItemStack stack) {
      if(stack == null) {
         return false;
      } else if(stack.getItem() instanceof Archer) {
         // Archer items pass only when their variant equals requiredMeta.
         return ((Archer)stack.getItem()).variant == this.requiredMeta;
      } else {
         // Other items pass only if they are the block form of PRIMARY_BLOCK or SECONDARY_ITEM and
         // requiredMeta is 0; a null stack never passes.
         return stack.getItem() != ItemType.getItemFromBlock(Blocks.PRIMARY_BLOCK) && stack.getItem() != Items.SECONDARY_ITEM?false:this.requiredMeta == 0;
      }
   }

   @Override
   public ScreenMetrics getState() {
      return Archer.getEmptySlotIcon(this.requiredMeta);
   }
}
