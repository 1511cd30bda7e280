/*
 * Filters Score entries for a Guava predicate, keeping only those whose registry name exists and
 * does not start with "#".
 */
package CysaRen;

import com.google.common.base.Predicate;

class NonCommentPredicate implements Predicate {
   final IngameOverlay owner;

   NonCommentPredicate(IngameOverlay owner) {
      this.owner = owner;
   }

   /**
    * A null name is rejected, so unnamed entries are dropped.
    */
   public boolean accepts(Score itemStack) {
      return itemStack.getRegistryName() == null ? false : !itemStack.getRegistryName().startsWith("#");
   }

   @Override
   public boolean apply(Object o) {
      return this.accepts((Score)o);
   }
}
