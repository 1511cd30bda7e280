/*
 * Guava predicate that accepts an entity only when it is alive, carries no passenger and rides no
 * vehicle. apply casts its input to Entity, so other objects throw ClassCastException.
 */
package CysaRen;

import com.google.common.base.Predicate;

final class FreeEntityPredicate implements Predicate {
   public boolean isUnmounted(Entity entity) {
      FormattedArgumentException caught = null;

      try {
         if(!entity.isAlive()) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         caught = e;

         try {
            throw caught;
         } catch (FormattedArgumentException rethrown) {
            throw rethrown;
         }
      }

      try {
         if(entity.passenger == null) {
            try {
               if(entity.vehicle == null) {
                  return true;
               }
            } catch (FormattedArgumentException inner) {
               throw inner;
            }
         }
      } catch (FormattedArgumentException outer) {
         throw outer;
      }

      return false;
   }

   @Override
   public boolean apply(Object input) {
      return isUnmounted((Entity) input);
   }
}
