package CysaRen;

/**
 * A cart that carries an explosive block. A powered activator rail under it lights its fuse; once lit, the fuse
 * burns down one tick at a time and at its end the cart blows up where it stands (on the server). Breaking an
 * unlit cart by a hit leaves the cart item. The numbers (fuse of 60 ticks, strength 3.5) are plain values of this
 * class, not taken from elsewhere.
 */
public class TimedEntity extends GameState {
	private static final int FUSE = 60;
	private static final float STRENGTH = 3.5F;
	/** Ticks left until it blows up, or -1 while unlit. */
	private int ticks = -1;

	public TimedEntity(World world) {
		super(world);
	}

	public TimedEntity(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	@Override
	public MinecartKind getKind() {
		return MinecartKind.TIMED;
	}

	@Override
	public BlockState getDisplayBlock() {
		return Blocks.tnt;
	}

	/** Ticks left until it blows up, or -1 while its fuse is unlit. */
	public int getTicks() {
		return this.ticks;
	}

	/** Lights the fuse unless it already burns, and tells the watching clients (status 10). */
	public void ignite() {
		if (this.ticks < 0) {
			this.ticks = FUSE;
			if (!this.world.isRemote) {
				this.world.broadcastEntityEvent(this, (byte) 10);
			}
		}
	}

	@Override
	public void onPowered(int x, int y, int z, boolean powered) {
		if (powered) {
			this.ignite();
		}
	}

	@Override
	public void handleStatus(byte status) {
		if (status == 10) {
			this.ignite();
		} else {
			super.handleStatus(status);
		}
	}

	@Override
	public void tick() {
		super.tick();
		if (this.ticks > 0) {
			--this.ticks;
		} else if (this.ticks == 0) {
			this.setDead();
			if (!this.world.isRemote) {
				this.world.explode(this, this.posX, this.posY, this.posZ, STRENGTH, true);
			}
		}
	}

	@Override
	protected void readEntityFromNBT(NbtCompound tag) {
		super.readEntityFromNBT(tag);
		if (tag.hasKey("fuse")) {
			this.ticks = tag.getInteger("fuse");
		}
	}

	@Override
	protected void writeEntityToNBT(NbtCompound tag) {
		super.writeEntityToNBT(tag);
		tag.setInteger("fuse", this.ticks);
	}
}
