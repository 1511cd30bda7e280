/*
 * Base for an entity fixed against one horizontal face of a block, whose world position and thin
 * bounding box are derived from a block position and a facing. Subclasses supply width and height
 * in units where 16 make one block, and attachTo, which runs after each removal. On the server it
 * checks its support on the tick after the counter reads 100, then every 101 ticks, and removes
 * itself when the check fails or when any nonzero move or push arrives. Block position and facing
 * are saved to NBT, and reading them back rebuilds the box.
 */
package CysaRen;

import java.util.List;

import org.apache.commons.lang3.Validate;

public abstract class GridEntity extends Entity {
	private int tickCounter;
	protected BlockPos hangingPos;
	public Facing facing;
	private static final String[] nbtKeys = {decode(""), decode(""), decode(""), decode(""), decode("")};

	public GridEntity(final World world) {
		super(world);
		setSize(0.5f, 0.5f);
	}

	public GridEntity(final World world, final BlockPos pos) {
		this(world);
		this.hangingPos = pos;
	}

	@Override
	protected void entityInit() {
	}

	/**
	 * Requires hangingPos to be set first, since the box is computed from it; a null or vertical
	 * facing makes Validate throw. Yaw is the facing index times 90.
	 */
	protected void setFacing(final Facing facing) {
		Validate.notNull(facing);
		Validate.isTrue(facing.getAxis().isHorizontal());
		this.facing = facing;
		prevRotationYaw = rotationYaw = (this.facing.getIndex() * 90);
		updateBoundingBox();
	}

	private void updateBoundingBox() {
		if (facing == null) {
			return;
		}
		// Starts at the block centre and moves 0.46875 against the facing, toward the supporting
		// block. Sizes that are multiples of 32 are moved half a block sideways and up, which
		// centres them on a block boundary.
		float x = hangingPos.getX() + 0.5f;
		float y = hangingPos.getY() + 0.5f;
		float z = hangingPos.getZ() + 0.5f;
		float inset = 0.46875f;
		float sideOffset = edgeOffset(getWidth());
		float heightOffset = edgeOffset(getHeight());
		x -= facing.getOffsetX() * inset;
		z -= facing.getOffsetZ() * inset;
		y += heightOffset;
		final Facing side = facing.rotate();
		x += sideOffset * side.getOffsetX();
		z += sideOffset * side.getOffsetZ();
		posX = x;
		posY = y;
		posZ = z;
		float sizeX = getWidth();
		final float sizeY = getHeight();
		float sizeZ = getWidth();
		// The box is thin along the axis the entity faces
		if (facing.getAxis() == Lane.Z) {
			sizeZ = 1.0f;
			if (Config.flag != 0) {
				sizeX = 1.0f;
			}
		} else {
			sizeX = 1.0f;
		}
		// Dividing by 32 gives half-extents in blocks: a 32-wide side spans ±1.0, and a size of 1
		// on the thin axis spans ±0.03125.
		final float halfX = sizeX / 32.0f;
		final float halfY = sizeY / 32.0f;
		final float halfZ = sizeZ / 32.0f;
		setBoundingBox(new BoundingBox(x - halfX, y - halfY, z - halfZ, x + halfX, y + halfY, z + halfZ));
	}

	private float edgeOffset(final int size) {
		// 64 returns 0.5 and 48 returns 0; a size of 0 also counts as a multiple.
		if ((size % 32) == 0) {
			return 0.5f;
		}
		return 0.0f;
	}

	@Override
	public void tick() {
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		// The post-increment compares the old value, so the check fires when the counter read 100.
		// Only the server resets it.
		if (this.tickCounter++ == 100) {
			if (!this.world.isClientSide) {
				this.tickCounter = 0;
				if (!this.dead && !this.canPlace()) {
					this.setDead();
					// Null is passed because no attacker caused this removal.
					this.attachTo(null);
				}
			}
		}
	}

	public boolean canPlace() {
		final int guard = Config.flag;
		if (!this.world.getCollidingBoxes(this, this.getBoundingBox()).isEmpty()) {
			return false;
		}
		// Width 32 and height 16 give 2 columns and 1 row, so two blocks behind the entity are
		// tested, side by side. Each must be of solid material or a redstone diode.
		final int columns = Math.max(1, getWidth() / 16);
		final int rows = Math.max(1, getHeight() / 16);
		final BlockPos behind = hangingPos.offset(facing.getOpposite());
		final Facing side = facing.rotate();
		int column = 0;
		while (column < columns) {
			int row = 0;
			while (row < rows) {
				final BlockPos pos = behind.offset(side, column).up(row);
				final BlockState block = this.world.getBlock(pos);
				if (!block.getMaterial().isSolid() && !RedstoneDiode.isDiode(block)) {
					return false;
				}
				row++;
				// With Config.flag nonzero, each loop stops after its first pass, so only the
				// first block and the first entity found are tested.
				if (guard != 0) {
					break;
				}
			}
			column++;
			if (guard != 0) {
				break;
			}
		}
		for (final Entity entity : (List<Entity>) this.world.getEntitiesWithin(this, this.getBoundingBox())) {
			if (entity instanceof GridEntity) {
				return false;
			}
			if (guard != 0) {
				break;
			}
		}
		return true;
	}

