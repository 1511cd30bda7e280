/*
 * Sends a creature back toward its anchor block once it has strayed. canStart asks PathFinder for
 * a reachable point toward the anchor and caches its coordinates. start hands those cached
 * coordinates and the stored speed to the navigator, so canStart must succeed first.
 * shouldContinue keeps the goal running until the navigator reports it is done.
 */
package CysaRen;

public class FollowTargetGoal extends Goal {
    private BaseCreature creature;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;

    public FollowTargetGoal(BaseCreature creature, double speed) {
        this.creature = creature;
        this.speed = speed;
        this.setControlFlags(1);
    }

    @Override
    public boolean canStart() {
        try {
            if (this.creature.isAtAnchor()) {
                return false;
            }

            BlockPos anchor = this.creature.getAnchor();
            // Pick a reachable spot within range heading towards the anchor
            Vec3 target = PathFinder.findTargetTowards(this.creature, 16, 7, new Vec3(anchor.getX(), anchor.getY(), anchor.getZ()));
            // A null result means no usable point was found, so the goal does not start and the
            // previously cached target is left unchanged.
            if (target == null) {
                return false;
            } else {
                this.targetX = target.x;
                this.targetY = target.y;
                this.targetZ = target.z;
                return true;
            }

        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    public boolean shouldContinue() {
        try {
            return !this.creature.getNavigator().isDone();
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    public void start() {
        this.creature.getNavigator().moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
    }
}
