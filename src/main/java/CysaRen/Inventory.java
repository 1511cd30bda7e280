package CysaRen;

/**
 * The pig: a grown one takes a saddle (synced as value 16) and then carries the player who uses it; a rider holding
 * the carrot on a stick steers it through its {@link RiddenControlGoal}.
 */
public class Inventory extends FireSpiritEntity {
    private final RiddenControlGoal.Boost boost = new RiddenControlGoal.Boost();

    public Inventory(World world) {
        super(world);
        this.setSize(0.85F, 0.85F);
        this.goalSelector.addTask(0, new RiddenControlGoal(this));
        this.goalSelector.addTask(1, new GoToPositionTask(this, 1.25D));
        this.goalSelector.addTask(2, new ChaseTargetGoal(this, 1.2D, Items.carrot, false));
        this.goalSelector.addTask(3, new RandomWanderGoal(this, 1.0D));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.add(16, Byte.valueOf((byte) 0));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(12.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    public boolean isSaddled() {
        return this.dataWatcher.getByte(16) != 0;
    }

    public void setSaddled(boolean saddled) {
        this.dataWatcher.set(16, Byte.valueOf((byte) (saddled ? 1 : 0)));
    }

    /** The speed boost its rider starts with the carrot on a stick. */
    public RiddenControlGoal.Boost getCooldownTracker() {
        return this.boost;
    }

    /** A saddled pig that nobody rides takes on the player who uses it. */
    @Override
    public boolean tryTarget(Player player) {
        if (super.tryTarget(player)) {
            return true;
        }
        if (this.isSaddled() && this.passenger == null) {
            if (!this.world.isRemote) {
                player.mountEntity(this);
            }
            return true;
        }
        return false;
    }

    @Override
    public void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setBoolean("Saddled", this.isSaddled());
    }

    @Override
    public void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.setSaddled(tag.getBoolean("Saddled"));
    }
}
