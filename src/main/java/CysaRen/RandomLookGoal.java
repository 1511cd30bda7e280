/*
 * Mob goal that runs while the mob has no target and is on the ground or in water or lava. Every
 * 40 to 99 ticks it picks a random whole-degree heading and passes it to the move control each
 * tick. The move control must be a WalkBehavior, or the cast in tick throws ClassCastException.
 */
package CysaRen;

class RandomLookGoal extends Goal {
   private MobEntity entity;
   private float angle;
   private int ticksUntilTurn;

   public RandomLookGoal(MobEntity entity) {
      this.entity = entity;
      this.setFlags(2);
   }

   @Override
   public boolean canUse() {
      try {
         if(this.entity.getTarget() != null) {
            return false;
         }

         try {
            // A mob that is airborne and outside water and lava may not use the goal.
            if(!this.entity.isInLava() && !this.entity.isInWater() && !this.entity.isOnGround()) {
               return false;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }

         return true;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void tick() {
      try {
         --this.ticksUntilTurn;
         // The counter starts at 0, so the first tick picks a heading right away.
         if(this.ticksUntilTurn <= 0) {
            // nextInt(60) yields 0 to 59, so the next turn comes 40 to 99 ticks later.
            this.ticksUntilTurn = 40 + this.entity.getRandom().nextInt(60);
            this.angle = (float)this.entity.getRandom().nextInt(360);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      ((WalkBehavior)this.entity.getMoveControl()).setSpeed(this.angle, false);
   }
}
