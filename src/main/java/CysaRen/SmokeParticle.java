/*
 * Smoke particle that shrinks through a strip of tiles, fades in quickly and slows under drag. Its
 * tint, opacity and lifetime are randomised in the constructor.
 */
package CysaRen;

import render.Tessellator;

public class SmokeParticle extends Particle {
   float baseAlpha;

   public SmokeParticle(World world, double x, double y, double z, float red, float green, float blue) {
      this(world, x, y, z, 1.0F, red, green, blue);
   }

   public SmokeParticle(World world, double x, double y, double z, float scale, float red, float green, float blue) {
      super(world, x, y, z, 0.0D, 0.0D, 0.0D);
      this.motionX *= 0.10000000149011612D;
      this.motionY *= 0.10000000149011612D;
      this.motionZ *= 0.10000000149011612D;
      // A zero red is treated as 1. Each channel becomes channel × (0.8–1.0 random) × brightness
      // (0.6–1.0).
      if (red == 0.0F) {
         red = 1.0F;
      }

      float brightness = (float)Math.random() * 0.4F + 0.6F;
      this.red = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * red * brightness;
      this.green = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * green * brightness;
      this.blue = ((float)(Math.random() * 0.20000000298023224D) + 0.8F) * blue * brightness;
      this.alpha *= 0.75F;
      this.alpha *= scale;
      this.baseAlpha = this.alpha;
      // The denominator lies in [0.2, 1.0), giving a base lifetime of 8 to 40 ticks, which is then
      // scaled by scale.
      this.maxAge = (int)(8.0D / (Math.random() * 0.8D + 0.2D));
      this.maxAge = (int)((float)this.maxAge * scale);
      this.noPhysics = false;
   }

   @Override
   public void renderParticle(Tessellator buffer, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
      // Fade reaches full opacity after maxAge/32 ticks. Example: maxAge 10, age 0, partialTicks
      // 0.15 gives 0.015 × 32 = 0.48.
      float fade = ((float)this.age + partialTicks) / (float)this.maxAge * 32.0F;
      fade = MathHelper.clamp(fade, 0.0F, 1.0F);
      this.alpha = this.baseAlpha * fade;
      super.renderParticle(buffer, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
   }

   @Override
   public void tick() {
      this.prevPosX = this.posX;
      this.prevPosY = this.posY;
      this.prevPosZ = this.posZ;
      if (this.age++ >= this.maxAge) {
         this.setDead();
      }

      // The tile index falls from 7 by one step for every eighth of maxAge elapsed.
      this.setTileIndex(7 - this.age * 8 / this.maxAge);
      this.move(this.motionX, this.motionY, this.motionZ);
      // If the vertical position did not change, horizontal speed is boosted by 10%. Then drag of
      // 0.96 applies to all axes, plus 0.7 on the ground.
      if (this.posY == this.prevPosY) {
         this.motionX *= 1.1D;
         this.motionZ *= 1.1D;
      }

      this.motionX *= 0.9599999785423279D;
      this.motionY *= 0.9599999785423279D;
      this.motionZ *= 0.9599999785423279D;
      if (this.onGround) {
         this.motionX *= 0.699999988079071D;
         this.motionZ *= 0.699999988079071D;
      }

   }
}
