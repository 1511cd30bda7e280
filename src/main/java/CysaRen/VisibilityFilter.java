/*
 * Predicate that accepts an entity as a target only if every check passes. The entity must be
 * living, pass the optional delegate predicate, lie within a visibility-adjusted range if it is a
 * player, and finally pass config.isValidTarget with false as the second argument. Non-player
 * living entities skip the range check in this class.
 */
package CysaRen;

import com.google.common.base.Predicate;

class VisibilityFilter implements Predicate {
   final Predicate delegate;
   final NearestEntityGoal config;

   VisibilityFilter(NearestEntityGoal config, Predicate delegate) {
      this.config = config;
      this.delegate = delegate;
   }

   public boolean accepts(Entity target) {
      try {
         if (!(target instanceof LivingEntity)) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      checked: {
         try {
            // A null delegate skips the delegate check entirely.
            if (this.delegate == null) {
               break checked;
            }

            try {
               if (!this.delegate.apply(target)) {
                  return false;
               }
            } catch (FormattedArgumentException e) {
               try {
                  throw e;
               } catch (FormattedArgumentException rethrown) {
                  throw rethrown;
               }
            }
         } catch (FormattedArgumentException e) {
            try {
               throw e;
            } catch (FormattedArgumentException rethrown) {
               throw rethrown;
            }
         }
      }

      if (target instanceof Player) {
         double range = this.config.getRange();
         if (target.isSneaking()) {
            // Sneaking cuts range to 80%; 0.800000011920929 is the float 0.8 widened to double.
            // Invisibility multiplies range by 0.7 times armour visibility, with visibility
            // floored at 0.1. For example, range 16, sneaking and invisible at visibility 0.5
            // gives 16 × 0.8 × 0.35 = 4.48.
            range *= 0.800000011920929;
         }

         if (target.isInvisible()) {
            float visibility = ((Player)target).getArmorVisibility();
            if (visibility < 0.1F) {
               visibility = 0.1F;
            }

            range *= 0.7F * visibility;
         }

         try {
            // Distance is measured to config.environment; a player farther away than the adjusted
            // range is rejected.
            if (target.getDistanceToEntity(this.config.environment) > range) {
               return false;
            }
         } catch (FormattedArgumentException e) {
            try {
               throw e;
            } catch (FormattedArgumentException rethrown) {
               throw rethrown;
            }
         }
      }

      return this.config.isValidTarget((LivingEntity)target, false);
   }

   @Override
   public boolean apply(Object object) {
      // Raw Predicate entry point; a non-Entity argument throws ClassCastException from the cast.
      return this.accepts((Entity)object);
   }
}
