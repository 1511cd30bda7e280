package CysaRen;

/**
 * A hopping mob of one to four sizes: it grows with its size (health, reach, attack strength), hops
 * towards where it faces with a pause between hops, squishes when it lands, and on death splits into two
 * to four copies of half its size.
 */
public class MobEntity extends Attachable {
    public float squish;
    public float prevSquish;
    private boolean wasOnGround;

    public MobEntity(World world) {
        super(world);
        this.moveControl = new WalkBehavior(this);
        this.goalSelector.addTask(1, new RestGoal(this));
        this.goalSelector.addTask(5, new RandomLookGoal(this));
        this.setMobSize(1 << this.rand.nextInt(3));
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.addObject(16, Byte.valueOf((byte) 1));
    }

    /** Sets the size: the box grows with it, health is its square and attack strength is the size. */
    protected void setMobSize(int size) {
        this.dataWatcher.updateObject(16, Byte.valueOf((byte) size));
        this.setSize(0.5F * size, 0.5F * size);
        this.setPosition(this.posX, this.posY, this.posZ);
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue((double) (size * size));
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue((double) (0.25F + 0.05F * size));
        this.setHealth(this.getMaxHealth());
    }

    public int getSize() {
        return this.dataWatcher.getByte(16);
    }

    /** How large the mob is drawn. */
    public float getScale() {
        return (float) this.getSize();
    }

    /** A new mob of this kind, which takes a part's size when this one splits. */
    protected MobEntity createCopy() {
        return new MobEntity(this.level);
    }

    /** Ticks between two hops. */
    public int getMaxRange() {
        return this.rand.nextInt(25) + 15;
    }

    public boolean makesJumpSound() {
        return this.getSize() > 1;
    }

    protected String getJumpSound() {
        return this.getSize() > 1 ? "mob.hop.big" : "mob.hop.small";
    }

    /** Strength of a blow to a player it touches. */
    protected int getEnchantability() {
        return this.getSize();
    }

    /** Whether touching a player hurts it; the smallest are harmless. */
    protected boolean isPushable() {
        return this.getSize() > 1;
    }

    /** Whether it stays when no player is near: only while leashed. */
    public boolean isPersistent() {
        return this.isLeashed();
    }

    @Override
    public boolean canDespawn() {
        return !this.isPersistent();
    }

    public boolean canSpawnHere() {
        return this.level.getDifficulty() != Difficulty.PEACEFUL && this.canSpawn();
    }

    /** Most of this kind that spawn in one chunk. */
    public int getMaxSpawnCount() {
        return 4;
    }

    protected int getBaseExperience() {
        return this.getSize();
    }

    /** The item the smallest size drops. */
    protected ItemType getDefaultBlock() {
        return Items.slimeBall;
    }

    @Override
    protected ItemType getDropItem() {
        return this.getSize() == 1 ? this.getDefaultBlock() : null;
    }

    @Override
    protected void dropLoot(boolean killedByPlayer, int looting) {
        this.spawnLoot(killedByPlayer, looting);
    }

    protected void spawnLoot(boolean recentlyHit, int lootingLevel) {
        super.dropLoot(recentlyHit, lootingLevel);
    }

    /** Takes fall damage, the distance times multiplier. */
    public void applyMovement(float distance, float multiplier) {
        super.fall(distance * multiplier);
    }

    @Override
    protected void fall(float distance) {
        this.applyMovement(distance, 1.0F);
    }

    /** Hop on the ground. */
    protected void updateSize() {
        this.motionY = 0.44D;
        this.isAirBorne = true;
    }

    /** Paddle up while in water or lava. */
    protected void updateSmallSize() {
        this.motionY += 0.05D;
    }

    @Override
    protected void jump() {
        this.updateSize();
    }

    /** The squish after landing fades out. */
    protected void applyFriction() {
        this.squish *= 0.65F;
    }

    /** Keeps the squish: flattens on landing, stretches on leaving the ground. */
    @Override
    public void onUpdate() {
        this.squish += (-this.squish) * 0.45F;
        this.prevSquish = this.squish;
        super.onUpdate();
        if (this.onGround && !this.wasOnGround) {
            this.squish = -0.6F;
        } else if (!this.onGround && this.wasOnGround) {
            this.squish = 0.8F;
        }
        this.wasOnGround = this.onGround;
        this.applyFriction();
    }

    @Override
    public void onLivingUpdate() {
        if (this.isJumping && (this.isInWater() || this.isInLava())) {
            this.updateSmallSize();
        }
        super.onLivingUpdate();
    }

    /** A mob that hurts on touch hits a player it sees within its reach. */
    @Override
    public void onCollideWithPlayer(Player player) {
        if (this.isPushable() && this.canSee(player) && this.getDistanceSqToEntity(player) < 0.65D * this.getSize() * 0.65D * this.getSize()
                ) {
            player.attackEntityFrom(DamageSource.causeMobDamage(this), (float) this.getEnchantability());
        }
    }

    /** On the server a dead mob larger than the smallest splits into two or three of half its size. */
    @Override
    public void setDead() {
        int size = this.getSize();
        if (!this.level.isRemote && size > 1 && this.getHealth() <= 0.0F) {
            int count = 2 + this.rand.nextInt(2);
            for (int part = 0; part < count; ++part) {
                float offsetX = ((float) (part % 2) - 0.5F) * size / 4.0F;
                float offsetZ = ((float) (part / 2) - 0.5F) * size / 4.0F;
                MobEntity copy = this.createCopy();
                copy.setMobSize(size / 2);
                copy.setLocationAndAngles(this.posX + offsetX, this.posY + 0.5D, this.posZ + offsetZ, this.rand.nextFloat() * 360.0F, 0.0F);
                this.level.spawnEntity(copy);
            }
        }
        super.setDead();
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setInteger("size", this.getSize() - 1);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        int size = tag.getInteger("size");
        this.setMobSize(size < 0 ? 1 : size + 1);
        super.readEntityFromNBT(tag);
    }
}
