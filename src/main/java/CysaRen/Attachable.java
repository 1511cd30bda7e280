package CysaRen;

/**
 * A living entity run by goals: its goal and target schedulers pick what it does each tick, its navigator
 * walks it along paths, its look controller turns its head and its body turns after the head. What it sees is
 * looked up once an AI tick. It can be leashed to another entity.
 */
public abstract class Attachable extends LivingEntity {
    public final TaskScheduler goalSelector;
    public final TaskScheduler targetSelector;
    protected PathNavigator navigation;
    protected final LookController lookHelper;
    protected MoveHelper moveControl;
    private final VisibleSet senses;
    private final RotationSmoother bodyHelper;
    private Entity leashHolder;
    private boolean persistent;
    private int livingSoundTime;
    /** Whether the creature's name shows always, not only while it is pointed at. */
    private boolean alwaysRenderName;
    /** Whether the creature takes on equipment handed to it (as a dispenser hands on armour). */
    protected boolean canPickUpLoot;
    /** The chance each equipment slot's stack is dropped on death (1 or more: always). */
    private final float[] dropChances = new float[5];

    public Attachable(World world) {
        super(world);
        this.goalSelector = new TaskScheduler(world.profiler);
        this.targetSelector = new TaskScheduler(world.profiler);
        this.navigation = new PathNavigator(this, world);
        this.senses = new VisibleSet(this);
        this.lookHelper = new LookController(this);
        this.moveControl = new MoveHelper(this);
        this.bodyHelper = new RotationSmoother(this);
    }

