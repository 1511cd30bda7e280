/*
 * Guava predicate that accepts a player within the context's range of its target, scaling that
 * range for sneaking or sprinting players, then defers to BaseGoal.isValidTarget.
 */
package CysaRen;

import com.google.common.base.Predicate;

class NearbyTargetPredicate
  implements Predicate
{
  final AttackContext entity;

  NearbyTargetPredicate(AttackContext context)
  {
    this.entity = context;
  }

  public boolean test(Entity candidate) {
    if (!(candidate instanceof Player)) {
      return false;
    }
    double range = this.entity.getRange();

    if (candidate.isSneaking()) {
      range *= 0.800000011920929D;
    }

    if (candidate.isSprinting()) {
      float f = ((Player)candidate).getArmorVisibility();
      if (f < 0.1F) {
        f = 0.1F;
      }

      // Armor visibility is floored at 0.1, so a sprinting range of 10 with visibility 0.5 becomes
      // 10*0.7*0.5 = 3.5.
      range *= 0.7F * f;
    }

    if (candidate.distanceSqTo(this.entity.target) > range * range) {
      return false;
    }
    return BaseGoal.isValidTarget(this.entity.target, (LivingEntity)candidate, false, true);
  }

  @Override
  public boolean apply(Object input) {
    return test((Entity)input);
  }
}
