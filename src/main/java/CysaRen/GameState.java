package CysaRen;

/**
 * A cart that runs on rails. On a rail it keeps to the rail's line: its speed along the line is kept (friction
 * wears it down, an ascending rail pulls it towards its lower end) and it carries on into the next rail; off
 * the rails it falls and slides like any entity. A hit rocks it and adds damage; enough damage breaks it. A
 * powered activator rail under it calls {@link #onPowered}. Each kind shows a block of its own in it.
 * <p>
 * A rail's shape is its block data (the low three bits for the rails that also keep a powered bit, 8): 0 runs
 * along z, 1 along x, 2 to 5 ascend (as the cart items read them: 2 rises to +x, 3 to -x, 4 to -z, 5 to +z),
 * 6 to 9 are curves (+z/+x, +z/-x, -z/-x, -z/+x). The layout and the other numbers here (friction, top speed,
 * slope pull, the damage that breaks it, the block offset) are plain values of this project's own.
 */
public abstract class GameState extends Entity {
    /** The two ends of each rail shape: x and z of the side it leaves by, and the height there. */
    private static final int[][][] EXITS = {
        {{0, 0, -1}, {0, 0, 1}},
        {{-1, 0, 0}, {1, 0, 0}},
        {{-1, 0, 0}, {1, 1, 0}},
        {{-1, 1, 0}, {1, 0, 0}},
        {{0, 0, 1}, {0, 1, -1}},
        {{0, 0, -1}, {0, 1, 1}},
        {{0, 0, 1}, {1, 0, 0}},
        {{0, 0, 1}, {-1, 0, 0}},
        {{0, 0, -1}, {-1, 0, 0}},
        {{0, 0, -1}, {1, 0, 0}}
    };
    private static final double RAIL_HEIGHT = 0.0625D;
    private static final double FRICTION = 0.98D;
    private static final double MAX_SPEED = 0.35D;
    private static final double SLOPE_PULL = 0.01D;
    private static final float BREAKING_DAMAGE = 36.0F;
    private int rollingAmplitude;
    private int rollingDirection = 1;
    private float damage;

    public GameState(World world) {
        super(world);
        this.preventSpawn = true;
        this.setSize(0.9F, 0.65F);
    }

    public GameState(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
    }

    /** A new cart of the given kind at x, y, z. */
    public static GameState create(World world, double x, double y, double z, MinecartKind kind) {
        switch (kind) {
            case COLLECTOR:
                return new CountdownEntity(world, x, y, z);
            case TETHERABLE:
                return new TetherableEntity(world, x, y, z);
            case SPAWNER:
                return new SpawnableEntity(world, x, y, z);
            case TIMED:
                return new TimedEntity(world, x, y, z);
            case CHEST:
                return new BrushStrokeNode(world, x, y, z);
            default:
                throw new IllegalArgumentException("no cart of kind " + kind + " in the build");
        }
    }

    public abstract MinecartKind getKind();

    /** The block shown in the cart: none for a plain cart. */
    public BlockState getDisplayBlock() {
        return Blocks.air;
    }

    /** How high, in sixteenths of a block, the shown block sits. */
    public int getDisplayOffset() {
        return 6;
    }

    public BlockState getDisplayTile() {
        return this.getDisplayBlock();
    }

    /** The data of the shown block: it is shown in its plain form. */
    public int getDisplayTileData() {
        return 0;
    }

    public int getDisplayTileOffset() {
        return this.getDisplayOffset();
    }

    public int getRollingAmplitude() {
        return this.rollingAmplitude;
    }

    public void setRollingAmplitude(int amplitude) {
        this.rollingAmplitude = amplitude;
    }

    public int getRollingDirection() {
        return this.rollingDirection;
    }

    public void setRollingDirection(int direction) {
        this.rollingDirection = direction;
    }

    public float getDamage() {
        return this.damage;
    }

    public void setDamage(float damage) {
        this.damage = damage;
    }

    /** Called each tick the cart stands on an activator rail at x, y, z, with whether that rail is powered. */
    public void onPowered(int x, int y, int z, boolean powered) {
    }

    @Override
    protected void entityInit() {
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.dead;
    }

