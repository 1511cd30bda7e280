package CysaRen;

import com.google.common.base.Predicate;

class NonCommentPredicate implements Predicate {
   final ItemFilter owner;

   NonCommentPredicate(ItemFilter owner) {
      this.owner = owner;
   }

   public boolean accepts(ItemStack itemStack) {
      return itemStack.getRegistryName() == null ? false : !itemStack.getRegistryName().startsWith("#");
   }

   @Override
   public boolean apply(Object o) {
      return this.accepts((ItemStack)o);
   }
}
