package CysaRen;

public class PathFollowTask extends Goal
{
    private BaseCreature creature;
    private Navigator pathentity;

    public PathFollowTask(BaseCreature entityIn)
    {
        this.creature = entityIn;
    }

    @Override
    public boolean canStart()
    {
        if (this.creature.world.isRemote())
        {
            return false;
        }
        else
        {
            BlockPos blockpos = new BlockPos(this.creature);
            Village village = this.creature.world.getVillageCollection().findClusterNear(blockpos, 16);

            if (village == null)
            {
                return false;
            }
            else
            {
                this.pathentity = village.getNearestDoor(blockpos);

                if (this.pathentity == null)
                {
                    return false;
                }
                else
                {
                    return this.pathentity.estimateTo(blockpos) < 2.25D;
                }
            }
        }
    }

    @Override
    public boolean canContinue()
    {
        return this.creature.world.isRemote() ? false : !this.pathentity.isFinished() && this.pathentity.isAhead(new BlockPos(this.creature));
    }

    @Override
    public void start()
    {
        this.creature.getNavigation().setMoveEnabled(false);
        this.creature.getNavigation().setLookEnabled(false);
    }

    @Override
    public void reset()
    {
        this.creature.getNavigation().setMoveEnabled(true);
        this.creature.getNavigation().setLookEnabled(true);
        this.pathentity = null;
    }

    @Override
    public void update()
    {
        this.pathentity.incrementCounter();
    }
}
