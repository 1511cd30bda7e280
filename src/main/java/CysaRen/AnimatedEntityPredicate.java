package CysaRen;

import com.google.common.base.Predicate;

class AnimatedEntityPredicate implements Predicate {

   final CountedEntity source;


   AnimatedEntityPredicate(CountedEntity source) {
      this.source = source;
   }

   public boolean matches(Entity entity) {
      return entity instanceof AnimatedLivingEntity;
   }

   @Override
   public boolean apply(Object o) {
      return this.matches((Entity) o);
   }
}
