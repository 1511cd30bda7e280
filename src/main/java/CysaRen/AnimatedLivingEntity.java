package CysaRen;

/**
 * A tameable cat-like creature. It crouches to stalk while it has a target to attack, sits when told to (or
 * settles on a bed, cake or growing crop it walks to), and dozes off when it has stood idle for a while; any
 * move, target or hit wakes it. Callers give no numbers, so its size, health, speed and the idle time before it
 * dozes are plain values of this class. While wild it keeps away from players.
 */
public class AnimatedLivingEntity extends AbstractTameable {
	/** Ticks of standing idle before it dozes off. */
	private static final int DOZE_TICKS = 200;
	private int idleTicks;
	/** Keeps a wild one away from players; made on the first taming change, which the superclass's constructor makes. */
	private AIMoveToTarget avoidPlayers;

	public AnimatedLivingEntity(World world) {
		super(world);
		this.setSize(0.55F, 0.65F);
		this.goalSelector.addTask(1, this.sitGoal);
		this.goalSelector.addTask(2, new FollowOwnerGoal(this, 1.0D, 10.0F, 5.0F));
		this.goalSelector.addTask(2, new TargetNearestTask(this));
		this.goalSelector.addTask(3, new RandomWanderGoal(this, 1.0D));
	}

	/** A wild one keeps away from players; a tamed one does not. */
	@Override
	protected void onTamedChanged() {
		if (this.avoidPlayers == null) {
			this.avoidPlayers = new AIMoveToTarget(this, new TypeFilter(this), 16.0F, 0.8D, 1.33D);
		}
		this.goalSelector.removeTask(this.avoidPlayers);
		if (!this.isTamed()) {
			this.goalSelector.addTask(2, this.avoidPlayers);
		}
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		this.dataWatcher.add(18, Byte.valueOf((byte) 0));
	}

	@Override
	protected void applyAttributes() {
		super.applyAttributes();
		this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(12.0D);
		this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.32D);
	}

	/** Whether it stalks something: it has a target to attack. */
	public boolean isAngry() {
		return this.getAttackTarget() != null;
	}

	public boolean isSleeping() {
		return this.dataWatcher.getByte(18) != 0;
	}

	public void setSleeping(boolean sleeping) {
		this.dataWatcher.set(18, Byte.valueOf((byte) (sleeping ? 1 : 0)));
	}

	/** Counts the ticks it stands idle (not moving, no target, not sitting) and dozes off after enough of them. */
	@Override
	public void onLivingUpdate() {
		super.onLivingUpdate();
		if (this.world.isRemote) {
			return;
		}
		boolean idle = this.motionX * this.motionX + this.motionZ * this.motionZ < 1.0E-6D && !this.isAngry() && !this.isSitting();
		this.idleTicks = idle ? this.idleTicks + 1 : 0;
		if (this.isSleeping() != this.idleTicks >= DOZE_TICKS) {
			this.setSleeping(this.idleTicks >= DOZE_TICKS);
		}
	}

	/** A hit wakes it. */
	@Override
	public boolean attackEntityFrom(DamageSource source, float amount) {
		this.idleTicks = 0;
		return super.attackEntityFrom(source, amount);
	}
}
