package CysaRen;

/**
 * A tameable four-legged creature that begs: while a player close by holds its food, or a bone while it is
 * untamed, it looks at the player and tilts its head. Its food is any food item. Callers give no numbers, so
 * its size, health, speed, begging range and the speed of the head tilt are plain values of this class.
 */
public class HoundEntity extends AbstractTameable {
    private boolean interested;
    private float headTilt;
    private float prevHeadTilt;
    private static final int SHAKE_TICKS = 20;
    private boolean wasInWater;
    private int shakeTicks;

    public HoundEntity(World world) {
        super(world);
        this.setSize(0.65F, 0.85F);
        this.goalSelector.addTask(1, new PursueTargetTask(this, 8.0F));
        this.goalSelector.addTask(2, new FollowOwnerGoal(this, 1.0D, 10.0F, 2.0F));
        this.goalSelector.addTask(2, new RandomWanderGoal(this, 1.0D));
        this.targetSelector.addTask(1, new SearchTask(this));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.3D);
    }

    public void setInterested(boolean interested) {
        this.interested = interested;
    }

    public boolean isInterested() {
        return this.interested;
    }

    /** Turns the head towards its tilt while interested, and back while not. */
    @Override
    public void onUpdate() {
        super.onUpdate();
        this.prevHeadTilt = this.headTilt;
        this.headTilt += ((this.interested ? 1.0F : 0.0F) - this.headTilt) * 0.3F;
        if (this.wasInWater && !this.isInWater()) {
            this.shakeTicks = SHAKE_TICKS;
        } else if (this.shakeTicks > 0) {
            --this.shakeTicks;
        }
        this.wasInWater = this.isInWater();
    }

    /** Whether it is after something: it has a target to attack. */
    public boolean isAngry() {
        return this.getAttackTarget() != null;
    }

    /**
     * The sideways sway of a body part while it shakes itself dry after leaving water, in radians; the
     * offset shifts the part's sway against the head's. Shake length and sway size are plain values of
     * this class.
     */
    public float getSwayAngle(float partialTicks, float offset) {
        if (this.shakeTicks <= 0) {
            return 0.0F;
        }
        float progress = MathHelper.clamp((SHAKE_TICKS - this.shakeTicks + partialTicks) / SHAKE_TICKS + offset, 0.0F, 1.0F);
        return MathHelper.sin(progress * (float) Math.PI * 6.0F) * (1.0F - progress) * 0.1F * (float) Math.PI;
    }

    /** The head's sideways tilt in radians, between the last tick's and this tick's. */
    public float getHeadTilt(float partialTicks) {
        return (this.prevHeadTilt + (this.headTilt - this.prevHeadTilt) * partialTicks) * 0.12F * (float) Math.PI;
    }

    /** Its food: any food item. */
    @Override
    public boolean isBreedingItem(ItemStack itemStack) {
        return itemStack != null && itemStack.getItem() instanceof TimedEffect;
    }
}
