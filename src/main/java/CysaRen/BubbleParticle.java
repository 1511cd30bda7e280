/*
 * Rising bubble particle: construction slows the upward speed and picks a random lifetime; each
 * tick adds lift, moves, damps speed and steps the texture frame down with age, and rendering
 * first applies a rotation that grows over the lifetime.
 */
package CysaRen;

import render.Tessellator;

public class BubbleParticle extends Particle
{
  private int baseTicks = 128;

  public BubbleParticle(World world, double x, double y, double z, double xSpd, double ySpd, double zSpd) {
    super(world, x, y, z, xSpd, ySpd, zSpd);
    this.motionY *= 0.20000000298023224D;
    if ((xSpd == 0.0D) && (zSpd == 0.0D)) {
      this.motionX *= 0.10000000149011612D;
      this.motionZ *= 0.10000000149011612D;
    }
    this.scale *= 0.75F;
    // Math.random() is in [0,1), so the divisor lies in [0.2,1.0) and the lifetime in 8..40 ticks;
    // a divisor of 0.5 gives 16.
    this.maxAge = ((int)(8.0D / (Math.random() * 0.8D + 0.2D)));
    this.noPhysics = true;
  }

  @Override
  public void renderParticle(Tessellator tessellator, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
  {
    MathHelper.rotate((this.age + partialTicks) / this.maxAge * 32.0F, 0.0F, 1.0F);
    super.renderParticle(tessellator, partialTicks, rotationX, rotationZ, rotationYZ, rotationXY, rotationXZ);
  }

  @Override
  public void tick()
  {
    this.prevPosX = this.posX;
    this.prevPosY = this.posY;
    this.prevPosZ = this.posZ;
    if (this.age++ >= this.maxAge) {
      setDead();
    }
    // Frame counts down from baseTicks+7; with maxAge 16 and age 8, 8*8/16 is 4, so the frame is
    // baseTicks+3.
    setTileIndex(this.baseTicks + (7 - this.age * 8 / this.maxAge));
    this.motionY += 0.004D;
    move(this.motionX, this.motionY, this.motionZ);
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

  public void setBaseTicks(int ticks) {
    this.baseTicks = ticks;
  }
}