    /** A hit rocks the cart and damages it; with enough damage it breaks and drops its rider. */
    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (this.world.isRemote || this.dead || this.isInvulnerableTo(source)) {
            return false;
        }
        this.setRollingDirection(-this.getRollingDirection());
        this.setRollingAmplitude(8);
        this.markAttacked();
        this.setDamage(this.getDamage() + amount * 8.0F);
        if (this.getDamage() > BREAKING_DAMAGE) {
            if (this.passenger != null) {
                this.passenger.mountEntity((Entity) null);
            }
            this.destroy(source);
        }
        return true;
    }

    /** Breaks the cart: it is gone and leaves its cart item. */
    public void destroy(DamageSource source) {
        this.setDead();
        this.dropItem(Items.minecart, 1, 0.0F);
    }

    @Override
    public void tick() {
        if (this.rollingAmplitude > 0) {
            --this.rollingAmplitude;
        }
        if (this.damage > 0.0F) {
            --this.damage;
        }
        this.onEntityUpdate();
        BlockPos pos = this.railPos(this.posX, this.posY, this.posZ);
        if (pos != null) {
            this.moveAlongRail(pos);
            BlockState state = this.world.getBlockState(pos);
            if (state == Blocks.activatorRail) {
                this.onPowered(pos.getX(), pos.getY(), pos.getZ(), (this.world.getBlockMetadata(pos) & 8) != 0);
            }
        } else {
            this.motionY -= 0.04D;
            this.motionX = Math.max(-MAX_SPEED, Math.min(MAX_SPEED, this.motionX));
            this.motionZ = Math.max(-MAX_SPEED, Math.min(MAX_SPEED, this.motionZ));
            if (this.onGround) {
                this.motionX *= 0.5D;
                this.motionZ *= 0.5D;
            }
            this.moveEntity(this.motionX, this.motionY, this.motionZ);
            this.motionX *= 0.95D;
            this.motionY *= 0.95D;
            this.motionZ *= 0.95D;
        }
        if (this.posX != this.prevPosX || this.posZ != this.prevPosZ) {
            this.rotationYaw = (float) (Math.atan2(this.posZ - this.prevPosZ, this.posX - this.prevPosX) * 180.0D / Math.PI);
        }
    }

    /** Keeps the speed along the rail's line, pulled down a slope and worn by friction, and moves on by it. */
    private void moveAlongRail(BlockPos pos) {
        int[][] exits = EXITS[this.shapeAt(pos)];
        double dirX = exits[1][0] - exits[0][0];
        double dirZ = exits[1][2] - exits[0][2];
        double length = Math.sqrt(dirX * dirX + dirZ * dirZ);
        dirX /= length;
        dirZ /= length;
        double along = this.motionX * dirX + this.motionZ * dirZ;
        double speed = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        speed = along < 0.0D ? -speed : (along > 0.0D ? speed : 0.0D);
        speed -= SLOPE_PULL * (exits[1][1] - exits[0][1]);
        speed = Math.max(-MAX_SPEED, Math.min(MAX_SPEED, speed * FRICTION));
        this.motionX = dirX * speed;
        this.motionY = 0.0D;
        this.motionZ = dirZ * speed;
        Vec3 on = this.getPos(this.posX, this.posY, this.posZ);
        double nextX = on.x + this.motionX;
        double nextZ = on.z + this.motionZ;
        Vec3 next = this.getPos(nextX, on.y, nextZ);
        if (next == null) {
            next = this.getPos(nextX, on.y + 1.0D, nextZ);
        }
        if (next != null) {
            this.setPosition(next.x, next.y, next.z);
        } else {
            this.setPosition(nextX, on.y, nextZ);
        }
        this.fallDistance = 0.0F;
        this.onGround = true;
    }

    /** The rail the cart at x, y, z stands on: in its block or the one below; null where there is none. */
    private BlockPos railPos(double x, double y, double z) {
        int bx = MathHelper.floor(x);
        int by = MathHelper.floor(y);
        int bz = MathHelper.floor(z);
        BlockPos below = new BlockPos(bx, by - 1, bz);
        if (PlacementRules.canPlaceOn(this.world.getBlockState(below))) {
            return below;
        }
        BlockPos pos = new BlockPos(bx, by, bz);
        return PlacementRules.canPlaceOn(this.world.getBlockState(pos)) ? pos : null;
    }

    private int shapeAt(BlockPos pos) {
        BlockState state = this.world.getBlockState(pos);
        int data = this.world.getBlockMetadata(pos);
        int shape = state == Blocks.rail ? data : data & 7;
        return shape < EXITS.length ? shape : 0;
    }

    /** The point on the rail's line nearest to x, z, at the rail's height there; null where no rail is. */
    public Vec3 getPos(double x, double y, double z) {
        BlockPos pos = this.railPos(x, y, z);
        if (pos == null) {
            return null;
        }
        int[][] exits = EXITS[this.shapeAt(pos)];
        double x0 = pos.getX() + 0.5D + exits[0][0] * 0.5D;
        double y0 = pos.getY() + exits[0][1];
        double z0 = pos.getZ() + 0.5D + exits[0][2] * 0.5D;
        double dx = (exits[1][0] - exits[0][0]) * 0.5D;
        double dy = exits[1][1] - exits[0][1];
        double dz = (exits[1][2] - exits[0][2]) * 0.5D;
        double t = ((x - x0) * dx + (z - z0) * dz) / (dx * dx + dz * dz);
        t = Math.max(0.0D, Math.min(1.0D, t));
        return new Vec3(x0 + dx * t, y0 + dy * t + RAIL_HEIGHT, z0 + dz * t);
    }

    /** The point on the rail offset along the rail's line from the one nearest to x, z; null where no rail is. */
    public Vec3 getPosOffset(double x, double y, double z, double offset) {
        BlockPos pos = this.railPos(x, y, z);
        if (pos == null) {
            return null;
        }
        int[][] exits = EXITS[this.shapeAt(pos)];
        double dx = exits[1][0] - exits[0][0];
        double dz = exits[1][2] - exits[0][2];
        double length = Math.sqrt(dx * dx + dz * dz);
        return this.getPos(x + dx / length * offset, y, z + dz / length * offset);
    }
}
