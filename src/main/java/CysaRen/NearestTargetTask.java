/*
 * Goal for a young mob that now and then seeks out the nearest other young mob and follows it for
 * up to 1000 ticks, or wanders to random spots when none is near. canUse chooses the target, start
 * arms the cooldown and the attacking flag, tick counts down and moves toward the target or a
 * random destination, and stop clears the flag and the target so the next canUse search starts
 * fresh.
 */
package CysaRen;

import java.util.List;

public class NearestTargetTask extends Goal {
    private EntityMob owner;
    private LivingEntity target;
    private double moveSpeed;
    private int cooldown;

    public NearestTargetTask(EntityMob pet, double moveSpeed) {
        this.owner = pet;
        this.moveSpeed = moveSpeed;
        this.setFlags(1);
    }

    @Override
    public boolean canUse() {
        // Only mobs with a negative growing age qualify, and the 1-in-400 roll makes each check
        // rarely go on to search.
        if (owner.getGrowingAge() >= 0) {
            return false;
        } else if (owner.getRandom().nextInt(400) != 0) {
            return false;
        } else {
            double distance = Double.MAX_VALUE;
            List<EntityMob> nearbyPlayers = this.owner.world.getEntitiesOfClass(EntityMob.class, owner.getBoundingBox().inflate(6.0, 3.0, 6.0));

            // picks the closest matching mob
            for (EntityMob entitiespig : nearbyPlayers) {
                if (entitiespig == owner)  continue;

                if (entitiespig.isDead()) continue;

                if (entitiespig.getGrowingAge() >= 0) continue;

                double d = entitiespig.distanceTo((Entity) owner);
                // Because the test is <=, the mob listed last wins among equal distances.
                if (d <= distance) {
                    distance = d;
                    this.target = entitiespig;
                }
            }

            if (this.target == null) {
                // With no target the goal still needs a reachable random spot to start; this spot
                // is discarded and tick picks a fresh one.
                Vec3 destination = PathFinder.findRandomPosition(this.owner, 16, 3);

                if (destination == null) {
                    return false;
                }

            }

            return true;
        }
    }

    @Override
    public boolean canContinue() {
        return this.cooldown > 0;
    }

    @Override
    public void start() {
        if (target != null) {
            owner.setAttacking(true);
        }
        this.cooldown = 1000;
    }

    @Override
    public void stop() {
        owner.setAttacking(false);
        this.target = null;
    }

    @Override
    public void tick() {
        --this.cooldown;
        if (target != null) {
            // New moves are only issued while the target is more than 4 blocks away.
            if (owner.distanceTo((Entity) target) > 4.0D) {
                this.owner.getNavigation().moveToEntity(target, this.moveSpeed);
            }
        } else {
            if (this.owner.getNavigation().isDone()) {
                Vec3 destination = PathFinder.findRandomPosition(this.owner, 16, 3);

                if (destination == null) {
                    return;
                }
                this.owner.getNavigation().moveTo(destination.x, destination.y, destination.z, this.moveSpeed);
            }
        }
    }
}
