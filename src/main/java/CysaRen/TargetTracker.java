package CysaRen;

/**
 * A move helper that steers its mob itself: each tick it calls steer(). amount is the speed asked for and
 * pending whether a move was asked since the last steer.
 */
abstract class TargetTracker extends MoveHelper {
    protected final Attachable player;
    protected double amount;
    protected boolean pending;

    public TargetTracker(Attachable mob) {
        super(mob);
        this.player = mob;
    }

    /** Turns and drives the mob for this tick. */
    public abstract void steer();

    @Override
    public void onUpdateMoveHelper() {
        this.steer();
    }

    /** Turns current towards target by at most maxChange degrees. */
    protected float approachAngle(float current, float target, float maxChange) {
        float change = MathHelper.wrapDegrees(target - current);
        if (change > maxChange) {
            change = maxChange;
        }
        if (change < -maxChange) {
            change = -maxChange;
        }
        return MathHelper.wrapDegrees(current + change);
    }
}
