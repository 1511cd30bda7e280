package CysaRen;

public class GuardedNavigationTask extends TargetGoal {

   private final AnimatedLivingEntity theEntity;


   public GuardedNavigationTask(AnimatedLivingEntity entity, double speed) {
      super(entity, speed, 8);
      this.theEntity = entity;
   }

   @Override
   public boolean canStart() {
      return !this.theEntity.isAlive()?false:(this.theEntity.isSitting()?false:super.canStart());
   }

   @Override
   public boolean canContinue() {
      return super.canContinue();
   }

   @Override
   public void pauseTask() {
      super.pauseTask();
      this.theEntity.getNavigation().setEnabled(false);
   }

   @Override
   public void resumeTask() {
      super.resumeTask();
      this.theEntity.setSitting(false);
   }

   @Override
   public void stopTask() {
      super.stopTask();
      this.theEntity.getNavigation().setEnabled(false);
      if(!this.hasValidTarget()) {
         this.theEntity.setSitting(false);
      } else if(!this.theEntity.isSitting()) {
         this.theEntity.setSitting(true);
      }

   }

   @Override
   protected boolean shouldSelectTarget(World world, BlockPos pos) {
      if(!world.isLoaded(pos.offsetByOne())) {
         return false;
      } else {
         BlockState block = world.getBlockState(pos);
         int metadata = world.getMetadata(pos);
         if(block == Blocks.CROP) {
            CropBlockEntity crop = (CropBlockEntity)world.getBlockEntity(pos);
            if(crop.growth < 1) {
               return true;
            }
         } else if(block == Blocks.CAKE) {
            return true;
         }

         return block == Blocks.BED && !BedBlock.isHead(metadata);
      }
   }
}
