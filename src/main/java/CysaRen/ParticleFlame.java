/*
 * Short-lived flame particle that grows from nothing to full size almost at once, drifts upward
 * and slows each tick.
 */
package CysaRen;

import render.Tessellator;

public class ParticleFlame extends Particle {

   float initialScale;

   public ParticleFlame(World world, double x, double y, double z, double velX, double velY, double velZ) {
      this(world, x, y, z, velX, velY, velZ, 2.0f);
   }

   public ParticleFlame(World world, double x, double y, double z, double velX, double velY, double velZ, float scaleFactor) {
      super(world, x, y, z, 0.0d, 0.0d, 0.0d);
      motionX *= 0.01F;
      motionY *= 0.01F;
      motionZ *= 0.01F;
      motionY += 0.1;
      scale *= 0.75F;
      scale *= scaleFactor;
      initialScale = scale;
      maxAge = 16;
      noPhysics = false;
      setTileIndex(80);
   }

   @Override
   public void renderParticle(Tessellator tessellator, float partialTicks, float rotX, float rotZ, float rotYZ, float rotXY, float rotXZ) {
      // With maxAge 16, age 0 and partialTicks 0.25 give 0.5, so half size; from half a tick
      // onward the clamp holds full size.
      float pScale = (age + partialTicks) / maxAge * 32F;
      pScale = MathHelper.clamp(pScale, 0.0F, 1.0F);
      scale = initialScale * pScale;
      super.renderParticle(tessellator, partialTicks, rotX, rotZ, rotYZ, rotXY, rotXZ);
   }

   @Override
   public void tick() {
      prevPosX = posX;
      prevPosY = posY;
      prevPosZ = posZ;
      // The old age is compared, so the particle is marked dead after its sixteenth tick yet still
      // moves this tick.
      if (age++ >= maxAge) {
         setDead();
      }
      move(motionX, motionY, motionZ);
      // When vertical movement was blocked, horizontal speed is raised first, so it keeps 1.1 ×
      // 0.86 ≈ 0.95 per tick instead of 0.86.
      if (posY == prevPosY) {
         motionX *= 1.1;
         motionZ *= 1.1;
      }
      motionX *= 0.86F;
      motionY *= 0.86F;
      motionZ *= 0.86F;
      if (onGround) {
         motionX *= 0.7F;
         motionZ *= 0.7F;
      }
   }
}
