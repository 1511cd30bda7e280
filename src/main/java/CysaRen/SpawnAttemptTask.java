/*
 * Picks an attack target for a HostileMob from its village. canStart needs a village and tries the
 * nearest player first; only on a 1-in-20 roll does it fall back to the nearest named player. The
 * choice is kept in pendingResult, so startExecuting relies on a prior successful canStart.
 */
package CysaRen;

public class SpawnAttemptTask extends BaseGoal {
   HostileMob owner;
   LivingEntity pendingResult;

   public SpawnAttemptTask(HostileMob owner) {
      super(owner, false, true);
      this.owner = owner;
      this.setFlags(1);
   }

   @Override
   public boolean canStart() {
      Village path = this.owner.getVillage();

      try {
         if (path == null) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         this.pendingResult = path.getNearestPlayer(this.owner);
         if (this.isValidTarget(this.pendingResult, false)) {
            return true;
         } else {
            // nextInt(20) == 0 holds with probability 1/20, so the fallback lookup is tried only
            // occasionally.
            if (this.owner.getRNG().nextInt(20) == 0) {
               this.pendingResult = path.getNearestNamedPlayer(this.owner);
               return this.isValidTarget(this.pendingResult, false);
            } else {
               return false;
            }
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void startExecuting() {
      this.owner.setAttackTarget(this.pendingResult);
      super.startExecuting();
   }
}
