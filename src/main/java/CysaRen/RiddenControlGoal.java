package CysaRen;

/**
 * Lets the player riding a pig steer it while he holds the carrot on a stick: the pig turns to where he looks and
 * walks on, faster while a boost runs.
 */
public class RiddenControlGoal extends Goal {
    /** Walking input of a steered pig, and what a fresh boost adds to it (the walk takes at most 1). */
    private static final float PACE = 0.4F;
    private static final float BOOST_PACE = 0.6F;
    /** Ticks a boost lasts. */
    private static final int BOOST_TICKS = 100;
    private final Inventory pig;

    public RiddenControlGoal(Inventory pig) {
        this.pig = pig;
        this.setMutexBits(7);
    }

    @Override
    public boolean shouldRun() {
        if (!this.pig.isAlive() || !(this.pig.passenger instanceof Player)) {
            return false;
        }
        ItemStack held = ((Player) this.pig.passenger).inventory.getCurrentItem();
        return held != null && held.getItem() == Items.carrotOnAStick;
    }

    @Override
    public void tick() {
        this.pig.rotationYaw = this.pig.passenger.rotationYaw;
        this.pig.moveForward = PACE + BOOST_PACE * this.pig.getCooldownTracker().tick();
    }

    @Override
    public void reset() {
        this.pig.moveForward = 0.0F;
    }

    /** A boost of the steered pig; while one runs no new one starts. */
    public static class Boost {
        private int ticksLeft;

        /** Whether no boost runs, so a new one may start. */
        public boolean isReady() {
            return this.ticksLeft <= 0;
        }

        /** Starts a new boost. */
        public void reset() {
            this.ticksLeft = BOOST_TICKS;
        }

        /** Counts a tick of the boost off: the part of it that was still to run, 0 once it is over. */
        float tick() {
            if (this.ticksLeft <= 0) {
                return 0.0F;
            }
            return (float) this.ticksLeft-- / BOOST_TICKS;
        }
    }
}
