package CysaRen;

import java.util.List;
import java.util.Random;

/**
 * Anything that stands in a world outside the block grid: its position, motion and facing, its box, the
 * vehicle it rides and the passenger it carries. Each tick it keeps its last position, burns, and moves
 * by its motion through the boxes of blocks and entities it meets.
 */
public abstract class Entity {
    private static int nextEntityId;
    /** Flow flags the path cost functions count and read. */
    public static int sharedCounter;
    public static int mode;
    private int entityId = nextEntityId++;
    public World world;
    public World level;
    public double posX;
    public double posY;
    public double posZ;
    public double prevPosX;
    public double prevPosY;
    public double prevPosZ;
    public double lastTickPosX;
    public double lastTickPosY;
    public double lastTickPosZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public float prevRotationYaw;
    public float prevRotationPitch;
    public float width = 0.6F;
    public float height = 1.8F;
    public boolean onGround;
    public boolean isCollidedHorizontally;
    public boolean isCollidedVertically;
    public boolean isCollided;
    public boolean dead;
    public boolean noPhysics;
    /** How many times farther than its size allows the entity is still drawn. */
    public double reachDistance = 1.0D;
    public boolean isImmuneToFire;
    public boolean inWater;
    public float fallDistance;
    public int ticksExisted;
    public int fire;
    public int hurtResistantTime;
    public Entity vehicle;
    public Entity passenger;
    public int chunkX;
    public int chunkZ;
    public boolean addedToChunk;
    public boolean isAirBorne;
    /** Whether blocks may not be placed where this entity stands. */
    public boolean preventSpawn;
    public boolean velocityChanged;
    /** How far the entity has walked; a step sound plays at each whole block. */
    public float distanceWalkedModified;
    /** The distance walked as it stood at the start of this tick. */
    public float prevDistanceWalkedModified;
    private int nextStepDistance = 1;
    public final Random rand = new Random();
    public final Random random = this.rand;
    protected final DataWatcher dataWatcher = new DataWatcher(this);
    private BoundingBox boundingBox = new BoundingBox(0.0D, 0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
    private String customName = "";
    private boolean sneaking;
    private boolean sprinting;
    private boolean invisible;
    private boolean invulnerable;
    /** Whether the entity is caught in a web: its next move goes at a quarter of the speed. */
    public boolean isInWeb;

    public Entity(World world) {
        this.world = world;
        this.level = world;
        this.setPosition(0.0D, 0.0D, 0.0D);
        this.entityInit();
    }

    protected abstract void entityInit();

    protected abstract void readEntityFromNBT(NbtCompound tag);

    protected abstract void writeEntityToNBT(NbtCompound tag);

    public int getEntityId() {
        return this.entityId;
    }

    public int getId() {
        return this.entityId;
    }

    public void setEntityId(int id) {
        this.entityId = id;
    }

    public Random getRandom() {
        return this.rand;
    }

    public Random getRNG() {
        return this.rand;
    }

    public World getWorld() {
        return this.world;
    }

    public String getName() {
        return this.customName.isEmpty() ? this.getClass().getSimpleName() : this.customName;
    }

    /** The name as chat text. */
    public ChatComponent getDisplayName() {
        return new ChatComponentText(this.getName());
    }

    public String getCustomName() {
        return this.customName;
    }

    public void setCustomName(String name) {
        this.customName = name;
    }

    public void setDead() {
        this.dead = true;
    }

    /** What the kill command does to this entity: it is removed. */
    public void applyCommandEffect() {
        this.setDead();
    }

    public boolean isAlive() {
        return !this.dead;
    }

    public boolean isDead() {
        return this.dead;
    }

    protected void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        this.setPosition(this.posX, this.posY, this.posZ);
    }

