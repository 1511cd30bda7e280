package CysaRen;

/**
 * A lightning flash: for a few ticks it is drawn as a jagged bolt whose shape follows its random
 * seed, then it is gone. It is never saved.
 */
public class TimedSpawnEntity extends Entity {
    public long randomSeed;
    private int ticksLeft = 2;

    public TimedSpawnEntity(World world) {
        super(world);
        this.randomSeed = this.rand.nextLong();
    }

    public TimedSpawnEntity(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (--this.ticksLeft < 0) {
            this.setDead();
        }
    }

    @Override
    protected void entityInit() {
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
    }
}
