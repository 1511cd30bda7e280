package CysaRen;

/**
 * A mob that flies: nothing pulls it down, it takes no fall damage and it moves along its heading through the
 * air, slowed alike on all three axes. It keeps a charged flag (watched value 16) while it goes for its target,
 * and leaves experience to the player who kills it.
 */
public abstract class AbstractLivingMover extends Attachable {
    /** The experience the mob leaves when a player kills it. */
    protected int xpReward;

    public AbstractLivingMover(World world) {
        super(world);
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        this.dataWatcher.add(16, Byte.valueOf((byte) 0));
    }

    /** A flier does not fall, so landing hurts it not. */
    @Override
    protected void fall(float distance) {
        this.fallDistance = 0.0F;
    }

    /** Flies by strafe and forward along the facing, then the air (or water) slows it on every axis. */
    @Override
    public void moveEntityWithHeading(float strafe, float forward) {
        float friction = this.isInWater() ? 0.75F : 0.9F;
        float length = strafe * strafe + forward * forward;
        if (length >= 1.0E-4F) {
            length = 0.02F / Math.max(1.0F, (float) Math.sqrt(length));
            strafe *= length;
            forward *= length;
            double sin = Math.sin(this.rotationYaw * Math.PI / 180.0D);
            double cos = Math.cos(this.rotationYaw * Math.PI / 180.0D);
            this.motionX += strafe * cos - forward * sin;
            this.motionZ += forward * cos + strafe * sin;
        }
        this.moveEntity(this.motionX, this.motionY, this.motionZ);
        this.motionX *= friction;
        this.motionY *= friction;
        this.motionZ *= friction;
    }

    /** Calms the mob: it lets go of its target. */
    protected void resetCharged() {
        this.setAttackTarget(null);
    }

    /** How many of the kind are spawned together at most. */
    public int getPackSize() {
        return 4;
    }

    @Override
    protected void onDeath(DamageSource source) {
        super.onDeath(source);
        if (!this.world.isRemote && source.getEntity() instanceof Player && this.xpReward > 0) {
            this.world.spawnEntity(new ExperienceOrb(this.world, this.posX, this.posY, this.posZ, this.xpReward));
        }
    }
}
