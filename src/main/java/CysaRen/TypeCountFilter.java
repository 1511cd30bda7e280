/*
 * A slot piece that accepts only ENTRY_ITEM stacks with metadata 4; every other stack is rejected,
 * and the owner query is stored for use by others.
 */
package CysaRen;

class TypeCountFilter extends BaseFilterPiece {

   final ItemQuery owner;

   TypeCountFilter(ItemQuery owner, SlotContainer container, int index, int x, int y) {
      super(container, index, x, y);
      this.owner = owner;
   }

   @Override
   public boolean isItemValid(ItemStack stack) {
      // Assigned only in the catch blocks; a GameException from getItem or getMetadata leaves the
      // failed block and is rethrown unchanged.
      GameException error;
      failed: {
         try {
            if(stack.getItem() == Items.ENTRY_ITEM) {
               try {
                  if(stack.getMetadata() == 4) {
                     return true;
                  }
               } catch (GameException e) {
                  error = e;
                  break failed;
               }

               // ENTRY_ITEM with any metadata other than 4 is rejected.
               return false;
            }
         } catch (GameException e) {
            error = e;
            break failed;
         }

         return false;
      }

      GameException thrown = error;
      throw thrown;
   }
}
