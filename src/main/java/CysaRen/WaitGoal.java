/*
 * AI goal that makes a tamed creature stop navigating and sit while the goal is active, and stand
 * again when it stops.
 */
package CysaRen;

public class WaitGoal extends Goal {
   private AbstractTameable owner;
   private boolean shouldSit;

   public WaitGoal(AbstractTameable owner) {
      this.owner = owner;
      // Mutex bits 1 and 4 (1 | 4 = 5).
      this.setMutexBits(5);
   }

   @Override
   public boolean canStart() {
      if(!this.owner.isTamed()) {
         return false;
      } else if(this.owner.isSitting()) {
         return false;
      } else if(!this.owner.onGround) {
         return false;
      } else {
         LivingEntity ownerEntity = this.owner.getOwner();
         // With no owner present, the goal starts regardless of shouldSit.
         if(ownerEntity == null) {
            return true;
         } else {
            // Reads as (near && owner attacked) ? false : shouldSit, where near means within 12
            // blocks (144 = 12 squared); e.g. a distance of 10 with an attacker gives false.
            return this.owner.getDistanceSqToEntity((Entity)ownerEntity) < 144.0D && ownerEntity.getAttacker() != null?false:this.shouldSit;
         }
      }
   }

   @Override
   public void start() {
      // Movement is halted before the creature sits.
      this.owner.getNavigation().stop();
      this.owner.setSitting(true);
   }

   @Override
   public void stop() {
      this.owner.setSitting(false);
   }

   public void setShouldSit(boolean shouldSit) {
      this.shouldSit = shouldSit;
   }
}
