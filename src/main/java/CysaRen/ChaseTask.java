/*
 * Goal that sets a flag on the spawn block at its position when it starts, and clears it on stop
 * while enabled; it runs for at most twenty updates.
 */
package CysaRen;

public class ChaseTask extends AbstractGoal
{
    boolean enabled;
    int cooldown;

    public ChaseTask(MobEntity entity, boolean enabled)
    {
        super(entity);
        this.entity = entity;
        this.enabled = enabled;
    }

    @Override
    public boolean canContinue()
    {
        // A disabled task or a spent cooldown ends it at once, and the parent's condition is asked
        // only while the cooldown is above zero.
        return !this.enabled ? false : (this.cooldown > 0 ? super.canContinue() : false);
    }

    @Override
    public void start()
    {
        this.cooldown = 20;
        this.spawnBlock.setFlag(this.entity.level, this.position, true);
    }

    @Override
    public void stop()
    {
        if (this.enabled)
        {
            this.spawnBlock.setFlag(this.entity.level, this.position, false);
        }
    }

    @Override
    public void update()
    {
        --this.cooldown;
        super.update();
    }
}
