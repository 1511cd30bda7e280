package CysaRen;

/**
 * A villager: it grows up from a negative growing age, keeps food in a small inventory, hands surplus food
 * to villagers who have none, harvests and plants fields, and mates when its village has room.
 */
public class EntityMob extends BaseCreature {
    private final AbstractAttributes inventory = new AbstractAttributes("Items", false, 8);
    /** Below zero ticks until grown up; above zero ticks until it may mate again. */
    private int growingAge;
    private boolean willingToMate;
    private boolean mating;
    private boolean playing;
    /** Ticks until it next tells the world's villages where it stands. */
    private int villageCheckTimer;

    public EntityMob(World world) {
        super(world);
        this.setSize(0.6F, 1.8F);
        this.goalSelector.addTask(3, new RandomStrollGoal(this));
        this.goalSelector.addTask(4, new PathFollowTask(this));
        this.goalSelector.addTask(5, new BlockBreakTask(this, 0.6D));
        this.goalSelector.addTask(6, new PigMateAI(this));
        this.goalSelector.addTask(7, new ChaseItemGoal(this));
        this.goalSelector.addTask(8, new NearestTargetTask(this, 0.32D));
        this.goalSelector.addTask(9, new EntityDropTask(this));
    }

    /** Watches the resident's kind, so the client draws the look of it. */
    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.add(16, Integer.valueOf(0));
    }

    /** The kind of resident it is (given by the village piece it lives in), which picks its look. */
    public int getSize() {
        return this.dataWatcher.getInt(16);
    }

    public void setKind(int kind) {
        this.dataWatcher.set(16, Integer.valueOf(kind));
    }

    public AbstractAttributes getInventory() {
        return this.inventory;
    }

    public int getGrowingAge() {
        return this.growingAge;
    }

    public void setGrowingAge(int age) {
        this.growingAge = age;
    }

    @Override
    public boolean isChild() {
        return this.growingAge < 0;
    }

    /** A child grows a tick older each tick; a parent's wait before mating again runs down. */
    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        if (!this.world.isRemote) {
            if (this.growingAge < 0) {
                ++this.growingAge;
            } else if (this.growingAge > 0) {
                --this.growingAge;
            }
        }
    }

    /** Now and then (as often as the golem looks for its village) hands its place on to the world's villages, which look for doors around it. */
    @Override
    protected void updateAITasks() {
        if (--this.villageCheckTimer <= 0) {
            this.villageCheckTimer = 70 + this.rand.nextInt(50);
            this.world.getVillageCollection().queuePosition(new BlockPos(this));
        }
        super.updateAITasks();
    }

    /** Whether it holds food it can spare: any bread or potatoes, more than three carrots or more than five wheat. */
    public boolean canGiveFood() {
        for (int slot = 0; slot < this.inventory.getSize(); ++slot) {
            ItemStack stack = this.inventory.getStack(slot);
            if (stack != null) {
                ItemType type = stack.getItem();
                if (type == Items.BREAD || type == Items.POTATO || type == Items.CARROT && stack.count > 3 || type == Items.WHEAT && stack.count > 5) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A villager with no food to spare wants some. */
    public boolean wantsFood() {
        return !this.canGiveFood();
    }

    /** Whether it has something to plant: seeds, carrots or potatoes. */
    public boolean isTargetVisible() {
        for (int slot = 0; slot < this.inventory.getSize(); ++slot) {
            ItemStack stack = this.inventory.getStack(slot);
            if (stack != null && (stack.getItem() == Items.seeds || stack.getItem() == Items.carrot || stack.getItem() == Items.potato)) {
                return true;
            }
        }
        return false;
    }

    /** Whether it harvests ripe crops: while it wants food. */
    public boolean isBreakingAllowed() {
        return this.wantsFood();
    }

    /** Whether it is willing to mate; when asked to update, having food to spare makes it willing. */
    public boolean isWillingToMate(boolean update) {
        if (!this.willingToMate && update && this.canGiveFood()) {
            this.willingToMate = true;
        }
        return this.willingToMate;
    }

    public void setWillingToMate(boolean willing) {
        this.willingToMate = willing;
    }

    public boolean isMating() {
        return this.mating;
    }

    public void setMating(boolean mating) {
        this.mating = mating;
    }

    /** Whether a child is out playing with another. */
    public void setAttacking(boolean playing) {
        this.playing = playing;
    }

    public EntityMob createChild(EntityMob mate) {
        return new EntityMob(this.world);
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setInteger("Growth", this.growingAge);
        tag.setInteger("Kind", this.getSize());
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.growingAge = tag.getInteger("Growth");
        this.setKind(tag.getInteger("Kind"));
    }
}
