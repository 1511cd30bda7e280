/*
 * Guava predicate that accepts only LivingEntity instances; null yields false, and the untyped
 * apply casts to Entity first.
 */
package CysaRen;

import com.google.common.base.Predicate;

class InstanceFilter
  implements Predicate
{
  final EntityMob mob;
  
  InstanceFilter(EntityMob mob)
  {
    this.mob = mob;
  }
  
  public boolean apply(Entity entity)
  {
    return (entity instanceof LivingEntity);
  }
  
  @Override
  public boolean apply(Object object)
  {
    return apply((Entity)object);
  }
}
