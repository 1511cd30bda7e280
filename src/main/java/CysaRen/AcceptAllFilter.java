/*
 * An item filter whose accept method admits every stack passed in.
 */
package CysaRen;

public class AcceptAllFilter extends ItemType {

   @Override
   public boolean accept(ItemStack stack) {
      return true;
   }
}
