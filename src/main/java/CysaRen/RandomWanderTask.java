package CysaRen;

class RandomWanderTask extends Goal {

   private Squid entity;


   public RandomWanderTask(Squid entity) {
      this.entity = entity;
   }

   @Override
   public boolean canStart() {
      return true;
   }

   @Override
   public void update() {
      int idleTicks = this.entity.getAge();

      if (idleTicks > 100) {
         this.entity.setRandomMotion(0.0F, 0.0F, 0.0F);
         if (Config.flag == 0) {
            return;
         }
      }

      if (this.entity.getRandom().nextInt(50) != 0 && this.entity.inWater && this.entity.hasRandomMotion()) {
         return;
      }

      float angle = this.entity.getRandom().nextFloat() * ((float)Math.PI * 2F);
      float motionX = MathHelper.cos(angle) * 0.2F;
      float motionY = -0.1F + this.entity.getRandom().nextFloat() * 0.2F;
      float motionZ = MathHelper.sin(angle) * 0.2F;
      this.entity.setRandomMotion(motionX, motionY, motionZ);
   }
}
