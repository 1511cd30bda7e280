package CysaRen;

/**
 * A ride-on vehicle: it falls and slides, and when struck it rocks for a while, the harder the more;
 * struck hard enough in short order it breaks. The numbers (rocking of 12 ticks, 8 damage per point
 * of harm, breaking past 32, fall of 0.04 a tick, 5% drag) are plain values of this class, not taken
 * from elsewhere.
 */
public class VehicleEntity extends Entity {
    private int hurtTime;
    private int hurtDirection = 1;
    private float damage;

    public VehicleEntity(World world) {
        super(world);
        this.setSize(1.5F, 0.6F);
    }

    public VehicleEntity(World world, double x, double y, double z) {
        this(world);
        this.setPosition(x, y, z);
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.dead;
    }

    /** Ticks left of the rocking after a blow. */
    public int getHurtTime() {
        return this.hurtTime;
    }

    /** The harm taken lately; it wears off tick by tick. */
    public float getDamage() {
        return this.damage;
    }

    /** Which way it rocks: flips with each blow. */
    public int getHurtDirection() {
        return this.hurtDirection;
    }

    @Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
        if (this.dead || this.isInvulnerableTo(source)) {
            return false;
        }
        this.hurtDirection = -this.hurtDirection;
        this.hurtTime = 12;
        this.damage += amount * 8.0F;
        this.markAttacked();
        if (this.damage > 32.0F && !this.world.isRemote) {
            this.setDead();
        }
        return true;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        if (this.hurtTime > 0) {
            --this.hurtTime;
        }
        if (this.damage > 0.0F) {
            --this.damage;
        }
        this.motionY -= 0.04D;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.95D;
        this.motionY *= 0.95D;
        this.motionZ *= 0.95D;
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
    }
}
