package CysaRen;

/**
 * The walking dead: it hunts players, hits them, and may carry a weapon. When hurt by a living attacker it may
 * call a helper of its own kind to its side, by the chance of its reinforcement attribute; a villager among
 * them keeps that mark. Kinds change its target goals through {@link #registerTasks}. Callers give no numbers,
 * so the health, speed, damage, the reinforcement chance, the rare-drop and weapon chances and the goal order
 * are plain values of this class.
 */
public class ZombieEntity extends AbstractHostileEntity {
    /** The chance that a hurt one calls a helper. */
    protected static final RangedDoubleSetting reinforcementChance = new RangedDoubleSetting(null, "reinforcementChance", 0.0D, 0.0D, 1.0D);
    private final ItemStack[] equipment = new ItemStack[5];
    private boolean villager;

    public ZombieEntity(World world) {
        super(world);
        this.goalSelector.addTask(2, new ChaseGoal(this, Player.class, 1.0D, false));
        this.goalSelector.addTask(7, new RandomWanderGoal(this, 1.0D));
        this.registerTasks();
    }

    /** Its target goals: it strikes back at what hurts it and seeks the nearest player. */
    protected void registerTasks() {
        this.targetSelector.addTask(1, new NeighborUpdateTask(this, true));
        this.targetSelector.addTask(2, new NearestEntityGoal(this, Player.class, true));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttributes().register(reinforcementChance);
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(20.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D);
        this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(3.5D);
        this.getAttribute(reinforcementChance).setBaseValue(this.rand.nextDouble() * 0.08D);
    }

    /** Puts stack in equipment slot (0 the hand, 1 to 4 the armour). */
    public void setEquipment(int slot, ItemStack stack) {
        this.equipment[slot] = stack;
    }

    public ItemStack getEquipment(int slot) {
        return this.equipment[slot];
    }

    public ItemStack getHeldItem() {
        return this.equipment[0];
    }

    public boolean isVillager() {
        return this.villager;
    }

    public void setVillager(boolean villager) {
        this.villager = villager;
    }

    /** Sometimes, now and then more often on a harder difficulty, it carries a weapon. */
    protected void equipForDifficulty(ComfortScore difficulty) {
        if (this.rand.nextFloat() < 0.04F) {
            this.setEquipment(0, new ItemStack(Items.equippedWeapon));
        }
    }

    /** Whether it is a villager (one in about sixteen) the first of a group decides; its spawn data hands that on to the rest. */
    @Override
    public Tagged onInitialSpawn(ComfortScore difficulty, Tagged data) {
        data = super.onInitialSpawn(difficulty, data);
        if (data == null) {
            data = new FlagPair(this, false, this.rand.nextFloat() < 0.06F);
        }
        if (data instanceof FlagPair) {
            this.setVillager(((FlagPair) data).secondaryFlag);
        }
        this.equipForDifficulty(difficulty);
        return data;
    }

    /** Hurt by a living attacker, it may call one of its kind to its side with that attacker as target. */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (!super.attackEntityFrom(source, amount)) {
            return false;
        }
        if (!this.world.isRemote && source.getEntity() instanceof LivingEntity
                && this.rand.nextFloat() < this.getAttribute(reinforcementChance).getValue()) {
            Entity helper = EntityLoader.createEntityByName(EntityLoader.nameOf(this), this.world);
            if (helper instanceof ZombieEntity) {
                ZombieEntity zombie = (ZombieEntity) helper;
                zombie.setLocationAndAngles(this.posX + this.rand.nextInt(5) - 2, this.posY, this.posZ + this.rand.nextInt(5) - 2, this.rotationYaw, 0.0F);
                this.world.spawnEntity(zombie);
                zombie.setAttackTarget((LivingEntity) source.getEntity());
            }
        }
        return true;
    }

    /** Its rare drop, dropped now and then on a death. */
    protected void dropRareLoot() {
        this.dropItem(Items.rareLootItem, 1);
    }

    @Override
    protected void dropLoot(boolean killedByPlayer, int looting) {
        super.dropLoot(killedByPlayer, looting);
        if (killedByPlayer && this.rand.nextFloat() < 0.02F + looting * 0.01F) {
            this.dropRareLoot();
        }
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setBoolean("villager", this.villager);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.villager = tag.getBoolean("villager");
    }

    /** How long a cure takes, in ticks; a plain value of this class. */
    private static final int CONVERSION_TICKS = 2400;
    /** The ticks left until a villager among them that is being cured stands as a villager again; 0 while none is. */
    private int conversionTime;

    /** Whether it is being cured (it shakes meanwhile). */
    public boolean isConverting() {
        return this.conversionTime > 0;
    }

    /** A villager among them that a player feeds a golden apple starts its cure. */
    @Override
    public boolean tryTarget(Player player) {
        ItemStack stack = player.getHeldItem();
        if (stack == null || stack.getItem() != Items.goldenApple || !this.isVillager() || this.isConverting()) {
            return false;
        }
        stack.shrink(1);
        if (!this.world.isRemote) {
            this.conversionTime = CONVERSION_TICKS;
        }
        return true;
    }

    /** When its cure is done it gives way to a villager where it stood. */
    @Override
    public void onUpdate() {
        super.onUpdate();
        if (!this.world.isRemote && this.isConverting() && --this.conversionTime == 0) {
            EntityMob villager = new EntityMob(this.world);
            villager.setLocationAndAngles(this.posX, this.posY, this.posZ, this.rotationYaw, this.rotationPitch);
            this.world.spawnEntity(villager);
            this.setDead();
        }
    }
}
