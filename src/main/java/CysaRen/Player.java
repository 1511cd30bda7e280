package CysaRen;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/** A player: a living entity under a profile, with food, experience and a bed to sleep in. */
public abstract class Player extends LivingEntity {
    private final GameProfile profile;
    protected FoodData foodStats = new FoodData();
    public final GameOptions abilities = new GameOptions();
    public PlayerInventory inventory = new PlayerInventory();
    protected DifficultyMode gameMode = DifficultyMode.SURVIVAL;
    protected ItemStack itemInUse;
    protected int itemInUseCount;
    public float experience;
    public int experienceLevel;
    public int experienceTotal;
    public int xpCooldown;
    protected boolean sleeping;
    /** How far from its position a sleeping player is drawn, toward the head of the bed. */
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    /** The way a sleeping player lies, in degrees. */
    protected float sleepYaw;
    /** What each of the player's statistics has reached. */
    protected final StatStoreBase stats;
    /** The skin parts shown, a bit for each part (see EntityFlag.getMask), as the player's settings send them. */
    public int skinPartMask;
    /** Where the cape hangs from, trailing the player's position, this tick and the last. */
    public double prevCapeX;
    public double prevCapeY;
    public double prevCapeZ;
    public double capeX;
    public double capeY;
    public double capeZ;
    /** View bob: eased toward the speed walked on the ground, this tick and the last. */
    public float prevBob;
    public float bob;
    /** The player's own slots: the container open whenever no other is. */
    public PlayerEntity inventoryContainer = new PlayerContainer(this.inventory);
    /** The container the player works in now. */
    public PlayerEntity openContainer = this.inventoryContainer;
    /** The stack carried on the pointer between slot clicks. */
    public ItemStack heldStack;
    /** The hook the player has cast and not yet reeled in. */
    public AnglerHook fishEntity;
    /** The window number given to the container opened last (the player's own inventory is 0). */
    protected int currentWindowId;

    public Player(World world, GameProfile profile) {
        this(world, profile, new StatStoreBase());
    }

    /** A player whose statistics are kept in the given store (the server keeps each player's in its own file). */
    protected Player(World world, GameProfile profile, StatStoreBase stats) {
        super(world);
        this.profile = profile;
        this.stats = stats;
    }

    /** The profile's id; a profile without one gets an id made from its name. */
    public static UUID uuidFromProfile(GameProfile profile) {
        UUID id = profile.getId();
        if (id == null) {
            id = UUID.nameUUIDFromBytes(profile.getName().getBytes(StandardCharsets.UTF_8));
        }
        return id;
    }

    public GameProfile getGameProfile() {
        return this.profile;
    }

    @Override
    public String getName() {
        return this.profile.getName();
    }

    public UUID getUuid() {
        return this.profile.getId();
    }

    public StatStoreBase getStats() {
        return this.stats;
    }

    public void setGameMode(DifficultyMode mode) {
        this.gameMode = mode;
        this.abilities.creativeMode = mode == DifficultyMode.CREATIVE;
        this.abilities.invulnerable = mode == DifficultyMode.CREATIVE || mode == DifficultyMode.SPECTATOR;
        this.abilities.allowEdit = mode != DifficultyMode.ADVENTURE && mode != DifficultyMode.SPECTATOR;
    }

    /** Whether the player may change the block at pos from its side with the stack. */
    public boolean canEdit(BlockPos pos, Facing side, ItemStack stack) {
        return this.abilities.allowEdit;
    }

    /** A player's equipment is its inventory: the stack in hand, and the armour slots (1 the feet .. 4 the head). */
    @Override
    public ItemStack getEquipment(int slot) {
        return slot == 0 ? this.inventory.getCurrentItem() : this.inventory.armorInventory[slot - 1];
    }

    @Override
    public void setEquipment(int slot, ItemStack stack) {
        if (slot == 0) {
            this.inventory.mainInventory[this.inventory.currentItem] = stack;
        } else {
            this.inventory.armorInventory[slot - 1] = stack;
        }
    }

    /** The share of armour slots worn, which keeps an invisible player seen from nearer. */
    public float getArmorVisibility() {
        int worn = 0;
        for (ItemStack stack : this.inventory.armorInventory) {
            if (stack != null) {
                ++worn;
            }
        }
        return (float) worn / (float) this.inventory.armorInventory.length;
    }

    public boolean isSpectator() {
        return this.gameMode == DifficultyMode.SPECTATOR;
    }

    /** Whether the player may eat: when hungry, or always where the food allows it; never while taking no damage. */
    public boolean canEat(boolean ignoreHunger) {
        return (ignoreHunger || this.foodStats.needsFood()) && !this.abilities.invulnerable;
    }

    /** Starts using the stack in hand (eating, drinking) for the given ticks. */
    public void setItemInUse(ItemStack stack, int duration) {
        if (stack != this.itemInUse) {
            this.itemInUse = stack;
            this.itemInUseCount = duration;
        }
    }