	@Override
	public boolean canBeCollidedWith() {
		return true;
	}

	@Override
	public boolean hitByEntity(final Entity entity) {
		if (entity instanceof Player) {
			// A player's hit is turned into zero-damage player damage; any amount removes the
			// entity.
			return this.attackEntityFrom(DamageSource.fromPlayer((Player) entity), 0.0f);
		}
		return false;
	}

	public void onDamage(final int n) {
		this.world.updateEntities();
	}

	@Override
	public Facing getHorizontalFacing() {
		return this.facing;
	}

	@Override
	public boolean attackEntityFrom(final DamageSource source, final float amount) {
		// Returns true for any source it is not invulnerable to, even on the client or when
		// already dead. Removal and attachTo happen only once, on the server.
		if (!this.isInvulnerableTo(source)) {
			if (!this.dead && !this.world.isClientSide) {
				this.setDead();
				this.markAttacked();
				this.attachTo(source.getAttacker());
			}
			return true;
		}
		return false;
	}

	@Override
	public void moveEntity(final double dx, final double dy, final double dz) {
		if (!this.world.isClientSide) {
			if (this.dead) {
				return;
			}
			// Only a zero vector leaves the entity in place; any displacement removes it with no
			// attacker.
			if (dx * dx + dy * dy + dz * dz > 0.0) {
				this.setDead();
				this.attachTo(null);
			}
		}
	}

	@Override
	public void addVelocity(final double dx, final double dy, final double dz) {
		if (!this.world.isClientSide) {
			if (this.dead) {
				return;
			}
			if (dx * dx + dy * dy + dz * dz > 0.0) {
				this.setDead();
				this.attachTo(null);
			}
		}
	}

	@Override
	public void writeEntityToNBT(final NbtCompound nbtCompound) {
		// The facing byte goes under key 3, and X, Y and Z go under keys 0, 2 and 1.
		nbtCompound.putByte(GridEntity.nbtKeys[3], (byte) this.facing.getIndex());
		nbtCompound.putInt(GridEntity.nbtKeys[0], this.getPosition().getX());
		nbtCompound.putInt(GridEntity.nbtKeys[2], this.getPosition().getY());
		nbtCompound.putInt(GridEntity.nbtKeys[1], this.getPosition().getZ());
	}

	@Override
	public void readEntityFromNBT(final NbtCompound nbtCompound) {
		Facing facing = null;
		this.hangingPos = new BlockPos(nbtCompound.getInt(GridEntity.nbtKeys[0]), nbtCompound.getInt(GridEntity.nbtKeys[2]), nbtCompound.getInt(GridEntity.nbtKeys[1]));
		// Key 4 wins over key 3, and its facing also shifts hangingPos one block. If neither key
		// is present, facing stays null and setFacing throws.
		if (nbtCompound.contains(GridEntity.nbtKeys[4], 99)) {
			facing = Facing.byIndex(nbtCompound.getByte(GridEntity.nbtKeys[4]));
			this.hangingPos = this.hangingPos.offset(facing);
		} else if (nbtCompound.contains(GridEntity.nbtKeys[3], 99)) {
			facing = Facing.byIndex(nbtCompound.getByte(GridEntity.nbtKeys[3]));
		}
		this.setFacing(facing);
	}

	public abstract int getWidth();

	public abstract int getHeight();

	public abstract void attachTo(final Entity entity);

	@Override
	protected boolean isFixed() {
		return false;
	}

	@Override
	public void setPosition(final double posX, final double posY, final double posZ) {
		this.posX = posX;
		this.posY = posY;
		this.posZ = posZ;
		final BlockPos previous = this.hangingPos;
		// The first call sees a null previous value, so the box is always built. When a facing is
		// set, updateBoundingBox overwrites posX, posY and posZ with derived values.
		this.hangingPos = new BlockPos(posX, posY, posZ);
		if (!this.hangingPos.equals(previous)) {
			this.updateBoundingBox();
			this.isAirBorne = true;
		}
	}

	public BlockPos getPosition() {
		// Returns the block the entity hangs at, not its floating-point position.
		return this.hangingPos;
	}

	// Stored keys are XOR-encoded
	private static String decode(final String encoded) {
		final char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 76;
					break;
				case 1:
					key = 75;
					break;
				case 2:
					key = 52;
					break;
				case 3:
					key = 112;
					break;
				default:
					key = 86;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