    /** Adds how far the creature follows a target, twenty blocks unless a kind says otherwise. */
    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttributes().register(Attributes.FOLLOW_RANGE);
        this.getAttribute(Attributes.FOLLOW_RANGE).setBaseValue(20.0D);
    }

    /** Sets the creature up when it first spawns at a place of the given difficulty; hands on the spawn data. */
    public Tagged onInitialSpawn(ComfortScore difficulty, Tagged data) {
        return data;
    }

    /** Hits the target with the creature's attack damage and its held enchantments' bonus; true when the target took it. */
    public boolean attackEntityAsMob(Entity target) {
        float damage = (float) this.getAttribute(Attributes.ATTACK_DAMAGE).getValue() + getDamageBonus(this.getHeldItem(), target);
        return target.attackEntityFrom(DamageSource.causeMobDamage(this), damage);
    }

    /** A puff of sixteen particles about the creature, as when it vanishes (the particle name is a plain one of this project's own). */
    public void spawnExplosionParticle() {
        for (int i = 0; i < 16; ++i) {
            this.world.spawnParticle("puff", this.posX + (double) (this.rand.nextFloat() * this.width * 2.0F) - (double) this.width, this.posY + (double) (this.rand.nextFloat() * this.height), this.posZ + (double) (this.rand.nextFloat() * this.width * 2.0F) - (double) this.width, this.rand.nextGaussian() * 0.02D, this.rand.nextGaussian() * 0.02D, this.rand.nextGaussian() * 0.02D);
        }
    }

    /** How fast the head turns up and down, in degrees a tick. */
    public int getMaxPitch() {
        return 40;
    }

    public PathNavigator getNavigation() {
        return this.navigation;
    }

    public PathNavigator getNavigator() {
        return this.navigation;
    }

    /** What the creature sees, asked of its goals and kept until its next AI tick. */
    public VisibleSet getSenses() {
        return this.senses;
    }

    @Override
    protected void updateBody() {
        this.bodyHelper.update();
    }

    public LookController getLookHelper() {
        return this.lookHelper;
    }

    public LookController getLookControl() {
        return this.lookHelper;
    }

    public MoveHelper getMoveHelper() {
        return this.moveControl;
    }

    public MoveHelper getMoveControl() {
        return this.moveControl;
    }

    public boolean canAttach() {
        return this.canPickUpLoot;
    }

    public void setDropChance(int slot, float chance) {
        this.dropChances[slot] = chance;
    }

    /** Drops the kind's loot, then each equipment stack by its slot's drop chance. */
    @Override
    protected void dropLoot(boolean killedByPlayer, int looting) {
        super.dropLoot(killedByPlayer, looting);
        for (int slot = 0; slot < this.dropChances.length; ++slot) {
            ItemStack stack = this.getEquipment(slot);
            if (stack != null && this.rand.nextFloat() < this.dropChances[slot]) {
                this.dropItem(stack, 0.0F);
            }
        }
    }

    public boolean isAlwaysRendered() {
        return this.alwaysRenderName;
    }

    /** Whether the creature has a name of its own to show. */
    public boolean isHighlighted() {
        return !this.getCustomName().isEmpty();
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setBoolean("AlwaysShowName", this.alwaysRenderName);
        tag.setBoolean("TakesEquipment", this.canPickUpLoot);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.alwaysRenderName = tag.getBoolean("AlwaysShowName");
        this.canPickUpLoot = tag.getBoolean("TakesEquipment");
    }

    /** Keeps the mob for good: one given a name is never despawned. */
    public void markPersistent() {
        this.persistent = true;
    }

    public Entity getLeashHolder() {
        return this.leashHolder;
    }

    public void setLeashHolder(Entity holder) {
        this.leashHolder = holder;
    }

    public boolean isLeashed() {
        return this.leashHolder != null;
    }

    /** Whether player may leash the mob: not while it is leashed already. */
    protected boolean canTarget(Player player) {
        return !this.isLeashed();
    }

    /** Lets go of the leash. */
    public void callForHelp(boolean notify, boolean dropLead) {
        this.leashHolder = null;
    }

    /** Keeps the leash: it breaks once its holder is dead or in another world. */
    protected void updateAi() {
        if (this.leashHolder != null && (!this.leashHolder.isAlive() || this.leashHolder.world != this.world)) {
            this.callForHelp(true, true);
        }
    }

    /** Whether the mob may spawn where it stands; any living mob may unless its kind says otherwise. */
    public boolean canSpawn() {
        return true;
    }

    public boolean canDespawn() {
        return true;
    }

    /** Makes the creature's ambient sound, as it does when it has just been spawned. */
    public void postSpawn() {
        String sound = this.getAmbientSound();
        if (sound != null) {
            this.playSound(sound, this.getSoundVolume(), (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);
        }
    }

    /** Ticks at the least between the sounds the creature makes on its own. */
    public int getTalkInterval() {
        return 100;
    }

    /** Now and then, and at most once a talk interval, plays the creature's ambient sound. */
    @Override
    public void onEntityUpdate() {
        super.onEntityUpdate();
        if (this.isAlive() && this.rand.nextInt(1200) < this.livingSoundTime++) {
            this.livingSoundTime = -this.getTalkInterval();
            String sound = this.getAmbientSound();
            if (sound != null) {
                this.playSound(sound, this.getSoundVolume(), (this.rand.nextFloat() - this.rand.nextFloat()) * 0.2F + 1.0F);
            }
        }
    }

    /** Forgets what it saw, runs the target goals, then the other goals, then walks along the path and turns the head. */
    protected void updateAITasks() {
        this.senses.clear();
        this.targetSelector.tick();
        this.goalSelector.tick();
        this.navigation.updateNavigation();
        this.moveControl.onUpdateMoveHelper();
        this.lookHelper.update();
    }

    /**
     * Removes a creature that may despawn once no player is within 96 blocks, or now and then once it has
     * been idle for 500 ticks with no player within 24 blocks; a player within 24 blocks keeps it busy.
     */
    protected void despawnEntity() {
        if (this.persistent) {
            return;
        }
        Player player = this.world.getClosestPlayerToEntity(this, -1.0D);
        if (player != null) {
            double distance = player.getDistanceSqToEntity(this);
            if (this.canDespawn() && distance > 9216.0D) {
                this.setDead();
            }
            if (this.age > 500 && this.rand.nextInt(700) == 0 && distance > 576.0D && this.canDespawn()) {
                this.setDead();
            } else if (distance < 576.0D) {
                this.age = 0;
            }
        }
    }

    @Override
    public void onLivingUpdate() {
        if (!this.world.isRemote && this.getHealth() > 0.0F) {
            this.despawnEntity();
            this.updateAi();
            this.updateAITasks();
        }
        super.onLivingUpdate();
    }
}
