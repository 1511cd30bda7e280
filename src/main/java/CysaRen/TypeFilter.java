/*
 * Predicate that accepts only Player entities; apply casts its argument to Entity, so null yields
 * false and a non-Entity throws ClassCastException.
 */
package CysaRen;

import com.google.common.base.Predicate;

class TypeFilter implements Predicate 
{
   final AnimatedLivingEntity owner;

   TypeFilter(AnimatedLivingEntity entity)
   {
      owner = entity;
   }
 
   public boolean isInstance(Entity entity)
   {
      return entity instanceof Player;
   }
   @Override
public boolean apply(Object obj)
   {
      return isInstance((Entity)obj);
   }
}
