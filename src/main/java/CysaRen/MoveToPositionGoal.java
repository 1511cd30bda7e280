/*
 * Drives a creature toward a path point near its current target. canUse picks the target and
 * rejects it when it is out of range or when PathFinder finds no point; otherwise it caches the
 * point. start then sends navigation to that cached point, so canUse must run first. The goal
 * keeps running while navigation is busy and the target stays alive and in range; stop drops the
 * target.
 */
package CysaRen;

public class MoveToPositionGoal extends Goal
{

    public MoveToPositionGoal(BaseCreature owner, double speed, float range)
    {
        this.owner = owner;
        this.speed = speed;
        this.range = range;
        setControlFlags(1);
    }

    @Override
    public boolean canUse()
    {
        target = owner.getTarget();
        if(target == null)
        {
            return false;
        }
        // Compares squared distances, so a range of 8 is checked against 64.
        if(target.getDistanceSqToEntity((Entity) owner) > (double)(range * range))
        {
            return false;
        }
        Vec3 vec3d = PathFinder.findPath(owner, 16, 7, new Vec3(target.posX, target.posY, target.posZ));
        if(vec3d == null)
        {
            return false;
        } else
        {
            targetX = vec3d.x;
            targetY = vec3d.y;
            targetZ = vec3d.z;
            return true;
        }
    }

    @Override
    public boolean canContinueToUse()
    {
        // The bounds differ: at exactly range, canUse accepts the target but this returns false.
        return !owner.getNavigation().isDone() && target.isAlive() && target.getDistanceSqToEntity((Entity) owner) < (double)(range * range);
    }

    @Override
    public void stop()
    {
        target = null;
    }

    @Override
    public void start()
    {
        owner.getNavigation().moveTo(targetX, targetY, targetZ, speed);
    }

    private BaseCreature owner;
    private LivingEntity target;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;
    private float range;
}
