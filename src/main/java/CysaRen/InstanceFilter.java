package CysaRen;

import com.google.common.base.Predicate;

class InstanceFilter
  implements Predicate
{
  final EntityMob mob;
  
  InstanceFilter(EntityMob paramEntityMob)
  {
    this.mob = paramEntityMob;
  }
  
  public boolean apply(Entity paramEntity)
  {
    return (paramEntity instanceof LivingEntity);
  }
  
  @Override
  public boolean apply(Object paramObject)
  {
    return apply((Entity)paramObject);
  }
}
