package CysaRen;

/**
 * A hostile creature that walks up to a player and blows itself up: while its state is above zero (its chase
 * goal sets 1 once the target is near and seen, -1 otherwise) a fuse counts up, else it burns back down; a
 * fuse that runs full sets off an explosion where it stands and the creature is gone. Callers give no numbers,
 * so the fuse of 40 ticks, the strength 2.5 and the goal order are plain values of this class.
 */
public class CountedEntity extends AbstractHostileEntity {
    private static final int FUSE_TIME = 40;
    private static final float EXPLOSION_STRENGTH = 2.5F;
    private int state = -1;
    private int fuse;

    public CountedEntity(World world) {
        super(world);
        this.goalSelector.addTask(1, new ChaseTargetBehavior(this));
        this.goalSelector.addTask(2, new AIMoveToTarget(this, new AnimatedEntityPredicate(this), 6.0F, 1.0D, 1.2D));
        this.goalSelector.addTask(2, new ChaseGoal(this, 1.0D, false));
        this.goalSelector.addTask(3, new RandomWanderGoal(this, 0.8D));
        this.targetSelector.addTask(1, new NearestEntityGoal(this, Player.class, true));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.add(16, Byte.valueOf((byte) 0));
    }

    /** Whether it is charged: drawn glowing (synced as value 16). */
    public boolean isCharged() {
        return this.dataWatcher.getByte(16) != 0;
    }

    public void setCharged(boolean charged) {
        this.dataWatcher.set(16, Byte.valueOf((byte) (charged ? 1 : 0)));
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setBoolean("charged", this.isCharged());
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.setCharged(tag.getBoolean("charged"));
    }

    /** 1 while the creature is swelling towards its blast, -1 while it is calming down. */
    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Burns the fuse up or down by the state; a full fuse explodes (on the server). */
    @Override
    public void onUpdate() {
        if (this.isAlive()) {
            this.fuse += this.state;
            if (this.fuse < 0) {
                this.fuse = 0;
            }
            if (this.fuse >= FUSE_TIME) {
                this.fuse = FUSE_TIME;
                if (!this.world.isRemote) {
                    this.world.explode(this, this.posX, this.posY, this.posZ, EXPLOSION_STRENGTH, true);
                    this.setDead();
                }
            }
        }
        super.onUpdate();
    }
}
