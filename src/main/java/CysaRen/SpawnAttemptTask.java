package CysaRen;

public class SpawnAttemptTask extends Goal {
   HostileMob owner;
   LivingEntity pendingResult;

   public SpawnAttemptTask(HostileMob owner) {
      super(owner, false, true);
      this.owner = owner;
      this.setFlags(1);
   }

   @Override
   public boolean canStart() {
      Path path = this.owner.getPathToTarget();

      try {
         if (path == null) {
            return false;
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         this.pendingResult = path.findDoor(this.owner);
         if (this.checkTarget(this.pendingResult, false)) {
            return true;
         } else {
            if (EntityQueries.random().nextInt(20) == 0) {
               this.pendingResult = path.findRandomDoor(this.owner);
               return this.checkTarget(this.pendingResult, false);
            } else {
               return false;
            }
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   @Override
   public void stop() {
      this.owner.applyResult(this.pendingResult);
      super.stop();
   }
}
