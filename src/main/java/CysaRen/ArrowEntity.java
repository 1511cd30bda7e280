package CysaRen;

/**
 * An arrow: it flies as a thrown thing does; an entity it hits is hurt and the arrow is gone, a block it
 * hits holds it fast, shaking for a few ticks. Stuck arrows on a body are drawn with this class too. The
 * numbers (damage 2, shake of 7 ticks, 3 seconds of fire from a burning arrow) are plain values of this class,
 * not taken from elsewhere.
 */
public class ArrowEntity extends AbstractProjectile implements PoseUpdater {
    /** Ticks the arrow still quivers after sticking in a block. */
    public int shakeTime;
    /** Who may pick the arrow up again; a dispenser's arrow is marked 1. */
    public int pickupMode;
    private boolean inGround;
    /** Damage at a speed of one block a tick; a bow's power enchantment adds to it. */
    private double damage = 2.5D;
    /** Drawn to the full by a bow: hits harder. */
    private boolean critical;
    /** Levels of knockback a bow's enchantment gives its arrows. */
    private int knockback;

    public ArrowEntity(World world) {
        super(world);
        this.setSize(0.4F, 0.4F);
    }

    public ArrowEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
        this.setSize(0.4F, 0.4F);
    }

    /** Shot by shooter the way it looks, at velocity times the thrown speed. */
    public ArrowEntity(World world, LivingEntity shooter, float velocity) {
        super(world, shooter);
        this.setSize(0.4F, 0.4F);
        this.setHeading(this.motionX, this.motionY, this.motionZ, velocity * this.getFlySpeed(), 1.0F);
    }

    public double getDamage() {
        return this.damage;
    }

    public void setDamage(double damage) {
        this.damage = damage;
    }

    public void setCritical(boolean critical) {
        this.critical = critical;
    }

    public void setKnockback(int knockback) {
        this.knockback = knockback;
    }

    /**
     * The damage of a hit: the arrow's damage times its speed, rounded up, twice that for a critical arrow (a plain
     * share of this project's own).
     */
    public float getHitDamage() {
        double speed = Math.sqrt(this.motionX * this.motionX + this.motionY * this.motionY + this.motionZ * this.motionZ);
        float amount = (float) MathHelper.ceil(speed * this.damage);
        return this.critical ? amount * 2.0F : amount;
    }

    /** Sends the arrow off along x, y, z (a dispenser's shot). */
    @Override
    public void updatePose(double x, double y, double z, float speed, float inaccuracy) {
        this.setHeading(x, y, z, speed, inaccuracy);
    }

    public boolean isInGround() {
        return this.inGround;
    }

    @Override
    protected void onHit(ExecutionContext hit) {
        if (hit.entityHit != null) {
            if (this.isBurning()) {
                hit.entityHit.setOnFire(3);
            }
            if (hit.entityHit.attackEntityFrom(DamageSource.fromProjectile(this, this.getOwner()), this.getHitDamage())) {
                if (hit.entityHit instanceof LivingEntity) {
                    ++((LivingEntity) hit.entityHit).arrowCount;
                    double horizontal = Math.sqrt(this.motionX * this.motionX + this.motionZ * this.motionZ);
                    if (this.knockback > 0 && horizontal > 0.0D) {
                        // two fifths of a block a tick per level along the flight, a plain value of this project's own
                        hit.entityHit.addVelocity(this.motionX * this.knockback * 0.4D / horizontal, 0.1D, this.motionZ * this.knockback * 0.4D / horizontal);
                    }
                }
                this.setDead();
            }
            return;
        }
        // this tick's move then ends at the hit point, still facing the way it flew
        this.setPosition(hit.position.x - this.motionX, hit.position.y - this.motionY, hit.position.z - this.motionZ);
        this.inGround = true;
        this.shakeTime = 7;
    }

    /** Stuck in a block it only counts down its shaking; else it flies on. */
    @Override
    public void onUpdate() {
        if (this.inGround) {
            this.motionX = 0.0D;
            this.motionY = 0.0D;
            this.motionZ = 0.0D;
            this.onEntityUpdate();
            if (this.shakeTime > 0) {
                --this.shakeTime;
            }
            return;
        }
        super.onUpdate();
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        super.writeEntityToNBT(tag);
        tag.setBoolean("stuck", this.inGround);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.inGround = tag.getBoolean("stuck");
    }
}
