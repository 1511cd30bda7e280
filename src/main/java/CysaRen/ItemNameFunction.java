/*
 * Guava Function mapping an ItemStack to the name of the TreeType selected by the stack's damage
 * value.
 */
package CysaRen;

import com.google.common.base.Function;

final class ItemNameFunction implements Function {

   public String getDisplayName(ItemStack stack) {
      return TreeType.byMeta(stack.getDamageValue()).getName();
   }

   @Override
   public Object apply(Object input) {
      // Input must be an ItemStack; anything else throws ClassCastException.
      return this.getDisplayName((ItemStack)input);
   }
}
