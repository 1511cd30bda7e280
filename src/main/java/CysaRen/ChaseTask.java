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
    public boolean canStart()
    {
        return !this.enabled ? false : (this.cooldown > 0 ? super.canStart() : false);
    }

    @Override
    public void start()
    {
        this.cooldown = 20;
        this.flags.setFlag(this.entity.level, this.flagKey, true);
    }

    @Override
    public void stop()
    {
        if (this.enabled)
        {
            this.flags.setFlag(this.entity.level, this.flagKey, false);
        }
    }

    @Override
    public void update()
    {
        --this.cooldown;
        super.update();
    }
}
