/*
 * Moves a living entity toward a block, passing 8 to the base task, and sits the entity down once
 * it arrives there. It refuses to start while the entity is dead or already sitting. It clears the
 * sit goal's request on start and on each update, and stands the entity up when it stops.
 */
package CysaRen;

public class GuardedNavigationTask extends MoveToBlockTask {

   private final AnimatedLivingEntity theEntity;


   public GuardedNavigationTask(AnimatedLivingEntity entity, double speed) {
      super(entity, speed, 8);
      this.theEntity = entity;
   }

   @Override
   public boolean canUse() {
      // Dead or sitting entities never start, and only otherwise does the base task's own check
      // run.
      return !this.theEntity.isAlive()?false:(this.theEntity.isSitting()?false:super.canUse());
   }

   @Override
   public boolean canContinue() {
      return super.canContinue();
   }

   @Override
   public void start() {
      super.start();
      this.theEntity.getSitGoal().setShouldSit(false);
   }

   @Override
   public void stop() {
      super.stop();
      this.theEntity.setSitting(false);
   }

   @Override
   public void updateTask() {
      super.updateTask();
      this.theEntity.getSitGoal().setShouldSit(false);
      // Away from the target the entity stands; at the target it is made to sit, once.
      if(!this.isAtTarget()) {
         this.theEntity.setSitting(false);
      } else if(!this.theEntity.isSitting()) {
         this.theEntity.setSitting(true);
      }

   }

   @Override
   protected boolean canBreakBlock(World world, BlockPos pos) {
      // A position whose block above is not loaded is rejected before any block lookup.
      if(!world.isLoaded(pos.stepUp())) {
         return false;
      } else {
         BlockState block = world.getBlockState(pos);
         int metadata = world.getMetadata(pos);
         if(block == Blocks.chest) {
            ChestLidEntity chest = (ChestLidEntity)world.getBlockEntity(pos);
            // A chest qualifies only while nobody holds it open; otherwise control falls to the
            // bed test, which then fails.
            if(chest.openCount < 1) {
               return true;
            }
         } else if(block == Blocks.CAKE) {
            return true;
         }

         // Only the non-head half of a bed qualifies; cakes already returned true above.
         return block == Blocks.BED && !BedBlock.isHead(metadata);
      }
   }
}
