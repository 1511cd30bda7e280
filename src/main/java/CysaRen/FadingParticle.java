/*
 * A white particle that shrinks and brightens over a random lifetime and slows under drag. The
 * constructor sets its motion and lifetime, and tick advances its age and position. The render and
 * brightness overrides each derive a progress fraction from age plus partialTicks over maxAge.
 */
package CysaRen;

import render.Tessellator;

public class FadingParticle extends Particle {
   private float initialScale;

   public FadingParticle(World world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
      super(world, x, y, z, velocityX, velocityY, velocityZ);
      // Keeps 1% of the motion set by the parent constructor and adds the given velocity.
      this.motionX = this.motionX * 0.009999999776482582D + velocityX;
      this.motionY = this.motionY * 0.009999999776482582D + velocityY;
      this.motionZ = this.motionZ * 0.009999999776482582D + velocityZ;
      x += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      y += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      z += (double)((this.random.nextFloat() - this.random.nextFloat()) * 0.05F);
      this.initialScale = this.scale;
      this.blue = 1.0F;
      this.green = 1.0F;
      this.red = 1.0F;
      // Math.random() * 0.8 + 0.2 lies in [0.2, 1.0), so the lifetime runs from 12 ticks (8 / ~1.0
      // = 8, plus 4) up to 44 ticks (8 / 0.2 = 40, plus 4).
      this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
      this.noPhysics = false;
      this.setTileIndex(48);
   }

   @Override
   public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ) {
      float progress = ((float)this.age + partialTicks) / (float)this.maxAge;
      // Scale falls quadratically to half: at progress 0.5 it is 0.875 of initialScale, and at 1.0
      // it is 0.5.
      this.scale = this.initialScale * (1.0F - progress * progress * 0.5F);
      super.renderParticle(tessellator, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
   }

   @Override
   public int getBrightnessForRender(float partialTicks) {
      float progress = MathHelper.clamp(((float)this.age + partialTicks) / (float)this.maxAge, 0.0F, 1.0F);
      int baseColor = super.getBrightnessForRender(partialTicks);
      int blockLight = baseColor & 255;
      int skyLight = baseColor >> 16 & 255;
      // Block light sits in the low byte and sky light in bits 16..23. Progress adds up to 240 (15
      // * 16), for example 120 at halfway, and the sum is capped at 240.
      blockLight += (int)(progress * 15.0F * 16.0F);
      if(blockLight > 240) {
         blockLight = 240;
      }

      return blockLight | skyLight << 16;
   }

   @Override
   public float getBrightness(float partialTicks) {
      float progress = MathHelper.clamp(((float)this.age + partialTicks) / (float)this.maxAge, 0.0F, 1.0F);
      // Blends from full brightness 1.0 at birth to the parent's value at the end; with a parent
      // value of 0.4 at progress 0.5 this gives 0.2 + 0.5 = 0.7.
      return super.getBrightness(partialTicks) * progress + (1.0F - progress);
   }

   @Override
   public void tick() {
      try {
         this.prevPosX = this.posX;
      } catch(FormattedArgumentException e) {
         throw e;
      }

      this.prevPosY = this.posY;

      try {
         this.prevPosZ = this.posZ;
         // The post-increment compares the old age, so setDead fires on the tick when age reaches
         // maxAge, yet the particle still moves once more in that call.
         if(this.age++ >= this.maxAge) {
            this.setDead();
         }
      } catch(FormattedArgumentException e) {
         throw e;
      }

      this.move(this.motionX, this.motionY, this.motionZ);
      this.motionX *= 0.9599999785423279D;
      this.motionY *= 0.9599999785423279D;
      this.motionZ *= 0.9599999785423279D;
      // On the ground, horizontal motion gets an extra 0.7 friction on top of the 0.96 drag, while
      // vertical motion gets only the drag.
      if(this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }
}
