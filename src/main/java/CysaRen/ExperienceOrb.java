/*
 * Models a dropped experience orb that falls, bounces, drifts toward the nearest player within 8
 * blocks and grants its stored value when a player touches it. Each update, tick applies gravity,
 * a lava fling, a throttled player search, a distance-scaled pull, then movement and friction, and
 * removes the orb after 6000 ticks of age. Damage lowers a small health pool. The NBT methods save
 * and restore health, age and value under keys in nbtKeys, which the static block fills at class
 * load. getTextureIndex and getValueCap share one ladder of eleven thresholds.
 */
package CysaRen;

public class ExperienceOrb extends Entity {
	
	public int currentTick;
	public int age;
	public int pickupDelay;
	private int health = 5;
	private int value;
	private Player target;
	private int lastSearchTick;
	
	/**
	 * Five keys, used below as: index 0 age, 1 value, 2 health, 3 pickup sound, 4 lava sound.
	 */
	private static final String[] nbtKeys;

	// Decodes the masked key strings at class load
	static {
		String[] keys = new String[5];
		String[] table = keys;
		int slot = 0;
		String encoded = "";
		int nextCase = -1;
		// Each pass XORs every character with one of five masks chosen by position mod 5 and
		// stores the result. The case chain starts at -1 and fills slots 0 through 4 in order;
		// case 3 writes slot 4 and then publishes the table.
		decode: while (true) {
			int currentCase = nextCase;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char[] buffer = chars;
			int state;
			// an empty text has nothing to decode
			if (length == 1) {
				state = 0;
			} else {
				state = 1;
			}
			while (true) {
				if (state == 0) {
					char[] work = buffer;
					int index = pos;
					while (true) {
						char c = work[index];
						int mask;
						switch (pos % 5) {
							case 0:
								mask = 10;
								break;
							case 1:
								mask = 51;
								break;
							case 2:
								mask = 46;
								break;
							case 3:
								mask = 61;
								break;
							default:
								mask = 38;
								break;
						}
						work[index] = (char) (c ^ mask);
						pos++;
						if ((end = end) != 0) {
							break;
						}
						work = buffer;
						index = end;
					}
					state = 1;
					continue;
				}
				if ((end = end) <= pos) {
					String decoded = new String(buffer).intern();
					int decodedLength = end;
					switch (currentCase) {
						case 0:
							table[slot] = decoded;
							table = keys;
							slot = 2;
							encoded = "";
							nextCase = 1;
							continue decode;
						case 1:
							table[slot] = decoded;
							table = keys;
							slot = 3;
							encoded = "";
							nextCase = 2;
							continue decode;
						case 2:
							table[slot] = decoded;
							table = keys;
							slot = 4;
							encoded = "";
							nextCase = 3;
							continue decode;
						case 3:
							table[slot] = decoded;
							nbtKeys = keys;
							break decode;
						default:
							table[slot] = decoded;
							table = keys;
							slot = 1;
							encoded = "";
							nextCase = 0;
							continue decode;
					}
				}
				state = 0;
			}
		}
	}
	
	public ExperienceOrb(World world, double x, double y, double z, int value) {
		super(world);
		setSize(0.5F, 0.5F);
		setPosition(x, y, z);
		rotationYaw = (float)(Math.random() * 360.0D);
		// Horizontal speed falls roughly between -0.2 and 0.2 and vertical speed between 0 and
		// 0.4, so a new orb pops up and outward.
		motionX = (float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D) * 2.0F;
		motionY = (float)(Math.random() * 0.2D) * 2.0F;
		motionZ = (float)(Math.random() * 0.20000000298023224D - 0.10000000149011612D) * 2.0F;
		this.value = value;
	}

	@Override
	protected boolean canCollide() {
		return false;
	}

	public ExperienceOrb(World world) {
		super(world);
		setSize(0.25F, 0.25F);
	}

	@Override
	protected void entityInit() {
	}

	@Override
	public int getBrightnessForRender(float f) {
		float f1 = 0.5F;
		f1 = MathHelper.clamp(f1, 0.0F, 1.0F);
		int i = super.getBrightnessForRender(f);
		// j is the low byte and k the byte at bit 16 of the packed light value. j gains 0.5*15*16
		// = 120 and is capped at 240, so 160 becomes 240, while k passes through unchanged.
		int j = i & 0xFF;
		int k = i >> 16 & 0xFF;
		j += (int)(f1 * 15.0F * 16.0F);
		if(j > 240) {
			j = 240;
		}
		return j | k << 16;
	}

