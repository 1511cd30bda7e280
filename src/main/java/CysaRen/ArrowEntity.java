package CysaRen;

/**
 * An arrow: it flies as a thrown thing does; an entity it hits is hurt and the arrow is gone, a block it
 * hits holds it fast, shaking for a few ticks. Stuck arrows on a body are drawn with this class too. The
 * numbers (damage 2, shake of 7 ticks) are plain values of this class, not taken from elsewhere.
 */
public class ArrowEntity extends AbstractProjectile implements PoseUpdater {
    /** Ticks the arrow still quivers after sticking in a block. */
    public int shakeTime;
    /** Who may pick the arrow up again; a dispenser's arrow is marked 1. */
    public int pickupMode;
    private boolean inGround;

    public ArrowEntity(World world) {
        super(world);
        this.setSize(0.5F, 0.5F);
    }

    public ArrowEntity(World world, double x, double y, double z) {
        super(world, x, y, z);
        this.setSize(0.5F, 0.5F);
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
        if (hit.session != null) {
            if (hit.session.attackEntityFrom(DamageSource.fromProjectile(this, this.getOwner()), 2.0F)) {
                if (hit.session instanceof LivingEntity) {
                    ++((LivingEntity) hit.session).arrowCount;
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
        tag.setBoolean("inGround", this.inGround);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        super.readEntityFromNBT(tag);
        this.inGround = tag.getBoolean("inGround");
    }
}
