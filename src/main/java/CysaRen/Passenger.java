package CysaRen;

/**
 * A small farm bird that grows up from a chick: it flaps its wings and falls slowly when off the ground, and
 * a grown one lays an egg every four to eight minutes.
 */
public class Passenger extends FireSpiritEntity {
    public float currentSize;
    public float prevSize;
    public float currentHeight;
    public float prevHeight;
    private float flapSpeed = 1.0F;
    public int timeUntilNextEgg;

    public Passenger(World world) {
        super(world);
        this.setSize(0.45F, 0.65F);
        this.timeUntilNextEgg = this.rand.nextInt(4800) + 4800;
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(5.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D);
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        this.prevSize = this.currentSize;
        this.prevHeight = this.currentHeight;
        this.currentHeight += (this.onGround ? -1.0F : 3.0F) * 0.35F;
        this.currentHeight = Math.max(0.0F, Math.min(1.0F, this.currentHeight));
        if (!this.onGround && this.flapSpeed < 1.0F) {
            this.flapSpeed = 1.0F;
        }
        this.flapSpeed *= 0.85F;
        if (!this.onGround && this.motionY < 0.0D) {
            this.motionY *= 0.65D;
        }
        this.currentSize += this.flapSpeed * 1.5F;
        if (!this.world.isRemote) {
            if (!this.isChild() && --this.timeUntilNextEgg <= 0) {
                this.dropItem(Items.egg, 1);
                this.timeUntilNextEgg = this.rand.nextInt(4800) + 4800;
            }
        }
    }

    @Override
    protected ItemType getDropItem() {
        return Items.feather;
    }
}
