package CysaRen;

/** Makes the mob's last attacker its attack target, once for each new hit. */
public class HurtByTargetGoal extends Goal {
    private final Attachable mob;
    private int lastRevengeTimer = -1;

    public HurtByTargetGoal(Attachable mob) {
        this.mob = mob;
    }

    @Override
    public boolean shouldExecute() {
        LivingEntity attacker = this.mob.getAttacker();
        return attacker != null && attacker.isAlive() && this.mob.getRevengeTimer() != this.lastRevengeTimer;
    }

    @Override
    public boolean shouldContinueExecuting() {
        return false;
    }

    @Override
    public void startExecuting() {
        this.mob.setAttackTarget(this.mob.getAttacker());
        this.lastRevengeTimer = this.mob.getRevengeTimer();
    }
}
