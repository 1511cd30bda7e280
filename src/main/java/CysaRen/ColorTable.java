package CysaRen;

/**
 * A woolly grazing creature. Its fleece has one of sixteen colours (the data of the wool block it gives); used
 * with shears it is shorn and drops wool of that colour. Now and then it grazes: for a while it lowers its head
 * and nods, and when done, eating the grass block it stands on (which turns to dirt) regrows its fleece. A shorn
 * one grazes more often. The numbers (grazing time, how often it grazes, wool dropped, health, speed) are plain
 * values of this class, not taken from elsewhere.
 */
public class ColorTable extends AbstractLivingEntity {
	/** Ticks one grazing lasts. */
	private static final int GRAZE_TIME = 36;
	/** Ticks the head takes to go down or up at either end of grazing. */
	private static final int HEAD_MOVE = 5;
	/** Ticks of grazing left; 0 while it does not graze. */
	private int grazeTimer;

	public ColorTable(World world) {
		super(world);
		this.setSize(0.9F, 1.2F);
		this.goalSelector.addTask(1, new GoToPositionTask(this, 1.25D));
		this.goalSelector.addTask(2, new ChaseTargetGoal(this, 1.1D, Items.wheat, false));
		this.goalSelector.addTask(3, new RandomWanderGoal(this, 1.0D));
	}

	@Override
	protected void entityInit() {
		super.entityInit();
		this.dataWatcher.add(16, Byte.valueOf((byte) 0));
	}

	@Override
	protected void applyAttributes() {
		super.applyAttributes();
		this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(10.0D);
		this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.25D);
	}

	/** The fleece colour, 0 to 15: the data of the wool block it gives. */
	public int getFleeceColor() {
		return this.dataWatcher.getByte(16) & 15;
	}

	public void setFleeceColor(int color) {
		byte b = this.dataWatcher.getByte(16);
		this.dataWatcher.set(16, Byte.valueOf((byte) (b & 240 | color & 15)));
	}

	public boolean isSheared() {
		return (this.dataWatcher.getByte(16) & 16) != 0;
	}

	public void setSheared(boolean sheared) {
		byte b = this.dataWatcher.getByte(16);
		this.dataWatcher.set(16, Byte.valueOf((byte) (sheared ? b | 16 : b & -17)));
	}

	public boolean isGrazing() {
		return this.grazeTimer > 0;
	}

	/** Used with shears an unshorn one is shorn: it drops one to three wool blocks of its colour and the shears wear. */
	@Override
	public boolean tryTarget(Player player) {
		ItemStack held = player.inventory.getCurrentItem();
		if (held != null && held.getItem() == Items.shears && !this.isSheared()) {
			if (!this.world.isRemote) {
				this.setSheared(true);
				int count = 1 + this.random.nextInt(3);
				for (int i = 0; i < count; ++i) {
					this.dropItem(new ItemStack(Blocks.wool, 1, this.getFleeceColor()), 1.0F);
				}
			}
			held.damageItem(1, player);
			return true;
		}
		return super.tryTarget(player);
	}

	/** Starts grazing now and then (status 10 tells the clients); at its end it eats the grass it stands on. */
	@Override
	public void onLivingUpdate() {
		if (this.world.isRemote) {
			if (this.grazeTimer > 0) {
				--this.grazeTimer;
			}
		} else if (this.grazeTimer > 0) {
			--this.grazeTimer;
			if (this.grazeTimer == HEAD_MOVE) {
				this.eatGrass();
			}
		} else if (this.random.nextInt(this.isSheared() ? 60 : 900) == 0) {
			this.grazeTimer = GRAZE_TIME;
			this.world.broadcastEntityEvent(this, (byte) 10);
		}
		super.onLivingUpdate();
	}

	/** Eats the grass block under it, which turns to dirt, and regrows its fleece. */
	private void eatGrass() {
		BlockPos below = new BlockPos(MathHelper.floor(this.posX), MathHelper.floor(this.posY) - 1, MathHelper.floor(this.posZ));
		if (this.world.getBlockState(below) == Blocks.grass) {
			this.world.setBlockState(below, Blocks.dirt);
			this.setSheared(false);
		}
	}

	@Override
	public void handleStatus(byte status) {
		if (status == 10) {
			this.grazeTimer = GRAZE_TIME;
		} else {
			super.handleStatus(status);
		}
	}

	/** How far down the head is, 0 to 1: it goes down at the start of grazing and comes up at its end. */
	public float getBobProgress(float partialTicks) {
		if (this.grazeTimer <= 0) {
			return 0.0F;
		}
		if (this.grazeTimer > GRAZE_TIME - HEAD_MOVE) {
			return ((float) (GRAZE_TIME - this.grazeTimer) + partialTicks) / HEAD_MOVE;
		}
		if (this.grazeTimer < HEAD_MOVE) {
			return ((float) this.grazeTimer - partialTicks) / HEAD_MOVE;
		}
		return 1.0F;
	}

	/** The head's pitch in radians: it nods while grazing, else follows where it looks. */
	@Override
	public float getSwingProgress(float partialTicks) {
		if (this.grazeTimer > HEAD_MOVE && this.grazeTimer <= GRAZE_TIME - HEAD_MOVE) {
			float phase = ((float) (this.grazeTimer - HEAD_MOVE) - partialTicks) / (GRAZE_TIME - 2 * HEAD_MOVE);
			return (float) Math.PI / 6.0F + 0.2F * MathHelper.sin(phase * 25.0F);
		}
		if (this.grazeTimer > 0) {
			return (float) Math.PI / 6.0F;
		}
		return this.rotationPitch * (float) Math.PI / 180.0F;
	}

	@Override
	protected void writeEntityToNBT(NbtCompound tag) {
		super.writeEntityToNBT(tag);
		tag.setBoolean("sheared", this.isSheared());
		tag.setByte("color", (byte) this.getFleeceColor());
	}

	@Override
	protected void readEntityFromNBT(NbtCompound tag) {
		super.readEntityFromNBT(tag);
		this.setSheared(tag.getBoolean("sheared"));
		this.setFleeceColor(tag.getByte("color"));
	}
}
