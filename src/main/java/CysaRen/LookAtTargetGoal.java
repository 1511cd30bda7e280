/*
 * A goal that is always eligible and, on each update, sets a ChargedMob's body yaw and rotation
 * yaw. With no attack target it faces along its horizontal motion; otherwise it faces a target
 * within 64 blocks. It sets mutex bit 2.
 */
package CysaRen;

class LookAtTargetGoal extends Goal {
    private ChargedMob entity;

    public LookAtTargetGoal(ChargedMob host) {
        this.entity = host;
        setMutexBits(2);
    }

    @Override
    public boolean shouldExecute() {
        return true;
    }

    @Override
    public void updateTask() {
        try {
            if (this.entity.getAttackTarget() == null) {
                // atan2(x, z) is negated and turned into degrees, so motion purely along +X gives
                // -90.
                this.entity.bodyYaw = this.entity.rotationYaw = -(float) Math.atan2(this.entity.motionX, this.entity.motionZ) * 180.0f / 3.1415927f;
                if (Config.enabledFlag == 0) {
                    return;
                }
            }
        } catch (GameException e) {
            throw e;
        }
        LivingEntity target = this.entity.getAttackTarget();
        double range = 64.0d;
        // The distance is compared squared, 64 * 64 = 4096, which avoids a square root; a target
        // farther away leaves the yaw unchanged.
        if (target.distanceSqTo(this.entity) < range * range) {
            double deltaX = target.posX - this.entity.posX;
            double deltaZ = target.posZ - this.entity.posZ;
            this.entity.bodyYaw = this.entity.rotationYaw = -(float) Math.atan2(deltaX, deltaZ) * 180.0f / 3.1415927f;
        }
    }
}
