package CysaRen;

/**
 * A hostile walker that comes in four looks (its stage, 0 to 3, drawn with a texture each) and as a grown or a
 * baby one; a baby is smaller and quicker. Both are chosen at random when it first spawns and kept with it.
 * Callers give no numbers, so its size, health, speed and the chance of a baby are plain values of this class.
 */
public class StagedZombie extends AbstractHostileEntity {

    public StagedZombie(World world) {
        super(world);
        this.setSize(0.6F, 1.9F);
        this.goalSelector.addTask(1, new ChaseGoal(this, 1.0D, false));
        this.goalSelector.addTask(2, new RandomWanderGoal(this, 0.8D));
        this.goalSelector.addTask(3, new NearestTargetGoal(this, Player.class, 8.0F));
        this.targetSelector.addTask(1, new NearestEntityGoal(this, Player.class, true));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.add(12, Byte.valueOf((byte) 0));
        this.dataWatcher.add(13, Byte.valueOf((byte) 0));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.24D);
    }

    /** Chooses its look and whether it is a baby (one in ten). */
    @Override
    public Tagged onInitialSpawn(ComfortScore difficulty, Tagged data) {
        data = super.onInitialSpawn(difficulty, data);
        this.setStage(this.random.nextInt(4));
        this.setBaby(this.random.nextInt(10) == 0);
        return data;
    }

    /** Its look, 0 to 3. */
    public int getStage() {
        return this.dataWatcher.getByte(13);
    }

    public void setStage(int stage) {
        this.dataWatcher.set(13, Byte.valueOf((byte) stage));
    }

    public boolean isBaby() {
        return this.dataWatcher.getByte(12) != 0;
    }

    /** A baby is half as big and a half quicker. */
    public void setBaby(boolean baby) {
        this.dataWatcher.set(12, Byte.valueOf((byte) (baby ? 1 : 0)));
        this.setSize(baby ? 0.3F : 0.6F, baby ? 0.95F : 1.9F);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(baby ? 0.36D : 0.24D);
    }

    @Override
    public boolean isChild() {
        return this.isBaby();
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setBoolean("baby", this.isBaby());
        tag.setByte("stage", (byte) this.getStage());
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.setBaby(tag.getBoolean("baby"));
        this.setStage(tag.getByte("stage"));
    }
}