	@Override
	public void tick() {
		super.tick();
		// pickupDelay counts down by one per tick, and onCollideWithPlayer ignores players until
		// it reaches zero.
		if(pickupDelay > 0) {
			pickupDelay--;
		}
		prevPosX = posX;
		prevPosY = posY;
		prevPosZ = posZ;
		motionY -= 0.029999999329447746D;
		// Inside lava the orb is thrown upward at 0.2 with a random horizontal kick and plays the
		// sound at nbtKeys[4].
		if(this.level.getBlockState(new BlockPos(this)).getMaterial() == RenderStateBuilder.lava) {
			motionY = 0.20000000298023224D;
			motionX = (this.random.nextFloat() - this.random.nextFloat()) * 0.2F;
			motionZ = (this.random.nextFloat() - this.random.nextFloat()) * 0.2F;
			playSound(nbtKeys[4], 0.4F, 2.0F + this.random.nextFloat() * 0.4F);
		}
		pushOutOfBlocks(posX, (getBoundingBox().minY + getBoundingBox().maxY) / 2.0D, posZ);
		double range = 8D;
		// Searches are throttled by entity id. With id%100 = 5, a search runs once 16 ticks have
		// passed since the last one, while any id%100 of 20 or more lets it run every tick. An
		// existing target is kept while it stays within 8 blocks.
		if(lastSearchTick < currentTick - 20 + getEntityId() % 100) {
			if(target == null || target.getDistanceSq(this) > range * range) {
				target = this.level.findNearestPlayer(this, range);
			}
			lastSearchTick = currentTick;
		}
		if(target != null) {
			// Offsets are divided by the 8-block range, so distance is 0 at the player and 1 at
			// the edge. pull = (1 - distance) squared, so at 4 blocks distance is 0.5 and each
			// tick adds 0.025 along the unit direction.
			double dx = (target.posX - posX) / range;
			double dy = (target.posY + target.getEyeHeight() - posY) / range;
			double dz = (target.posZ - posZ) / range;
			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
			double pull = 1.0D - distance;
			if(pull > 0.0D) {
				pull *= pull;
				motionX += dx / distance * pull * 0.1D;
				motionY += dy / distance * pull * 0.1D;
				motionZ += dz / distance * pull * 0.1D;
			}
		}
		move(motionX, motionY, motionZ);
		float friction = 0.98F;
		// On the ground, horizontal friction is the slipperiness of the block under the orb's
		// bottom times 0.98.
		if(onGround) {
			friction = this.level.getBlockState(new BlockPos(MathHelper.floor(posX), MathHelper.floor(getBoundingBox().minY) - 1, MathHelper.floor(posZ))).slipperiness * 0.98F;
		}
		motionX *= friction;
		motionY *= 0.9800000190734863D;
		motionZ *= friction;
		// Reversing vertical speed and shrinking it by 0.9 makes the orb bounce after landing.
		if(onGround) {
			motionY *= -0.8999999761581421D;
		}
		currentTick++;
		age++;
		if(age >= 6000) {
			setDead();
		}
	}

	public boolean canBeAttracted() {
		return this.isInWater();
	}

	protected void onHit(int amount) {
		damage(DamageSource.generic, amount);
	}

	@Override
	public boolean attackEntityFrom(DamageSource source, float amount) {
		if(isInvulnerable(source)) {
			return false;
		}
		markAttacked();
		// The result is truncated toward zero after subtraction, so 5 health minus 2.5 leaves 2.
		// The method returns false on every path.
		health = (int)((float)health - amount);
		if(health <= 0) {
			setDead();
		}
		return false;
	}

	@Override
	public void writeEntityToNBT(NbtCompound tag) {
		// Health is narrowed to a byte and read back with & 0xFF, so it round-trips only for 0 to
		// 255. Age and value are narrowed to shorts, so amounts above 32767 do not survive saving.
		tag.putShort(nbtKeys[2], (short)(byte)health);
		tag.putShort(nbtKeys[0], (short)age);
		tag.putShort(nbtKeys[1], (short)value);
	}

	@Override
	public void readEntityFromNBT(NbtCompound tag) {
		health = tag.getShort(nbtKeys[2]) & 0xFF;
		age = tag.getShort(nbtKeys[0]);
		value = tag.getShort(nbtKeys[1]);
	}

	@Override
	public void onCollideWithPlayer(Player player) {
		if(this.level.isClientSide) {
			return;
		}
		// Pickup needs the server side, an expired pickupDelay and a player xpCooldown of zero.
		// Setting the cooldown to 2 stops the same player collecting another orb while it stays
		// nonzero.
		if(pickupDelay != 0) {
			return;
		}
		if(player.xpCooldown == 0) {
			player.xpCooldown = 2;
			this.level.playSound((Entity)player, nbtKeys[3], 0.1F, 0.5F * ((this.random.nextFloat() - this.random.nextFloat()) * 0.7F + 1.8F));
			player.onItemPickup(this, 1);
			player.addExperience(value);
			setDead();
		}
	}

	public int getValue() {
		return value;
	}

	public int getTextureIndex() {
		// Picks one of eleven tiers, 0 to 10, from the same thresholds getValueCap uses; for
		// example, value 100 reaches 73 and returns 5.
		if(value >= 2477) {
			return 10;
		}
		if(value >= 1237) {
			return 9;
		}
		if(value >= 617) {
			return 8;
		}
		if(value >= 307) {
			return 7;
		}
		if(value >= 149) {
			return 6;
		}
		if(value >= 73) {
			return 5;
		}
		if(value >= 37) {
			return 4;
		}
		if(value >= 17) {
			return 3;
		}
		if(value >= 7) {
			return 2;
		}
		if(value >= 3) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Returns the largest threshold not above i, so 100 gives 73. Any i below 3, including zero or
	 * negatives, gives 1.
	 */
	public static int getValueCap(int i) {
		if(i >= 2477) {
			return 2477;
		}
		if(i >= 1237) {
			return 1237;
		}
		if(i >= 617) {
			return 617;
		}
		if(i >= 307) {
			return 307;
		}
		if(i >= 149) {
			return 149;
		}
		if(i >= 73) {
			return 73;
		}
		if(i >= 37) {
			return 37;
		}
		if(i >= 17) {
			return 17;
		}
		if(i >= 7) {
			return 7;
		}
		return i < 3 ? 1 : 3;
	}

	@Override
	public boolean canBeCollidedWith() {
		return false;
	}

}
