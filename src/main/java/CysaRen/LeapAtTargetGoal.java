package CysaRen;

/**
 * Has a flying mob go for its attack target: while it has one in sight within 64 blocks it is charged and
 * speeds through the air straight at it; losing the target calms it again.
 */
public class LeapAtTargetGoal extends Goal {
    private final ChargedMob mob;

    public LeapAtTargetGoal(ChargedMob mob) {
        this.mob = mob;
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        LivingEntity target = this.mob.getAttackTarget();
        return target != null && target.isAlive() && this.mob.getDistanceSqToEntity(target) < 4096.0D && this.mob.canSee(target);
    }

    @Override
    public void startExecuting() {
        this.mob.setCharged(true);
    }

    @Override
    public void updateTask() {
        LivingEntity target = this.mob.getAttackTarget();
        double dx = target.posX - this.mob.posX;
        double dy = target.posY + target.getEyeHeight() - this.mob.posY;
        double dz = target.posZ - this.mob.posZ;
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        if (distance > 1.0D) {
            this.mob.motionX += dx / distance * 0.1D;
            this.mob.motionY += dy / distance * 0.1D;
            this.mob.motionZ += dz / distance * 0.1D;
        }
    }

    @Override
    public void resetTask() {
        this.mob.resetCharged();
    }
}
