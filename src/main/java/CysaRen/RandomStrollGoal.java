/*
 * Sends a mob toward a door of a nearby village. shouldExecute picks the door, start issues the
 * move, shouldContinue runs until navigation is done, and stop records the door target's x and z
 * and clears the door. Doors are found within 14 of the mob. The goal starts on a 1-in-50 roll,
 * and only while the mob is at least 2 blocks from the last recorded target.
 */
package CysaRen;

public class RandomStrollGoal extends Goal {
    private BaseCreature mob;
    private Navigator door;
    /**
     * A value of -1 means no target is recorded, so the distance check is skipped.
     */
    private int lastX = -1;
    private int lastZ = -1;

    public RandomStrollGoal(BaseCreature mob) {
        this.mob = mob;
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        BlockPos pos = new BlockPos(this.mob);
        try {
            // Daytime rules the goal out, unless it is raining and canRain() is false for the
            // biome at the mob's position.
            if(this.mob.world.isDaytime() && (!this.mob.world.isRaining() || this.mob.world.getBiome(pos).canRain()))
                return false;
            if(this.mob.world.dimension.hasNoSky())
                return false;
            if(this.mob.getRandom().nextInt(50) != 0)
                return false;
            // Skip while still close to the target used last time
            if(this.lastX == -1 || this.mob.getDistanceSq(this.lastX, this.mob.posY, this.lastZ) >= 4.0D) {
                Village village = this.mob.world.getVillageCollection().findClusterNear(pos, 14);
                if(village == null)
                    return false;
                this.door = village.getPreferredDoor(pos);
                return this.door != null;
            } else
                return false;
        } catch (FormattedArgumentException ex) {
            throw ex;
        }
    }

    @Override
    public boolean shouldContinue() {
        try {
            return !this.mob.getNavigation().isDone();
        } catch (FormattedArgumentException ex) {
            throw ex;
        }
    }

    @Override
    public void start() {
        // Clears the recorded target while walking, and stop sets it again.
        this.lastX = -1;
        BlockPos pos = this.door.getTarget();
        int x = pos.getX(),
            y = pos.getY(),
            z = pos.getZ();
        try {
            // Beyond 16 blocks (256 squared), the mob heads for an intermediate point toward the
            // door centre. If no such point is found, no move is issued.
            if(this.mob.distanceSq(pos) > 256.0D) {
                Vec3 vec = PathFinder.findRandomTargetTowards(this.mob, 14, 3, new Vec3(x + 0.5D, y, z + 0.5D));
                if(vec != null)
                    this.mob.getNavigation().moveTo(vec.x, vec.y, vec.z, 1.0D);
            } else
                this.mob.getNavigation().moveTo(x + 0.5D, y, z + 0.5D, 1.0D);
        } catch (FormattedArgumentException ex) {
            throw ex;
        }
    }

    @Override
    public void stop() {
        // This assumes start() ran with a non-null door.
        this.lastX = this.door.getTarget().getX();
        this.lastZ = this.door.getTarget().getZ();
        // Dropping the door means each start needs a fresh shouldExecute to pick a new one.
        this.door = null;
    }
}
