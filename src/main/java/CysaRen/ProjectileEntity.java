/*
 * Particle with gravity 0.04 that takes the given velocity only when that velocity is purely
 * horizontal, and then adds a small upward push.
 */
package CysaRen;

public class ProjectileEntity extends Particle {
   public ProjectileEntity(World world, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
      super(world, x, y, z);
      this.gravity = 0.04F;
      this.advanceTextureColumn();
      // For example, speeds (0.2, 0, 0) give motion (0.2, 0.1, 0); a nonzero ySpeed or all-zero
      // speeds keep Particle's own motion.
      if (ySpeed == 0.0D && (xSpeed != 0.0D || zSpeed != 0.0D)) {
         this.motionX = xSpeed;
         this.motionY = ySpeed + 0.1D;
         this.motionZ = zSpeed;
      }

   }
}