    /** Throws the stack from the player's eyes: ahead where the player looks, or any way round when dropAround. */
    public ItemEntity dropItem(ItemStack stack, boolean dropAround) {
        if (stack == null || stack.getCount() == 0) {
            return null;
        }
        ItemEntity item = new ItemEntity(this.world, this.posX, this.posY - 0.25D + this.getEyeHeight(), this.posZ, stack);
        item.setDefaultPickupDelay();
        if (dropAround) {
            float speed = this.rand.nextFloat() * 0.4F;
            float angle = this.rand.nextFloat() * (float) Math.PI * 2.0F;
            item.motionX = -MathHelper.sin(angle) * speed;
            item.motionZ = MathHelper.cos(angle) * speed;
            item.motionY = 0.25D;
        } else {
            float yaw = this.rotationYaw / 180.0F * (float) Math.PI;
            float pitch = this.rotationPitch / 180.0F * (float) Math.PI;
            item.motionX = -MathHelper.sin(yaw) * MathHelper.cos(pitch) * 0.35F;
            item.motionZ = MathHelper.cos(yaw) * MathHelper.cos(pitch) * 0.35F;
            item.motionY = -MathHelper.sin(pitch) * 0.35F + 0.15F;
        }
        this.world.spawnEntity(item);
        return item;
    }

    public FoodData getFoodStats() {
        return this.foodStats;
    }

    /** Counts the statistic up by one. */
    public void addStat(StatBase stat) {
        this.stats.onStatChanged(this, stat, this.stats.getStatValue(stat) + 1);
    }

    public void addExhaustion(float amount) {
        this.foodStats.addExhaustion(amount);
    }

    /** Whether food would heal the player: alive and below full health. */
    public boolean isHungry() {
        return this.getHealth() > 0.0F && this.getHealth() < this.getMaxHealth();
    }

    public boolean isPlayerSleeping() {
        return this.sleeping;
    }

    /** The bed the player lies in while it sleeps. */
    public BlockPos playerLocation;

