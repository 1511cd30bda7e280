package CysaRen;

/**
 * A goal that picks an attack target for its creature. A target must be alive, not the creature itself nor
 * its owner or a creature of the same owner, not a player who takes no damage, inside the creature's home
 * range, in sight where the goal checks sight, and reachable by a path where the goal wants only near
 * targets. A running goal lets its target go once it is dead, out of follow range or unseen for 60 ticks.
 */
public abstract class BaseGoal extends Goal {
    protected final BaseCreature environment;
    protected boolean shouldCheckSight;
    private final boolean nearbyOnly;
    private int targetSearchStatus;
    private int targetSearchDelay;
    private int targetUnseenTicks;

    public BaseGoal(BaseCreature creature, boolean checkSight) {
        this(creature, checkSight, false);
    }

    public BaseGoal(BaseCreature creature, boolean checkSight, boolean onlyNearby) {
        this.environment = creature;
        this.shouldCheckSight = checkSight;
        this.nearbyOnly = onlyNearby;
    }

    @Override
    public boolean shouldContinueExecuting() {
        LivingEntity target = this.environment.getAttackTarget();
        if (target == null || !target.isAlive()) {
            return false;
        }
        double range = this.getRange();
        if (this.environment.getDistanceSqToEntity(target) > range * range) {
            return false;
        }
        if (this.shouldCheckSight) {
            if (this.environment.canSee(target)) {
                this.targetUnseenTicks = 0;
            } else if (++this.targetUnseenTicks > 80) {
                return false;
            }
        }
        return !(target instanceof Player) || !((Player) target).abilities.invulnerable;
    }

    @Override
    public void startExecuting() {
        this.targetSearchStatus = 0;
        this.targetSearchDelay = 0;
        this.targetUnseenTicks = 0;
    }

    @Override
    public void resetTask() {
        this.environment.setAttackTarget(null);
        super.resetTask();
    }

    /** How far the creature follows a target. */
    protected double getRange() {
        return this.environment.getAttribute(Attributes.FOLLOW_RANGE).getValue();
    }

    /** Whether the creature may take the entity as its target under this goal's rules. */
    protected boolean isValidTarget(LivingEntity target, boolean includeInvincibles) {
        if (!isValidTarget(this.environment, target, includeInvincibles, this.shouldCheckSight)) {
            return false;
        }
        if (!this.environment.isWithinRange(new BlockPos(target))) {
            return false;
        }
        if (this.nearbyOnly) {
            if (--this.targetSearchDelay <= 0) {
                this.targetSearchStatus = 0;
            }
            if (this.targetSearchStatus == 0) {
                this.targetSearchStatus = this.canEasilyReach(target) ? 1 : 2;
            }
            if (this.targetSearchStatus == 2) {
                return false;
            }
        }
        return true;
    }

    /** Whether a path leads to within a block and a half of the target (looked at again every 8 to 13 ticks). */
    private boolean canEasilyReach(LivingEntity target) {
        this.targetSearchDelay = 8 + this.environment.getRNG().nextInt(6);
        PathIterator2 path = this.environment.getNavigation().createPathToEntity(target);
        if (path == null) {
            return false;
        }
        Point3D end = path.getLastPoint();
        if (end == null) {
            return false;
        }
        int dx = end.x - MathHelper.floor(target.posX);
        int dz = end.z - MathHelper.floor(target.posZ);
        return (double) (dx * dx + dz * dz) <= 2.25D;
    }

    /** The rules every target must meet: see the class comment. */
    public static boolean isValidTarget(LivingEntity attacker, LivingEntity target, boolean includeInvincibles, boolean checkSight) {
        if (target == null || target == attacker || !target.isAlive()) {
            return false;
        }
        if (!attacker.isTargetable(target.getClass())) {
            return false;
        }
        if (attacker instanceof Labeled && !((Labeled) attacker).getOwnerId().isEmpty()) {
            if (target instanceof Labeled && ((Labeled) attacker).getOwnerId().equals(((Labeled) target).getOwnerId())) {
                return false;
            }
            if (target == ((Labeled) attacker).getOwnerEntity()) {
                return false;
            }
        }
        if (target instanceof Player && !includeInvincibles && ((Player) target).abilities.invulnerable) {
            return false;
        }
        return !checkSight || attacker.canSee(target);
    }
}
