/*
 * Turns a mob's head toward a target a bounded amount per tick. Callers set a target with
 * setTarget or setTargetPosition, then update steers pitch and head yaw through approachAngle and
 * clears the target. Without a target the head yaw drifts back to the body yaw, and while
 * navigating it stays within 75 degrees of the body.
 */
package CysaRen;

public class LookController {
   private Attachable mob;
   private float yawSpeed;
   private float pitchSpeed;
   private boolean hasTarget;
   private double targetX;
   private double targetY;
   private double targetZ;

   public LookController(Attachable mob) {
      this.mob = mob;
   }

   public void setTarget(Entity entity, float yawSpeed, float pitchSpeed) {
      this.targetX = entity.posX;
      if (entity instanceof LivingEntity) {
         // Living entities are aimed at eye level, but this is overwritten below when
         // Config.enabledFlag is nonzero.
         this.targetY = entity.posY + entity.getEyeHeight();
      }

      // the bounding box centre is used unless the eye height was taken above
      if (!(entity instanceof LivingEntity) || Config.enabledFlag != 0) {
         this.targetY = (entity.getEntityBoundingBox().minY + entity.getEntityBoundingBox().maxY) / 2.0D;
      }

      this.targetZ = entity.posZ;
      this.yawSpeed = yawSpeed;
      this.pitchSpeed = pitchSpeed;
      this.hasTarget = true;
   }

   public void setTargetPosition(double x, double y, double z, float yawSpeed, float pitchSpeed) {
      this.targetX = x;
      this.targetY = y;
      this.targetZ = z;
      this.yawSpeed = yawSpeed;
      this.pitchSpeed = pitchSpeed;
      this.hasTarget = true;
   }

   public void update() {
      this.mob.rotationPitch = 0.0F;
      boolean lookedAtTarget = false;
      if (this.hasTarget) {
         // The target is consumed here, so a caller must set it again before each update to keep
         // looking.
         this.hasTarget = false;
         double dx = this.targetX - this.mob.posX;
         double dy = this.targetY - (this.mob.posY + this.mob.getEyeHeight());
         double dz = this.targetZ - this.mob.posZ;
         double dist = (double)MathHelper.sqrt(dx * dx + dz * dz);
         // atan2 gives the angle from the x axis and subtracting 90 maps it to yaw, so a target
         // straight along +z (dx 0, dz 1) gives 90 - 90 = 0.
         float yaw = (float)(Math.atan2(dz, dx) * 180.0D / 3.1415927410125732D) - 90.0F;
         float pitch = (float)(-(Math.atan2(dy, dist) * 180.0D / 3.1415927410125732D));
         // Pitch was zeroed at the top, so the result is the desired pitch clamped to plus or
         // minus pitchSpeed, and a target above the eyes gives a negative pitch.
         this.mob.rotationPitch = this.approachAngle(this.mob.rotationPitch, pitch, this.pitchSpeed);
         this.mob.headYaw = this.approachAngle(this.mob.headYaw, yaw, this.yawSpeed);
         lookedAtTarget = Config.enabledFlag == 0;
      }

      // without a target the head turns back towards the body
      if (!lookedAtTarget) {
         this.mob.headYaw = this.approachAngle(this.mob.headYaw, this.mob.rotationYaw, 10.0F);
      }

      float yawOffset = MathHelper.wrapDegrees(this.mob.headYaw - this.mob.rotationYaw);
      if (!this.mob.getNavigator().isDone()) {
         if (yawOffset < -75.0F) {
            this.mob.headYaw = this.mob.rotationYaw - 75.0F;
         }

         if (yawOffset > 75.0F) {
            this.mob.headYaw = this.mob.rotationYaw + 75.0F;
         }
      }

   }

   private float approachAngle(float current, float target, float maxChange) {
      // wrapDegrees picks the shorter way round: from 170 to -170 the raw -340 becomes 20, and
      // with maxChange 10 the result is 180, returned unwrapped.
      float angleDiff = MathHelper.wrapDegrees(target - current);
      if (angleDiff > maxChange) {
         angleDiff = maxChange;
      }

      if (angleDiff < -maxChange) {
         angleDiff = -maxChange;
      }

      return current + angleDiff;
   }
}
