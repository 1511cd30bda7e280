/*
 * Goal that, on the server only, turns a creature's door passing and entering off while it is
 * close to a village door. canStart looks up the nearest door and stores it. canContinue and
 * update use that stored door, and reset turns door use back on and clears it.
 */
package CysaRen;

public class PathFollowTask extends Goal
{
    private BaseCreature creature;
    private Navigator door;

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
            // Searches for a village within 16 of the creature's block position.
            Village village = this.creature.world.getVillageCollection().findClusterNear(blockpos, 16);

            if (village == null)
            {
                return false;
            }
            else
            {
                this.door = village.getNearestDoor(blockpos);

                if (this.door == null)
                {
                    return false;
                }
                else
                {
                    // Starts only when the estimate to the door is below 2.25.
                    return this.door.estimateTo(blockpos) < 2.25D;
                }
            }
        }
    }

    @Override
    public boolean canContinue()
    {
        // Keeps running while the door is not finished and still reports being ahead of the
        // creature's current position.
        return this.creature.world.isRemote() ? false : !this.door.isFinished() && this.door.isAhead(new BlockPos(this.creature));
    }

    @Override
    public void start()
    {
        this.creature.getNavigation().setCanPassDoors(false);
        this.creature.getNavigation().setEnterDoors(false);
    }

    @Override
    public void reset()
    {
        this.creature.getNavigation().setCanPassDoors(true);
        this.creature.getNavigation().setEnterDoors(true);
        this.door = null;
    }

    @Override
    public void update()
    {
        // Advances the stored door's counter, which depends on canStart having set a non-null
        // door.
        this.door.incrementCounter();
    }
}
