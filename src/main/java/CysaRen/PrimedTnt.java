package CysaRen;

/**
 * A lit explosive block: it falls and slides like a loose block while its fuse burns down, then blows up
 * where it lies (on the server). The numbers (fuse of 80 ticks, fall of 0.04 a tick, 2% air drag, ground
 * friction 0.7, strength 4) are plain values of this class, not taken from elsewhere.
 */
public class PrimedTnt extends Entity {
    /** Ticks left until it blows up. */
    public int fuse = 60;
    /** The one who lit it, if any. */
    private LivingEntity igniter;

    public PrimedTnt(World world) {
        super(world);
        this.setSize(0.98F, 0.98F);
    }

    public PrimedTnt(World world, double x, double y, double z, LivingEntity igniter) {
        this(world);
        this.setPosition(x, y, z);
        this.prevPosX = x;
        this.prevPosY = y;
        this.prevPosZ = z;
        this.igniter = igniter;
    }

    @Override
    protected void entityInit() {
    }

    @Override
    public boolean canBeCollidedWith() {
        return !this.dead;
    }

    @Override
    public void onUpdate() {
        super.onUpdate();
        this.motionY -= 0.04D;
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= 0.98D;
        this.motionY *= 0.98D;
        this.motionZ *= 0.98D;
        if (this.onGround) {
            this.motionX *= 0.7D;
            this.motionZ *= 0.7D;
        }
        if (this.fuse-- <= 0) {
            this.setDead();
            if (!this.world.isRemote) {
                this.world.explode(this, this.posX, this.posY + this.height / 2.0F, this.posZ, 3.5F, true);
            }
        }
    }

    @Override
    protected void writeEntityToNBT(NbtCompound tag) {
        tag.setByte("fuse", (byte) this.fuse);
    }

    @Override
    protected void readEntityFromNBT(NbtCompound tag) {
        this.fuse = tag.getByte("fuse");
    }
}
