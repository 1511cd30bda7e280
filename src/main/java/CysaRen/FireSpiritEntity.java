/*
 * Tracks a creature's age and breeding state through two tick counters. growingAge moves one step
 * toward zero on each server update: it is negative while young and positive while waiting to
 * breed again. breedingTicks counts down a window that opens when a player feeds the trigger item.
 * tryTarget uses up that item and either opens the window through startBreeding, which sends event
 * 18 that handleStatus turns into particles, or shortens a young one's growth; any nonzero age or
 * accepted hit closes the window. Both counters are saved and restored, and spawning requires the
 * spawn block underneath and light above 8.
 */
package CysaRen;

public abstract class FireSpiritEntity
extends BaseCreature
implements Marker2,
RenderCallback {
    /**
     * Filled once by the static block: slot 0 names the particle used by onLivingUpdate and
     * handleStatus, and slot 1 is the NBT key for breedingTicks.
     */
    private static final String[] strings;
    /**
     * Set to 600 by startBreeding and lowered by one per update; a positive value means ready to
     * breed. Reset to 0 by a nonzero age, accepted damage or stopBreeding.
     */
    private int breedingTicks;
    private int growingAge;
    /**
     * The player who last started breeding; only startBreeding sets it, and it is not written to
     * NBT.
     */
    private Player target;

    // Decodes the XOR-obfuscated string constants.
    static {
        String[] decoded = new String[2];
        String[] slots = decoded;
        int index = 0;
        String encoded = "";
        int next = -1;
        // Each pass turns one text into a slot: the first pass (next = -1) takes the default
        // branch, fills slot 0 and queues slot 1 with next = 0; the second pass fills slot 1 and
        // only then publishes the array into strings.
        outer: while (true) {
            int state = next;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int limit = length;
            char[] buffer = chars;
            // an empty text has nothing to decode
            int checking = length == 1 ? 0 : 1;
            while (true) {
                if (checking == 0) {
                    char[] work = buffer;
                    int at = pos;
                    while (true) {
                        char c = work[at];
                        int key;
                        // The key repeats every five characters, chosen by position modulo 5.
                        switch (pos % 5) {
                            case 0: {
                                key = 49;
                                break;
                            }
                            case 1: {
                                key = 63;
                                break;
                            }
                            case 2: {
                                key = 79;
                                break;
                            }
                            case 3: {
                                key = 100;
                                break;
                            }
                            default: {
                                key = 61;
                                break;
                            }
                        }
                        work[at] = (char)(c ^ key);
                        ++pos;
                        if (limit != 0) break;
                        work = buffer;
                        at = limit;
                    }
                    checking = 1;
                    continue;
                }
                // Once every character has been processed, the buffer becomes an interned string
                // for the current slot.
                if (limit <= pos) {
                    String value = new String(buffer).intern();
                    switch (state) {
                        case 0: {
                            slots[index] = value;
                            strings = decoded;
                            break outer;
                        }
                        default: {
                            slots[index] = value;
                            slots = decoded;
                            index = 1;
                            encoded = "";
                            next = 0;
                            continue outer;
                        }
                    }
                }
                checking = 0;
            }
        }
    }

    public FireSpiritEntity(World world) {
        super(world);
    }

    /** Below zero the young one's ticks to growing up, above zero the grown one's ticks until it may breed again. */
    public int getGrowingAge() {
        return this.growingAge;
    }

    public void setAge(int age) {
        this.growingAge = age;
    }

    /** Brings the age the given seconds nearer to zero; a forced change may also push it past zero. */
    public void ageBy(int seconds, boolean forced) {
        // Seconds become ticks at 20 per second: age -6000 plus 30 seconds gives -5400. Without
        // force a positive result is cut to 0, so age -100 plus 10 seconds ends at 0 rather than
        // 100.
        int age = this.growingAge + seconds * 20;
        if (age > 0 && !forced) {
            age = 0;
        }
        this.growingAge = age;
    }

    public boolean isYoung() {
        return this.growingAge < 0;
    }

    @Override
    public boolean isChild() {
        return this.isYoung();
    }

    @Override
    protected void updateAITasks() {
        // Clearing the window before the base AI runs means that AI never sees a breeding window
        // on a creature whose age is nonzero.
        if (this.getGrowingAge() != 0) {
            this.breedingTicks = 0;
        }
        super.updateAITasks();
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        // Only the server moves the age toward zero, one tick per update.
        if (!this.level.isClientSide) {
            if (this.growingAge < 0) {
                ++this.growingAge;
            } else if (this.growingAge > 0) {
                --this.growingAge;
            }
        }
        // This runs on both sides, so a client whose age is nonzero also drops its window.
        if (this.getGrowingAge() != 0) {
            this.breedingTicks = 0;
        }
        if (this.breedingTicks > 0) {
            --this.breedingTicks;
            String particle = FireSpiritEntity.strings[0];
            // The counter is decremented first, so a fresh 600 window reaches multiples of 10 from
            // 590 down to 0: sixty bursts.
            if (this.breedingTicks % 10 == 0) {
                double velocityX = this.random.nextGaussian() * 0.02;
                double velocityY = this.random.nextGaussian() * 0.02;
                double velocityZ = this.random.nextGaussian() * 0.02;
                // Spawn point is random within plus or minus width around posX and posZ, and from
                // posY + 0.5 up to height above that.
                this.level.addParticle(particle, this.posX + (double)(this.random.nextFloat() * this.width * 2.0f) - (double)this.width, this.posY + 0.5 + (double)(this.random.nextFloat() * this.height), this.posZ + (double)(this.random.nextFloat() * this.width * 2.0f) - (double)this.width, velocityX, velocityY, velocityZ);
            }
        }
    }

    @Override
    public boolean attackEntityFrom(DamageSource damageSource, float amount) {
        // Hits the creature is invulnerable to leave the window intact; any other hit clears it
        // before super runs, even if super then rejects the damage.
        if (this.isInvulnerableTo(damageSource)) {
            return false;
        }
        this.breedingTicks = 0;
        return super.attackEntityFrom(damageSource, amount);
    }

    @Override
    public float speedFor(BlockPos blockPos) {
        // A spawn block directly below yields a fixed 10; anywhere else the result is the
        // brightness minus 0.5.
        if (this.level.getBlock(blockPos.stepDown()) == Blocks.SPAWN_BLOCK) {
            return 10.0f;
        }
        return this.level.getBrightness(blockPos) - 0.5f;
    }

    @Override
    public void writeEntityToNBT(NbtCompound nbtCompound) {
        super.writeEntityToNBT(nbtCompound);
        nbtCompound.putInt(FireSpiritEntity.strings[1], this.breedingTicks);
        nbtCompound.putInt("Growth", this.growingAge);
    }

    @Override
    public void readEntityFromNBT(NbtCompound nbtCompound) {
        super.readEntityFromNBT(nbtCompound);
        this.breedingTicks = nbtCompound.getInt(FireSpiritEntity.strings[1]);
        this.growingAge = nbtCompound.getInt("Growth");
    }

    @Override
    public boolean canSpawn() {
        // The check uses the block under the floored x, z and the bounding box bottom; the base
        // spawn check is consulted only after both local conditions pass.
        int x = MathHelper.floor(this.posX);
        int y = MathHelper.floor(this.getBoundingBox().minY);
        int z = MathHelper.floor(this.posZ);
        BlockPos blockPos = new BlockPos(x, y, z);
        try {
            if (this.level.getBlock(blockPos.stepDown()) != Blocks.SPAWN_BLOCK) {
                return false;
            }
            if (this.level.getLightLevel(blockPos) > 8) {
                return super.canSpawn();
            }
            return false;
        }
        catch (FormattedArgumentException formattedArgumentException) {
            throw formattedArgumentException;
        }
    }

    @Override
    public int getTalkInterval() {
        return 120;
    }

    @Override
    public boolean canDespawn() {
        // Always false, so this creature never despawns.
        return false;
    }

    protected int getGroupSize(Player player) {
        // Returns 1 to 3 inclusive; the player argument is not used.
        return 1 + this.level.random.nextInt(3);
    }

    /**
     * A null stack is rejected before its item is compared.
     */
    public boolean isBreedingItem(ItemStack itemStack) {
        if (itemStack == null) {
            return false;
        }
        return itemStack.getItem() == Items.TRIGGER_ITEM;
    }

    @Override
    public boolean tryTarget(Player player) {
        ItemStack itemStack = player.inventory.getCurrentItem();
        if (itemStack != null) {
            // The first branch is for an adult whose age is exactly 0 and whose window is closed;
            // an open window or a waiting age falls through to the young check.
            if (this.isBreedingItem(itemStack) && this.getGrowingAge() == 0 && this.breedingTicks <= 0) {
                // Only players without the invulnerable ability pay one item, and a stack that
                // reaches zero is removed from the selected slot.
                if (!player.abilities.invulnerable) {
                    --itemStack.count;
                    if (itemStack.count <= 0) {
                        player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
                    }
                }
                this.startBreeding(player);
                return true;
            }
            if (this.isYoung() && this.isBreedingItem(itemStack)) {
                if (!player.abilities.invulnerable) {
                    --itemStack.count;
                    if (itemStack.count <= 0) {
                        player.inventory.setInventorySlotContents(player.inventory.currentItem, null);
                    }
                }
                // The remaining ticks become whole seconds, and 10% of that is applied with force:
                // age -6000 gives 300 seconds, then 30, then ageBy(30, true) leaves -5400.
                this.ageBy((int)((float)(-this.getGrowingAge() / 20) * 0.1f), true);
                return true;
            }
        }
        // Any other held item, or no item, is handled by the base class.
        return super.tryTarget(player);
    }

    public void startBreeding(Player player) {
        // Opens a 600-tick window and sends event 18, which handleStatus answers with a particle
        // burst.
        this.breedingTicks = 600;
        this.target = player;
        this.level.broadcastEntityEvent(this, (byte)18);
    }

    public Player getTarget() {
        return this.target;
    }

    public boolean isReadyToBreed() {
        return this.breedingTicks > 0;
    }

    public void stopBreeding() {
        this.breedingTicks = 0;
    }

    /**
     * Only a different instance of exactly the same class qualifies, and both must have an open
     * window; subclasses do not mix.
     */
    public boolean canBreedWith(FireSpiritEntity fireSpiritEntity) {
        if (fireSpiritEntity == this) {
            return false;
        }
        if (fireSpiritEntity.getClass() != this.getClass()) {
            return false;
        }
        return this.isReadyToBreed() && fireSpiritEntity.isReadyToBreed();
    }

    @Override
    public void handleStatus(byte status) {
        // Event 18 draws a single burst of seven particles with the same spread as the breeding
        // particles; every other status goes to the base class.
        if (status == 18) {
            for (int i = 0; i < 7; ++i) {
                double velocityX = this.random.nextGaussian() * 0.02;
                double velocityY = this.random.nextGaussian() * 0.02;
                double velocityZ = this.random.nextGaussian() * 0.02;
                String particle = FireSpiritEntity.strings[0];
                this.level.addParticle(particle, this.posX + (double)(this.random.nextFloat() * this.width * 2.0f) - (double)this.width, this.posY + 0.5 + (double)(this.random.nextFloat() * this.height), this.posZ + (double)(this.random.nextFloat() * this.width * 2.0f) - (double)this.width, velocityX, velocityY, velocityZ);
            }
            return;
        }
        super.handleStatus(status);
    }
}