    /** Places the entity with its feet centred on the point, and its box around it. */
    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        double half = this.width / 2.0F;
        this.boundingBox = new BoundingBox(x - half, y, z - half, x + half, y + this.height, z + half);
    }

    public void setPositionAndRotation(double x, double y, double z, float yaw, float pitch) {
        this.prevPosX = this.posX = x;
        this.prevPosY = this.posY = y;
        this.prevPosZ = this.posZ = z;
        this.prevRotationYaw = this.rotationYaw = yaw;
        this.prevRotationPitch = this.rotationPitch = pitch;
        this.setPosition(x, y, z);
    }

    public void moveTo(double x, double y, double z, float yaw, float pitch) {
        this.lastTickPosX = x;
        this.lastTickPosY = y;
        this.lastTickPosZ = z;
        this.setPositionAndRotation(x, y, z, yaw, pitch);
    }

    public void setLocationAndAngles(double x, double y, double z, float yaw, float pitch) {
        this.moveTo(x, y, z, yaw, pitch);
    }

    /** Puts the entity where the server says it is, with the ticks a client may take to get there. */
    public void setPositionAndRotation2(double x, double y, double z, float yaw, float pitch, int increments) {
        this.setPosition(x, y, z);
        this.rotationYaw = yaw;
        this.rotationPitch = pitch;
    }

    /** Turns the entity to the given yaw and pitch, each kept within a full turn. */
    protected void setRotation(float yaw, float pitch) {
        this.rotationYaw = yaw % 360.0F;
        this.rotationPitch = pitch % 360.0F;
    }

    public boolean isOnGround() {
        return this.onGround;
    }

    /** The unit vector the entity looks along. */
    public Vec3 getLookVec() {
        double yaw = -this.rotationYaw * Math.PI / 180.0D - Math.PI;
        double pitch = -this.rotationPitch * Math.PI / 180.0D;
        double horizontal = -Math.cos(pitch);
        return Vec3.create(Math.sin(yaw) * horizontal, Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    /** The margin around its box within which the entity still counts as in the way; the same for every entity. */
    public float getCollisionSize() {
        return 0.12F;
    }

    public BoundingBox getBoundingBox() {
        return this.boundingBox;
    }

    public BoundingBox getEntityBoundingBox() {
        return this.boundingBox;
    }

    public void setBoundingBox(BoundingBox box) {
        this.boundingBox = box;
    }

    /** Whether the entity is near enough to be drawn at the given squared distance: 64 times its size. */
    public boolean isInRangeToRenderDist(double distanceSq) {
        double range = this.boundingBox.getAverageSideLength() * 64.0D * this.reachDistance;
        return distanceSq < range * range;
    }

    public float getEyeHeight() {
        return this.height * 0.88F;
    }

    public void setVelocity(double x, double y, double z) {
        this.motionX = x;
        this.motionY = y;
        this.motionZ = z;
    }

    public void addVelocity(double dx, double dy, double dz) {
        this.motionX += dx;
        this.motionY += dy;
        this.motionZ += dz;
        this.isAirBorne = true;
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistanceSq(Entity entity) {
        return this.getDistanceSq(entity.posX, entity.posY, entity.posZ);
    }

    public double getDistanceSqToEntity(Entity entity) {
        return this.getDistanceSq(entity);
    }

    public double distanceSqTo(Entity entity) {
        return this.getDistanceSq(entity);
    }

    public double distanceSq(double x, double y, double z) {
        return this.getDistanceSq(x, y, z);
    }

    /** Squared distance to the centre of the block at pos. */
    public double distanceSq(BlockPos pos) {
        return this.getDistanceSq(pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D);
    }

    public float distanceTo(Entity entity) {
        return (float) Math.sqrt(this.getDistanceSq(entity));
    }

    public float getDistanceToEntity(Entity entity) {
        return this.distanceTo(entity);
    }

    public boolean isSneaking() {
        return this.sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }

    /** The resistance the block at pos puts up against an explosion this entity sets off: the block's own. */
    public float getSpeedModifier(Explosion explosion, World world, BlockPos pos, BlockState state) {
        return state.resistance;
    }

    public boolean isSprinting() {
        return this.sprinting;
    }

    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }

    public boolean isInvisible() {
        return this.invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public boolean isBurning() {
        return this.fire > 0 && !this.isImmuneToFire;
    }

    public void setOnFire(int seconds) {
        if (this.fire < seconds * 20) {
            this.fire = seconds * 20;
        }
    }

    public void extinguish() {
        this.fire = 0;
    }

    public boolean isInWater() {
        return this.inWater;
    }

    public boolean isInLava() {
        return this.isInBlock(Blocks.lava) || this.isInBlock(Blocks.flowingLava);
    }

    /** Whether any block the box (shrunk a little) touches is of the given kind. */
    protected boolean isInBlock(BlockState kind) {
        BoundingBox box = this.boundingBox;
        for (int x = (int) Math.floor(box.minX + 0.001D); x <= (int) Math.floor(box.maxX - 0.001D); ++x) {
            for (int y = (int) Math.floor(box.minY + 0.001D); y <= (int) Math.floor(box.maxY - 0.001D); ++y) {
                for (int z = (int) Math.floor(box.minZ + 0.001D); z <= (int) Math.floor(box.maxZ - 0.001D); ++z) {
                    if (this.world.getBlockState(new BlockPos(x, y, z)) == kind) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public boolean isRiding() {
        return this.vehicle != null;
    }

    /** Gets on vehicle, or off the present one when vehicle is null. */
    public void mountEntity(Entity vehicle) {
        if (this.vehicle != null) {
            this.vehicle.passenger = null;
        }
        this.vehicle = vehicle;
        if (vehicle != null) {
            if (vehicle.passenger != null) {
                vehicle.passenger.vehicle = null;
            }
            vehicle.passenger = this;
        }
    }

    public void setRiding(Entity vehicle) {
        this.mountEntity(vehicle);
    }

    /** Gets on vehicle: the loaders hand a rider the vehicle saved with it. */
    public void addPassenger(Entity vehicle) {
        this.mountEntity(vehicle);
    }

    public boolean canBeCollidedWith() {
        return false;
    }

    protected boolean canBePushed() {
        return false;
    }

    public void handleStatus(byte status) {
    }

    /** Takes damage; a plain entity is only moved by it. Returns whether it was hurt. */
    /** Marks the motion as changed so that it is sent on to the clients. */
    protected void markAttacked() {
        this.velocityChanged = true;
    }

    /** Called when another entity hits this one; true when the hit is dealt with here. */
    public boolean hitByEntity(Entity entity) {
        return false;
    }

    /** Whether loading puts the entity at its position again once its own data is read. */
    protected boolean isFixed() {
        return true;
    }

    /** Pushes this entity and the other apart a little, unless one rides the other or either passes through things. */
    public void applyEntityCollision(Entity other) {
        if (other.passenger != this && other.vehicle != this && !other.noPhysics && !this.noPhysics) {
            double dx = other.posX - this.posX;
            double dz = other.posZ - this.posZ;
            double distance = Math.max(Math.abs(dx), Math.abs(dz));
            if (distance >= 0.01D) {
                distance = Math.sqrt(distance);
                double scale = Math.min(1.0D / distance, 1.0D) * 0.04D;
                dx = dx / distance * scale;
                dz = dz / distance * scale;
                if (this.passenger == null) {
                    this.addVelocity(-dx, 0.0D, -dz);
                }
                if (other.passenger == null) {
                    other.addVelocity(dx, 0.0D, dz);
                }
            }
        }
    }

    /** Called when a player uses this entity; true when it does something with that. */
    public boolean tryTarget(Player player) {
        return false;
    }

    /** Called when one of the entity's synced values changes, by number; most entities take no notice. */
    public void onValueChanged(int id) {
    }

    /** The entity's synced values, as sent with it to clients. */
    public ValueStore getMetadata() {
        return this.dataWatcher;
    }

    /** Called when a player walks into this entity; most entities take no notice. */
    public void onCollideWithPlayer(Player player) {
    }

    public boolean attackEntityFrom(DamageSource source, float amount) {
        return false;
    }

    public ItemEntity dropItem(ItemType item, int count) {
        return this.dropItemWithOffset(item, count, 0.0F);
    }

    public ItemEntity dropItem(ItemType item, int count, float offsetY) {
        return this.dropItemWithOffset(item, count, offsetY);
    }

    public ItemEntity dropItemWithOffset(ItemType item, int count, float offsetY) {
        return this.dropItem(new ItemStack(item, count, 0), offsetY);
    }

    /** Drops the stack as an item entity where the entity stands, offsetY higher; none for an empty stack. */
    public ItemEntity dropItem(ItemStack stack, float offsetY) {
        if (stack.stackSize == 0) {
            return null;
        }
        ItemEntity item = new ItemEntity(this.world, this.posX, this.posY + offsetY, this.posZ, stack);
        this.world.spawnEntity(item);
        return item;
    }

    /** Whether the source cannot hurt this entity; an entity made invulnerable is hurt by none. */
    public boolean isInvulnerableTo(DamageSource source) {
        return this.invulnerable;
    }

    public boolean isInvulnerable(DamageSource source) {
        return this.isInvulnerableTo(source);
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean hurt(DamageSource source, float amount) {
        return this.attackEntityFrom(source, amount);
    }

    public boolean damage(DamageSource source, float amount) {
        return this.attackEntityFrom(source, amount);
    }

    public boolean hitEntity(DamageSource source, float amount) {
        return this.attackEntityFrom(source, amount);
    }

    public boolean attack(DamageSource source, float amount) {
        return this.attackEntityFrom(source, amount);
    }

    public void playSound(String sound, float volume, float pitch) {
        this.world.playSound(this, sound, volume, pitch);
    }

    public Facing getHorizontalFacing() {
        return Facing.fromHorizontal((int) Math.floor((double) (this.rotationYaw * 4.0F / 360.0F) + 0.5D) & 3);
    }

    /** How lit the entity is, 0 to 1, by the light at its eyes. */
    public float getBrightness(float partialTicks) {
        BlockPos pos = new BlockPos(this.posX, this.posY + this.getEyeHeight(), this.posZ);
        return this.world.isLoaded(pos) ? this.world.getBrightness(pos) : 0.0F;
    }

    /** The packed sky and block light at the entity's eyes, as the renderer takes it. */
    public int getBrightnessForRender(float partialTicks) {
        BlockPos pos = new BlockPos(this.posX, this.posY + this.getEyeHeight(), this.posZ);
        return this.world.isLoaded(pos) ? this.world.setValue(pos, 0) : 0;
    }

    public void onUpdate() {
        this.tick();
    }

    public void tick() {
        this.onEntityUpdate();
    }

    /** The part of the tick every entity shares: last position, water, fire and falling out of the world. */
    public void onEntityUpdate() {
        this.prevPosX = this.lastTickPosX = this.posX;
        this.prevPosY = this.lastTickPosY = this.posY;
        this.prevPosZ = this.lastTickPosZ = this.posZ;
        this.prevRotationYaw = this.rotationYaw;
        this.prevRotationPitch = this.rotationPitch;
        this.prevDistanceWalkedModified = this.distanceWalkedModified;
        ++this.ticksExisted;
        if (this.vehicle != null && this.vehicle.dead) {
            this.vehicle = null;
        }
        this.inWater = this.isInBlock(Blocks.water) || this.isInBlock(Blocks.FLOWING_WATER);
        if (this.inWater) {
            this.fallDistance = 0.0F;
            this.fire = 0;
        }
        if (this.fire > 0) {
            if (this.isImmuneToFire) {
                this.fire -= 5;
                if (this.fire < 0) {
                    this.fire = 0;
                }
            } else {
                if (this.fire % 20 == 0) {
                    this.attackEntityFrom(DamageSource.ON_FIRE, 1.0F);
                }
                --this.fire;
            }
        }
        if (this.isInLava()) {
            this.attackEntityFrom(DamageSource.LAVA, 3.0F);
            this.setOnFire(12);
            this.fallDistance *= 0.5F;
        }
        if (this.posY < -80.0D) {
            this.setDead();
        }
    }

    /**
     * Moves by the given amounts, stopped by the boxes in the way: y first, then x, then z. A move that is
     * cut short on an axis zeroes the motion on it; landing ends a fall.
     */
    public void moveEntity(double dx, double dy, double dz) {
        if (this.noPhysics) {
            this.setPosition(this.posX + dx, this.posY + dy, this.posZ + dz);
            return;
        }
        if (this.isInWeb) {
            this.isInWeb = false;
            dx *= 0.3D;
            dy *= 0.3D;
            dz *= 0.3D;
            this.motionX = 0.0D;
            this.motionY = 0.0D;
            this.motionZ = 0.0D;
        }
        double wantedX = dx;
        double wantedY = dy;
        double wantedZ = dz;
        List boxes = this.world.getCollidingBoundingBoxes(this, this.boundingBox.expand(dx, dy, dz));
        BoundingBox box = this.boundingBox;
        for (Object each : boxes) {
            dy = ((BoundingBox) each).calculateYOffset(box, dy);
        }
        box = box.offset(0.0D, dy, 0.0D);
        for (Object each : boxes) {
            dx = ((BoundingBox) each).calculateXOffset(box, dx);
        }
        box = box.offset(dx, 0.0D, 0.0D);
        for (Object each : boxes) {
            dz = ((BoundingBox) each).calculateZOffset(box, dz);
        }
        box = box.offset(0.0D, 0.0D, dz);
        this.boundingBox = box;
        this.posX = (box.minX + box.maxX) / 2.0D;
        this.posY = box.minY;
        this.posZ = (box.minZ + box.maxZ) / 2.0D;
        this.isCollidedHorizontally = wantedX != dx || wantedZ != dz;
        this.isCollidedVertically = wantedY != dy;
        this.onGround = this.isCollidedVertically && wantedY < 0.0D;
        this.isCollided = this.isCollidedHorizontally || this.isCollidedVertically;
        if (wantedX != dx) {
            this.motionX = 0.0D;
        }
        BlockPos below = new BlockPos(this.posX, this.posY - 0.2D, this.posZ);
        BlockState state = this.world.getBlockState(below);
        if (wantedY != dy) {
            state.keepNonNegative(this.world, this);
        }
        if (wantedZ != dz) {
            this.motionZ = 0.0D;
        }
        if (this.canCollide() && this.onGround && this.vehicle == null) {
            state.onEntityCollidedWithBlock(this.world, below, this);
            this.distanceWalkedModified = (float) (this.distanceWalkedModified + Math.sqrt(dx * dx + dz * dz) * 0.6D);
            if (this.distanceWalkedModified > (float) this.nextStepDistance && !state.isAir()) {
                this.nextStepDistance = (int) this.distanceWalkedModified + 1;
                this.playStepSound(below, state);
            }
        }
        this.doBlockCollisions();
        if (this.onGround) {
            if (this.fallDistance > 0.0F) {
                state.applyStrength(this.world, below, this, this.fallDistance);
                this.fallDistance = 0.0F;
            }
        } else if (dy < 0.0D) {
            this.fallDistance = (float) (this.fallDistance - dy);
        }
    }

    /** Lets each block the box is inside act on the entity (a web catches it, a tripwire trips). */
    protected void doBlockCollisions() {
        BoundingBox box = this.boundingBox;
        for (int x = (int) Math.floor(box.minX + 0.001D); x <= (int) Math.floor(box.maxX - 0.001D); ++x) {
            for (int y = (int) Math.floor(box.minY + 0.001D); y <= (int) Math.floor(box.maxY - 0.001D); ++y) {
                for (int z = (int) Math.floor(box.minZ + 0.001D); z <= (int) Math.floor(box.maxZ - 0.001D); ++z) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (!this.onGround || !pos.equals(new BlockPos(this.posX, this.posY - 0.2D, this.posZ))) {
                        this.world.getBlockState(pos).onEntityCollidedWithBlock(this.world, pos, this);
                    }
                }
            }
        }
    }

    /** Caught in a web: the next move is slowed and a fall ends. */
    public void setInWeb() {
        this.isInWeb = true;
        this.fallDistance = 0.0F;
    }

    /**
     * Pushes an entity stuck inside a full block out through the nearest side that is open: its motion
     * that way becomes 0.15 to 0.3.
     */
    protected boolean pushOutOfBlocks(double x, double y, double z) {
        BlockPos pos = new BlockPos(x, y, z);
        double partX = x - pos.getX();
        double partY = y - pos.getY();
        double partZ = z - pos.getZ();
        if (!this.world.getBlockState(pos).isNormalCube()) {
            return false;
        }
        int side = -1;
        double nearest = 9999.0D;
        double[] distances = {partX, 1.0D - partX, 1.0D - partY, partZ, 1.0D - partZ};
        BlockPos[] neighbours = {pos.offsetByDirectionOne(Facing.WEST), pos.offsetByDirectionOne(Facing.EAST), pos.offsetByDirectionOne(Facing.UP), pos.offsetByDirectionOne(Facing.NORTH), pos.offsetByDirectionOne(Facing.SOUTH)};
        for (int index = 0; index < neighbours.length; ++index) {
            if (!this.world.getBlockState(neighbours[index]).isNormalCube() && distances[index] < nearest) {
                nearest = distances[index];
                side = index;
            }
        }
        float push = this.rand.nextFloat() * 0.15F + 0.15F;
        if (side == 0) {
            this.motionX = -push;
        } else if (side == 1) {
            this.motionX = push;
        } else if (side == 3) {
            this.motionZ = -push;
        } else if (side == 4) {
            this.motionZ = push;
        } else {
            this.motionY = push;
        }
        return true;
    }

    /** Plays the step sound of the block walked on, quietly. */
    protected void playStepSound(BlockPos pos, BlockState state) {
        SoundBase sound = state.stepSound;
        this.playSound(sound.getStepSound(), sound.getVolume() * 0.2F, sound.getPitch());
    }

    /** Whether the entity's steps are felt by the blocks it walks on. */
    protected boolean canCollide() {
        return true;
    }

    public void move(double dx, double dy, double dz) {
        this.moveEntity(dx, dy, dz);
    }

    protected void fall(float distance) {
        if (this.passenger != null) {
            this.passenger.fall(distance);
        }
    }

    /** Takes a fall of the distance, its damage scaled by the multiplier. */
    public void applyMovement(float distance, float multiplier) {
        this.fall(distance * multiplier);
    }

    /** Adds the entity's kind, id, name and where it is to a crash report. */
    public void writeExtraNBT(CrashReportCategory category) {
        category.addDetail("Kind of entity", new StatusCallable(this));
        category.addDetail("Entity number", Integer.valueOf(this.getEntityId()));
        category.addDetail("Entity called", new StringSupplierCallable(this));
        category.addDetail("Where it stands", CrashReportCategory.formatLocation(this.posX, this.posY, this.posZ));
    }

    /** A list tag of the values, each as a double tag. */
    protected ListTag newDoubleNBTList(double... values) {
        ListTag list = new ListTag();
        for (double value : values) {
            list.add(new DoubleTag(value));
        }
        return list;
    }

    /** Writes position, motion, facing, fall, fire and ground state, then the entity's own data. */
    public void writeToNBT(NbtCompound tag) {
        tag.setDouble("PosX", this.posX);
        tag.setDouble("PosY", this.posY);
        tag.setDouble("PosZ", this.posZ);
        tag.setDouble("MotionX", this.motionX);
        tag.setDouble("MotionY", this.motionY);
        tag.setDouble("MotionZ", this.motionZ);
        tag.setFloat("Yaw", this.rotationYaw);
        tag.setFloat("Pitch", this.rotationPitch);
        tag.setFloat("Fallen", this.fallDistance);
        tag.setShort("Burning", (short) this.fire);
        tag.setBoolean("Grounded", this.onGround);
        tag.setBoolean("Unhurtable", this.invulnerable);
        if (!this.customName.isEmpty()) {
            tag.setString("Label", this.customName);
        }
        this.writeEntityToNBT(tag);
    }

    public void readFromNBT(NbtCompound tag) {
        this.motionX = tag.getDouble("MotionX");
        this.motionY = tag.getDouble("MotionY");
        this.motionZ = tag.getDouble("MotionZ");
        this.moveTo(tag.getDouble("PosX"), tag.getDouble("PosY"), tag.getDouble("PosZ"), tag.getFloat("Yaw"), tag.getFloat("Pitch"));
        this.fallDistance = tag.getFloat("Fallen");
        this.fire = tag.getShort("Burning");
        this.onGround = tag.getBoolean("Grounded");
        this.invulnerable = tag.getBoolean("Unhurtable");
        if (tag.hasKey("Label")) {
            this.customName = tag.getString("Label");
        }
        this.readEntityFromNBT(tag);
        if (this.isFixed()) {
            this.setPosition(this.posX, this.posY, this.posZ);
        }
    }

    /**
     * Writes the entity under its kind's name ("id") unless it is dead, of no saved kind, or carries a
     * passenger (the passenger is saved with its vehicle); returns whether it was written.
     */
    public boolean save(NbtCompound tag) {
        String name = EntityLoader.nameOf(this);
        if (this.dead || name == null || this.passenger != null) {
            return false;
        }
        tag.setString("id", name);
        this.writeToNBT(tag);
        return true;
    }
}
