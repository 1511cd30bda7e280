/*
 * A small projectile that, on the server, damages and ignites an entity it strikes or else puts
 * fire beside the block it hit, and then removes itself. It cannot be collided with or damaged,
 * and all three constructors give it the same size.
 */
package CysaRen;

public class SeekingBolt extends ThrownProjectile {
  public SeekingBolt(World paramWorld) {
    super(paramWorld);
    // Each constructor sets a 0.3125 by 0.3125 size so the hitbox matches whichever super
    // constructor ran.
    setSize(0.3125F, 0.3125F);
  }
  
  public SeekingBolt(World paramWorld, LivingEntity paramConfig, double paramDouble1, double paramDouble2, double paramDouble3) {
    super(paramWorld, paramConfig, paramDouble1, paramDouble2, paramDouble3);
    setSize(0.3125F, 0.3125F);
  }
  
  public SeekingBolt(World paramWorld, double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4, double paramDouble5, double paramDouble6) {
    super(paramWorld, paramDouble1, paramDouble2, paramDouble3, paramDouble4, paramDouble5, paramDouble6);
    setSize(0.3125F, 0.3125F);
  }
  
  // Sets a struck entity on fire; without an entity, places fire at the hit block.
  @Override
  protected void onImpact(ExecutionContext paramExecutionContext) {
    done: {
      try {
        // The client returns before setDead, leaving both the effect and the removal to the server
        // side.
        if (this.level.isClientSide) {
          return;
        }
        if (paramExecutionContext.entityHit != null) {
          // A fire-immune entity takes neither damage nor fire, yet the bolt is still removed
          // below.
          if (paramExecutionContext.entityHit.isImmuneToFire) {
            break done;
          }
          try {
            // Damage is credited indirectly to the shooting entity; if the hit is rejected the
            // target is not set alight.
            if (!paramExecutionContext.entityHit.hitEntity(DamageSource.indirect(this, this.shootingEntity), 5.0F)) {
              break done;
            }
            paramExecutionContext.entityHit.setOnFire(5);
            if (Config.debugFlag == 0) {
              break done;
            }
          } catch (FormattedArgumentException formattedArgumentException) {
            try {
              throw formattedArgumentException;
            } catch (FormattedArgumentException formattedArgumentException1) {
              throw formattedArgumentException1;
            } 
          } 
        } 
      } catch (FormattedArgumentException formattedArgumentException) {
        try {
          throw formattedArgumentException;
        } catch (FormattedArgumentException formattedArgumentException1) {
          throw formattedArgumentException1;
        } 
      } 
      // The fire goes in the neighbouring block on the face that was struck, not into the struck
      // block itself.
      BlockPos blockVector = paramExecutionContext.getBlockPos().offset(paramExecutionContext.sideHit);
      try {
        // The loaded check keeps the fire from being placed in an unloaded area.
        if (this.level.isLoaded(blockVector))
          this.level.setBlock(blockVector, Blocks.fire); 
      } catch (FormattedArgumentException formattedArgumentException) {
        throw formattedArgumentException;
      } 
    }
    // Every server-side path through onImpact ends here, so a bolt is never reused after one
    // impact.
    setDead();
  }
  
  @Override
  public boolean canBeCollidedWith() {
    // Other entities' movement and ray checks pass through the bolt.
    return false;
  }
  
  @Override
  public boolean attackEntityFrom(DamageSource paramDamageSource, float paramFloat) {
    // Attacks do nothing to the bolt; returning false reports that no damage was taken.
    return false;
  }
}
