/*
 * Each steer call turns the entity toward a yaw and, only if setAmount has armed the pending flag,
 * applies one move. In the air the forward input always applies. On the ground it survives only on
 * calls where the cooldown has run out and a hop starts.
 */
package CysaRen;

/**
 * Turns the controlled entity toward a target yaw and moves it forward in
 * hops separated by a cooldown.
 */
class WalkBehavior extends TargetTracker {

    private float speed;
    private int cooldown;
    private MobEntity host;
    private boolean reversed;

    public WalkBehavior(MobEntity mob) {
        super(mob);
        host = mob;
    }

    public void setSpeed(float speed, boolean reversed) {
        this.speed = speed;
        this.reversed = reversed;
    }

    public void setAmount(double amount) {
        this.amount = amount;
        pending = true;
    }

    @Override
    public void steer() {
        player.rotationYaw = approachAngle(player.rotationYaw, speed, 30f);
        // Head and body yaw copy the new yaw so all three face the same way.
        player.headYaw = player.rotationYaw;
        player.bodyYaw = player.rotationYaw;

        if (!pending) {
            player.moveStrafing = 0;
            host.setJumping(false);
            return;
        }

        // Clearing the flag makes each setAmount drive just one steer call, and later calls take
        // the idle branch.
        pending = false;
        if (!player.onGround) {
            player.moveForward = (float) (amount * player.getAttribute(Attributes.MOVEMENT_SPEED).getValue());
            return;
        }

        player.moveForward = (float) (amount * player.getAttribute(Attributes.MOVEMENT_SPEED).getValue());
        // Only hop occasionally.
        if (cooldown-- <= 0) {
            // The cooldown restarts from the host's max range, divided by three when reversed: 30
            // becomes 10 and then needs eleven grounded calls. 2 becomes 0, so the next grounded
            // call hops again.
            cooldown = host.getMaxRange();
            if (reversed) {
                cooldown /= 3;
            }
            host.getNavigation().stop();
            host.setJumping(true);
            if (host.makesJumpSound()) {
                host.playSound(host.getJumpSound(), host.getSoundVolume(),
                        ((host.getRandom().nextFloat() - host.getRandom().nextFloat()) * 0.2f + 1.0f) * 0.8f);
            }
        } else {
            host.setJumping(false);
            host.moveStrafing = 0.0F;
            host.moveForward = 0.0F;
            player.moveForward = 0.0F;
        }
    }

}
