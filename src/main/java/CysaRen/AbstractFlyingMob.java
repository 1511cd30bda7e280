/*
 * Base class for a mob that is always persistent, can pick up loot, hides its name and gives 1 to
 * 3 experience. It reports being in water whenever Mobs.canSpawnAt accepts its block position. Its
 * movement tick reuses the age counter as an airborne timer that hurts the mob at intervals.
 */
package CysaRen;

public abstract class AbstractFlyingMob extends Attachable implements Marker2 {
    public AbstractFlyingMob(World world) {
        super(world);
    }

    @Override
    public boolean isPersistent() {
        return true;
    }

    @Override
    public boolean isInWater() {
        return Mobs.canSpawnAt(getBlockPosition());
    }

    @Override
    public int getMaxAge() {
        return 120;
    }

    @Override
    protected boolean canPickUpLoot() {
        return true;
    }

    @Override
    protected int getExpReward(Player player) {
        // nextInt(3) yields 0, 1 or 2, so the reward is 1, 2 or 3.
        return 1 + Mobs.random.nextInt(3);
    }

    @Override
    public void tickMovement() {
        // The age is read before the superclass tick, so the decrement starts from the value the
        // mob had before that call.
        int age = getAge();
        try {
            super.tickMovement();
            // The counter runs down while alive and off the ground; at -20 it resets and deals damage.
            if (isAlive() && !isOnGround()) {
                age--;
                setAge(age);
                if (getAge() != -20) {
                    return;
                }
                setAge(0);
                attackEntity(DamageSource.generic, 2.0f);
                if (Config.enabledFlag == 0) {
                    return;
                }
            }
            // Reached when the mob is dead or on the ground, and also after the damage when
            // Config.enabledFlag is nonzero. A mob held at 300 that takes off needs 320 airborne
            // ticks to reach -20.
            setAge(300);
        } catch (GameException e) {
            throw e;
        }
    }

    @Override
    public boolean shouldRenderName() {
        return false;
    }
}
