package CysaRen;

/**
 * Moves a tame mob toward its owner. It starts beyond minRange and keeps going while beyond
 * maxRange.
 */
public class FollowOwnerGoal extends Goal
{

    public FollowOwnerGoal(AbstractTameable mob, double speed, float minRange, float maxRange)
    {
        this.mob = mob;
        level = mob.level;
        this.speed = speed;
        navigator = mob.getNavigation();
        this.minRange = minRange;
        this.maxRange = maxRange;
        setControlFlags(3);
    }

    @Override
    public boolean canUse()
    {
        LivingEntity owner = mob.getOwner();
        if(owner == null)
        {
            return false;
        }
        if(mob.isSitting())
        {
            return false;
        }
        // Compares squared distances; a minRange of 10 gives a threshold of 100.
        if(mob.getDistanceSqToEntity((Entity) owner) < (double)(minRange * minRange))
        {
            return false;
        } else
        {
            target = owner;
            return true;
        }
    }

    @Override
    public boolean canContinueToUse()
    {
        return !navigator.isDone() && mob.getDistanceSqToEntity((Entity) target) > (double)(maxRange * maxRange) && !mob.isSitting();
    }

    @Override
    public void start()
    {
        repathCooldown = 0;
        // Saves the avoid-water setting so stop can restore it after the goal overrides it.
        savedFlag = mob.getNavigation().getAvoidWater();
        mob.getNavigation().setAvoidWater(false);
    }

    @Override
    public void stop()
    {
        target = null;
        navigator.stop();
        mob.getNavigation().setAvoidWater(savedFlag);
    }

    @Override
    public void tick()
    {
        int loopGuard = Config.LOOP_CONTROL;
        mob.getLookControl().setTarget(target, 10F, mob.getMaxPitch());
        if(mob.isSitting())
        {
            return;
        }
        // Repaths at most every 10 ticks. Because start sets the cooldown to 0, the first tick
        // always repaths.
        if(--repathCooldown > 0)
        {
            return;
        }
        repathCooldown = 10;
        if(navigator.moveToEntity(target, speed))
        {
            return;
        }
        if(mob.isInWater())
        {
            return;
        }
        // 144 is 12 squared, so relocation is tried only when the target is more than 12 blocks
        // away.
        if(mob.getDistanceSqToEntity((Entity) target) < 144D)
        {
            return;
        }
        // Scans the 5 by 5 square at offsets -2 to +2 around the target. The test skips the inner
        // 3 by 3, leaving the 16 border cells.
        int i = MathHelper.floor(target.posX) - 2;
        int j = MathHelper.floor(target.posZ) - 2;
        int k = MathHelper.floor(target.getBoundingBox().minY);
        for(int l = 0; l <= 4; l++)
        {
            for(int i1 = 0; i1 <= 4; i1++)
            {
                // Needs World.isSafe at k-1 and no full blocks at k and k+1, where the mob stands.
                if((l < 1 || i1 < 1 || l > 3 || i1 > 3) && World.isSafe(level, new BlockPos(i + l, k - 1, j + i1)) && !level.getBlockState(new BlockPos(i + l, k, j + i1)).isNormalCube() && !level.getBlockState(new BlockPos(i + l, k + 1, j + i1)).isNormalCube())
                {
                    mob.moveTo((float)(i + l) + 0.5F, k, (float)(j + i1) + 0.5F, mob.rotationYaw, mob.rotationPitch);
                    navigator.stop();
                    return;
                }
                // a set LOOP_CONTROL limits both loops to a single pass
                if(loopGuard != 0)
                {
                    break;
                }
            }

            if(loopGuard != 0)
            {
                return;
            }
        }

    }

    private AbstractTameable mob;
    World level;
    private double speed;
    private PathNavigator navigator;
    private int repathCooldown;
    float maxRange;
    float minRange;
    private LivingEntity target;
    private boolean savedFlag;
}
