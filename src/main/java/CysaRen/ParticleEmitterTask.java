/*
 * Makes the mob look in a random horizontal direction for a short time. shouldExecute starts it
 * with a 2% chance per call, startExecuting picks the direction and a lifetime of 20-39 ticks, and
 * updateTask counts down while aiming the look target one block away at eye height.
 */
package CysaRen;

public class ParticleEmitterTask extends Goal {
  private Attachable emitter;
  private double velocityX;
  private double velocityZ;
  private int lifetime;

  public ParticleEmitterTask(Attachable emitter) {
    this.emitter = emitter;
    this.setControlFlags(3);
  }

  @Override
  public boolean shouldExecute() {
    try {
      return this.emitter.getRandom().nextFloat() < 0.02F;
    } catch (FormattedArgumentException e) {
      throw e;
    }
  }

  @Override
  public boolean shouldContinueExecuting() {
    try {
      // Keeps running until the countdown drops below zero.
      return this.lifetime >= 0;
    } catch (FormattedArgumentException e) {
      throw e;
    }
  }

  @Override
  public void startExecuting() {
    // The angle spans 0 to 2π; at π/2 the offset is about (0, 1), one block toward positive z.
    double angle = 6.283185307179586D * this.emitter.getRandom().nextDouble();
    this.velocityX = Math.cos(angle);
    this.velocityZ = Math.sin(angle);
    this.lifetime = 20 + this.emitter.getRandom().nextInt(20);
  }

  @Override
  public void updateTask() {
    --this.lifetime;
    this.emitter.getLookControl().setTargetPosition(this.emitter.posX + this.velocityX, this.emitter.posY + this.emitter.getEyeHeight(), this.emitter.posZ + this.velocityZ, 10.0F, this.emitter.getMaxPitch());
  }
}
