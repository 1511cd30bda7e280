package CysaRen;

/**
 * A thing thrown by a living entity (or set off at a point): it flies where it was thrown, slowed by the
 * air (more in water) and pulled down, and hits the first block or entity in its way; its owner is not
 * hit in the first ticks of its flight.
 */
public abstract class AbstractProjectile extends Entity {
    private LivingEntity owner;
    private String ownerName = "";
    private int ticksInAir;

    public AbstractProjectile(World world) {
        super(world);
        this.setSize(0.3F, 0.3F);
    }

    /** Thrown by owner from its eyes along where it looks, tilted by the kind's spread. */
    public AbstractProjectile(World world, LivingEntity owner) {
        this(world);
        this.owner = owner;
        this.moveTo(owner.posX, owner.posY + owner.getEyeHeight(), owner.posZ, owner.rotationYaw, owner.rotationPitch);
        double yaw = this.rotationYaw / 180.0F * Math.PI;
        double pitch = this.rotationPitch / 180.0F * Math.PI;
        this.setPosition(this.posX - Math.cos(yaw) * 0.2D, this.posY - 0.15D, this.posZ - Math.sin(yaw) * 0.2D);
        double x = -Math.sin(yaw) * Math.cos(pitch) * 0.4D;
        double z = Math.cos(yaw) * Math.cos(pitch) * 0.4D;
        double y = -Math.sin((this.rotationPitch + this.getSpread()) / 180.0F * Math.PI) * 0.4D;
        this.setHeading(x, y, z, this.getFlySpeed(), 1.0F);
    }

    public AbstractProjectile(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
    }

    /** A thrown thing watches no values of its own. */
    @Override
    protected void entityInit() {
    }

    protected float getGravity() {
        return 0.035F;
    }

    protected float getFlySpeed() {
        return 1.4F;
    }

    /** Degrees added to the thrower's pitch. */
    protected float getSpread() {
        return 0.0F;
    }

    /** The living entity that threw it; after loading, the player of the saved name once in the world. */
    public LivingEntity getOwner() {
        if (this.owner == null && !this.ownerName.isEmpty()) {
            this.owner = this.world.getPlayerByName(this.ownerName);
        }
        return this.owner;
    }

    /** Sends it along (x, y, z) at speed, the way wavering by inaccuracy, and faces it that way. */
    public void setHeading(double x, double y, double z, float speed, float inaccuracy) {
        double length = Math.sqrt(x * x + y * y + z * z);
        x = x / length + this.rand.nextGaussian() * 0.007499999832361937D * inaccuracy;
        y = y / length + this.rand.nextGaussian() * 0.007499999832361937D * inaccuracy;
        z = z / length + this.rand.nextGaussian() * 0.007499999832361937D * inaccuracy;
        this.motionX = x * speed;
        this.motionY = y * speed;
        this.motionZ = z * speed;
        this.faceMotion();
    }

    private void faceMotion() {
        double horizontal = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
        this.prevRotationYaw = this.rotationYaw = (float) (Math.atan2(this.motionX, this.motionZ) * 180.0D / Math.PI);
        this.prevRotationPitch = this.rotationPitch = (float) (Math.atan2(this.motionY, horizontal) * 180.0D / Math.PI);
    }

    protected abstract void onHit(ExecutionContext hit);

    /** Flies one tick: hits what stands in the way of this tick's flight, then moves, slows and falls. */
    @Override
    public void onUpdate() {
        super.onUpdate();
        ++this.ticksInAir;
        Vec3 start = Vec3.create(this.posX, this.posY, this.posZ);
        Vec3 end = Vec3.create(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        ExecutionContext hit = this.world.rayTrace(start, end);
        if (hit != null) {
            end = Vec3.create(hit.position.x, hit.position.y, hit.position.z);
        }
        if (!this.world.isRemote) {
            Entity nearest = null;
            double best = 0.0D;
            LivingEntity thrower = this.getOwner();
            for (Object each : this.world.getEntitiesWithin(this, this.getBoundingBox().expand(this.motionX, this.motionY, this.motionZ).inflate(1.0D, 1.0D, 1.0D))) {
                Entity entity = (Entity) each;
                if (entity.canBeCollidedWith() && (entity != thrower || this.ticksInAir >= 5)) {
                    ExecutionContext through = entity.getBoundingBox().inflate(0.3D, 0.3D, 0.3D).clip(start, end);
                    if (through != null) {
                        double distance = start.distanceTo(through.position);
                        if (nearest == null || distance < best) {
                            nearest = entity;
                            best = distance;
                        }
                    }
                }
            }
            if (nearest != null) {
                hit = new ExecutionContext(nearest);
            }
        }
        if (hit != null) {
            this.onHit(hit);
        }
        this.setPosition(this.posX + this.motionX, this.posY + this.motionY, this.posZ + this.motionZ);
        this.faceMotion();
        float drag = this.isInWater() ? 0.75F : 0.985F;
        this.motionX *= drag;
        this.motionY *= drag;
        this.motionZ *= drag;
        this.motionY -= this.getGravity();
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        LivingEntity thrower = this.getOwner();
        tag.setString("thrower", thrower instanceof Player ? thrower.getName() : "");
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        this.owner = null;
        this.ownerName = tag.getString("thrower");
    }
}
