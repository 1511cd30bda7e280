package CysaRen;

public class LookController {
   private Attachable target;
   private float yawSpeed;
   private float pitchSpeed;
   private boolean hasTarget;
   private double targetX;
   private double targetY;
   private double targetZ;

   public LookController(Attachable target) {
      this.target = target;
   }

   public void setTarget(Entity entity, float yawSpeed, float pitchSpeed) {
      this.targetX = entity.posX;
      if (entity instanceof LivingEntity) {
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
      this.target.rotationPitch = 0.0F;
      boolean lookedAtTarget = false;
      if (this.hasTarget) {
         this.hasTarget = false;
         double dx = this.targetX - this.target.posX;
         double dy = this.targetY - (this.target.posY + this.target.getEyeHeight());
         double dz = this.targetZ - this.target.posZ;
         double dist = (double)MathHelper.sqrt(dx * dx + dz * dz);
         float yaw = (float)(Math.atan2(dz, dx) * 180.0D / 3.1415927410125732D) - 90.0F;
         float pitch = (float)(-(Math.atan2(dy, dist) * 180.0D / 3.1415927410125732D));
         this.target.rotationPitch = this.approachAngle(this.target.rotationPitch, pitch, this.pitchSpeed);
         this.target.headYaw = this.approachAngle(this.target.headYaw, yaw, this.yawSpeed);
         lookedAtTarget = Config.enabledFlag == 0;
      }

      // without a target the head turns back towards the body
      if (!lookedAtTarget) {
         this.target.headYaw = this.approachAngle(this.target.headYaw, this.target.rotationYaw, 10.0F);
      }

      float yawOffset = MathHelper.wrapDegrees(this.target.headYaw - this.target.rotationYaw);
      if (!this.target.getNavigator().isDone()) {
         if (yawOffset < -75.0F) {
            this.target.headYaw = this.target.rotationYaw - 75.0F;
         }

         if (yawOffset > 75.0F) {
            this.target.headYaw = this.target.rotationYaw + 75.0F;
         }
      }

   }

   private float approachAngle(float current, float target, float maxChange) {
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
