/*
 * Guava function that maps an ItemStack to the name of its item's block state.
 */
package CysaRen;

import com.google.common.base.Function;

final class NameFunction implements Function {
   public String getName(ItemStack stack) {
      return BlockState.fromItem(stack.getItem()).getName();
   }

   @Override
   public Object apply(Object value) {
      // Any non-ItemStack argument throws ClassCastException.
      return this.getName((ItemStack)value);
   }
}
