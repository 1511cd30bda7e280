/*
 * AI goal that now and then sends a creature toward a random nearby point while its age value is
 * under 100. canUse rolls the chance and, on success, stores the picked target in fields.
 * startExecuting then navigates to that stored target at the configured speed, and canContinue
 * keeps the goal running until navigation reports done. canUse must therefore succeed before
 * startExecuting.
 */
package CysaRen;

public class RandomWanderGoal extends Goal {
   private BaseCreature mob;
   private double targetX;
   private double targetY;
   private double targetZ;
   private double speed;
   private int chance;

   public RandomWanderGoal(BaseCreature mob, double speed) {
      // The default chance of 120 lets about one canUse call in 120 pass the roll.
      this(mob, speed, 120);
   }

   public RandomWanderGoal(BaseCreature mob, double speed, int chance) {
      super();
      this.mob = mob;
      this.speed = speed;
      this.chance = chance;
      this.setMutex(1);
   }

   @Override
   public boolean canUse() {
      try {
         if (this.mob.getAge() >= 100) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         // nextInt(chance) is zero with probability 1/chance; a chance of 0 or less makes nextInt
         // throw.
         if (this.mob.getRandom().nextInt(this.chance) != 0) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      // A null from the search means no usable point was found, so the goal does not start and the
      // previous target fields stay untouched.
      Vec3 target = PathFinder.findRandomTarget(this.mob, 10, 7);

      try {
         if (target == null) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      this.targetX = target.x;
      this.targetY = target.y;
      this.targetZ = target.z;
      return true;
   }

   @Override
   public boolean canContinue() {
      try {
         return !this.mob.getNavigation().isDone();
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void startExecuting() {
      this.mob.getNavigation().moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
   }
}
