/*
 * A Guava predicate that accepts an object only when it is a HoundEntity.
 */
package CysaRen;

import com.google.common.base.Predicate;

class InstanceOfPredicate implements Predicate {
   final EntityFilter delegate;

   InstanceOfPredicate(EntityFilter delegate) {
      this.delegate = delegate;
   }

   public boolean isTargetType(Entity entity) {
      return entity instanceof HoundEntity;
   }

   @Override
   public boolean apply(Object value) {
      // A non-Entity argument makes this cast throw ClassCastException. Null passes the cast and
      // yields false.
      return this.isTargetType((Entity)value);
   }
}
