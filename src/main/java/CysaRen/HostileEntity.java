package CysaRen;

/**
 * The wall-climbing hostile creature drawn by the spider model: it hunts players, runs at them and bites,
 * and climbs straight up any wall it walks into. Its size is the small kind's (MonsterEntity) over that
 * kind's 0.7 drawing scale; the other numbers (14 health, speed 0.3, climb of 0.18 a tick, goal order)
 * are plain values of this class, not taken from elsewhere. Where no path reaches, its navigator heads
 * straight for the spot.
 */
public class HostileEntity extends AbstractHostileEntity {

    public HostileEntity(World world) {
        super(world);
        this.setSize(1.0F, 0.7F);
        this.navigation = new SelectionTracker(this, world);
        this.goalSelector.addTask(1, new ChaseGoal(this, 1.0D, false));
        this.goalSelector.addTask(2, new RandomWanderGoal(this, 0.8D));
        this.goalSelector.addTask(3, new NearestTargetGoal(this, Player.class, 8.0F));
        this.targetSelector.addTask(1, new NearestEntityGoal(this, Player.class, true));
    }

    @Override
    protected void applyAttributes() {
        super.applyAttributes();
        this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(14.0D);
        this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.3D);
    }

    /** Climbs while it pushes against a wall. */
    @Override
    public void onUpdate() {
        super.onUpdate();
        if (this.isCollidedHorizontally) {
            this.motionY = 0.18D;
            this.fallDistance = 0.0F;
        }
    }
}
