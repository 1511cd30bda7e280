/*
 * Guava predicate that accepts only players whose experience level lies within inclusive bounds;
 * every other entity fails.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class IntRangePredicate implements Predicate {
   final int minValue;
   final int maxValue;

   IntRangePredicate(int minValue, int maxValue) {
      this.minValue = minValue;
      this.maxValue = maxValue;
   }

   /**
    * Bounds 5 and -1 reject level 4 and accept level 30.
    */
   public boolean matches(Entity entity) {
      if (!(entity instanceof Player)) {
         return false;
      } else {
         Player player = (Player)entity;
         // a bound of -1 or below is not checked
         return this.minValue > -1 && player.experienceLevel < this.minValue ? false : this.maxValue <= -1 || player.experienceLevel <= this.maxValue;
      }
   }

   @Override
   public boolean apply(Object input) {
      // The cast is unchecked, so a non-Entity input throws instead of returning false.
      return this.matches((Entity)input);
   }
}
