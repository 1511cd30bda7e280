package CysaRen;

public class RisingBubbleParticle extends Particle {
   public RisingBubbleParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      super(world, x, y, z, velocityX, velocityY, velocityZ);
      this.red = this.green = this.blue = 1.0F;
      this.setTileIndex(32);
      this.setSize(0.02F, 0.02F);
      this.scale *= this.rand.nextFloat() * 0.6F + 0.2F;
      this.motionX = velocityX * 0.20000000298023224D + (Math.random() * 2.0D - 1.0D) * 0.019999999552965164D;
      this.motionY = velocityY * 0.20000000298023224D + (Math.random() * 2.0D - 1.0D) * 0.019999999552965164D;
      this.motionZ = velocityZ * 0.20000000298023224D + (Math.random() * 2.0D - 1.0D) * 0.019999999552965164D;
      this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
   }

   @Override
   public void tick() {
      try {
         this.prevPosX = this.posX;
         this.prevPosY = this.posY;
         this.prevPosZ = this.posZ;
         this.motionY += 0.002D;
         this.move(this.motionX, this.motionY, this.motionZ);
         this.motionX *= 0.8500000238418579D;
         this.motionY *= 0.8500000238418579D;
         this.motionZ *= 0.8500000238418579D;
         if (this.world.getBlockState(new BlockPos(this)).getMaterial() != RenderStateBuilder.water) {
            this.setDead();
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      try {
         if (this.maxAge-- <= 0) {
            this.setDead();
         }

      } catch (FormattedArgumentException e) {
         throw e;
      }
   }
}