    /**
     * Lies down in the bed at pos: not by day, nor with a hostile creature within 6 blocks across and 4 up or
     * down; else the player lies on the bed, still, and sleeps there.
     */
    public SleepResult sleepInBed(BlockPos pos) {
        if (this.world.isDaytime()) {
            return SleepResult.NOT_POSSIBLE_HERE;
        }
        BoundingBox near = new BoundingBox(pos.getX() - 6.0D, pos.getY() - 4.0D, pos.getZ() - 6.0D, pos.getX() + 6.0D, pos.getY() + 4.0D, pos.getZ() + 6.0D);
        for (Object each : this.world.getEntitiesWithin(this, near)) {
            if (each instanceof AbstractHostileEntity) {
                return SleepResult.NOT_SAFE;
            }
        }
        this.setPosition(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
        this.motionX = 0.0D;
        this.motionY = 0.0D;
        this.motionZ = 0.0D;
        this.sleeping = true;
        this.playerLocation = pos;
        // lies along the bed: feet back toward the foot of the bed, turned the way the bed points (own values)
        Facing facing = BedBlock.fromFlags(this.world.getMetadata(pos));
        this.offsetX = -0.9F * facing.getOffsetX();
        this.offsetZ = -0.9F * facing.getOffsetZ();
        this.sleepYaw = facing.getHorizontalIndex() * 90.0F;
        return SleepResult.OK;
    }

    public float getYaw() {
        return this.sleepYaw;
    }

    /** Whether the player shows the given part of the skin. */
    public boolean isWearing(EntityFlag part) {
        return (this.skinPartMask & part.getMask()) == part.getMask();
    }

    /** Whether the player is using the item in hand (eating, drinking). */
    public boolean isUsingItem() {
        return this.itemInUse != null;
    }

    /** Stops using the item in hand. */
    public void stopUsingItem() {
        this.itemInUse = null;
        this.itemInUseCount = 0;
    }

    /** Ticks left of using the item in hand; zero when none is in use. */
    public int getUseCount() {
        return this.itemInUse != null ? this.itemInUseCount : 0;
    }

    /** Ticks the item in hand has been in use so far; zero when none is in use. */
    public int getItemInUseDuration() {
        return this.itemInUse != null ? this.itemInUse.getItem().getMaxItemUseDuration(this.itemInUse) - this.itemInUseCount : 0;
    }

    /** Adds experience points, filling the bar and going up a level each time it is full. */
    public void addExperience(int amount) {
        this.experienceTotal += amount;
        this.experience += (float) amount / this.xpBarCap();
        while (this.experience >= 1.0F) {
            this.experience = (this.experience - 1.0F) * this.xpBarCap();
            ++this.experienceLevel;
            this.experience /= this.xpBarCap();
        }
        while (this.experience < 0.0F && this.experienceLevel > 0) {
            --this.experienceLevel;
            this.experience = 1.0F + this.experience;
        }
        if (this.experience < 0.0F) {
            this.experience = 0.0F;
        }
    }

    /** Adds whole levels (takes them off where negative); below none, all experience is gone. */
    public void addExperienceLevel(int levels) {
        this.experienceLevel += levels;
        if (this.experienceLevel < 0) {
            this.experienceLevel = 0;
            this.experience = 0.0F;
            this.experienceTotal = 0;
        }
    }

    /** Points needed to fill the bar at the present level. */
    public int xpBarCap() {
        return 10 + this.experienceLevel * 5;
    }

    @Override
    public void onLivingUpdate() {
        if (this.xpCooldown > 0) {
            --this.xpCooldown;
        }
        if (!this.world.isRemote) {
            this.foodStats.update(this);
        }
        if (this.itemInUse != null) {
            if (this.itemInUse != this.inventory.getCurrentItem()) {
                this.itemInUse = null;
            } else if (--this.itemInUseCount == 0 && !this.world.isRemote) {
                ItemStack result = this.itemInUse.getItem().tick(this.itemInUse, this.world, this);
                this.inventory.setInventorySlotContents(this.inventory.currentItem, result != null && result.stackSize > 0 ? result : null);
                this.itemInUse = null;
            }
        }
        super.onLivingUpdate();
        this.updateCape();
        this.prevBob = this.bob;
        float speed = MathHelper.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        if (speed > 0.12F) {
            speed = 0.12F;
        }
        if (!this.onGround || this.getHealth() <= 0.0F) {
            speed = 0.0F;
        }
        this.bob += (speed - this.bob) * 0.5F;
        if (!this.dead) {
            for (Object other : this.world.getEntitiesWithin(this, this.getBoundingBox().inflate(1.25D, 0.75D, 1.25D))) {
                if (!((Entity) other).dead) {
                    ((Entity) other).onCollideWithPlayer(this);
                }
            }
        }
    }

    /** Moves the cape part of the way to the player's position; one far behind (as after a teleport) jumps there. */
    private void updateCape() {
        this.prevCapeX = this.capeX;
        this.prevCapeY = this.capeY;
        this.prevCapeZ = this.capeZ;
        double dx = this.posX - this.capeX;
        double dy = this.posY - this.capeY;
        double dz = this.posZ - this.capeZ;
        if (dx * dx + dy * dy + dz * dz > 64.0D) {
            this.prevCapeX = this.capeX = this.posX;
            this.prevCapeY = this.capeY = this.posY;
            this.prevCapeZ = this.capeZ = this.posZ;
            return;
        }
        this.capeX += dx * 0.3D;
        this.capeY += dy * 0.3D;
        this.capeZ += dz * 0.3D;
    }

    /** Opens the slots of a block or cart above the player's own: one row for five slots, a square for nine, else rows of nine. */
    public void openContainer(SlotContainer container) {
        if (container instanceof LivingBlockEntity) {
            this.showContainer(new ParentGoal(this.inventory, container));
            return;
        }
        PlayerEntity opened;
        if (container.size() == 5) {
            opened = new HopperContainer(this.inventory, container, this);
        } else if (container.size() == 9) {
            opened = new InventoryContainer(this.inventory, container);
        } else {
            opened = new ChestContainer(this.inventory, container, this);
        }
        this.showContainer(opened);
    }

    /** Opens the screen whose container the provider makes for the player. */
    public void openTileEntity(ItemProvider provider) {
        this.showContainer(provider.createOutput(this.inventory, this));
    }

    /** Opens the editor of a command block's command for the player; only the client's own player has one to show. */
    public void openCommandEditor(NameSource source) {
    }

    /** Closes whatever is open and makes the container the open one, under the next window number. */
    protected void showContainer(PlayerEntity container) {
        this.closeContainer();
        this.currentWindowId = this.currentWindowId % 127 + 1;
        container.windowId = this.currentWindowId;
        this.openContainer = container;
    }

    /** Closes the open container: the player is back in its own inventory, and what it carried on the pointer is thrown. */
    public void closeContainer() {
        if (this.heldStack != null) {
            this.dropItem(this.heldStack, false);
            this.heldStack = null;
        }
        if (this.openContainer != this.inventoryContainer) {
            this.openContainer.onRemoved(this);
        }
        this.openContainer = this.inventoryContainer;
    }

    /** Tells the player's client what each slot of the open container holds now. */
    public void updateInventory() {
        for (int slot = 0; slot < this.openContainer.inventorySlots.size(); ++slot) {
            this.sendSlot(this.openContainer.windowId, slot, this.openContainer.getSlot(slot).getStack());
        }
    }

    /** Sends one slot's stack to the player's client; a player that is its own client (the one playing here) has none to send it to. */
    protected void sendSlot(int window, int slot, ItemStack stack) {
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setFloat("experience", this.experience);
        tag.setInteger("experienceLevel", this.experienceLevel);
        tag.setInteger("experienceTotal", this.experienceTotal);
        this.foodStats.write(tag);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.experience = tag.getFloat("experience");
        this.experienceLevel = tag.getInteger("experienceLevel");
        this.experienceTotal = tag.getInteger("experienceTotal");
        this.foodStats.read(tag);
    }
}
