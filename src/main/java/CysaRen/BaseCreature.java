/*
 * Provides a mob base class that keeps an optional anchor position with a range and, while
 * leashed, ties its movement to the leash holder. Each AI update re-anchors the mob on the holder
 * and adds a follow goal only once. It then steers navigation, adds a pull toward the holder and
 * calls for help when the holder is far away. When the leash is gone, it removes the goal again
 * and clears the range. A maxRange of -1 means no range, so every position counts as in range.
 */
package CysaRen;

import java.util.UUID;

public abstract class BaseCreature extends Attachable implements TaskListener
{
	public static final UUID modifierUuid;
	public static final AttributeModifier speedModifier;
	private PathIterator2 pathNavigation;
	private BlockPos anchor;
	private float maxRange;
	private Goal leashGoal;
	private boolean leashGoalAdded;
	private static final String modifierName;
	
	public BaseCreature(final World world) {
		super(world);
		this.anchor = BlockPos.ORIGIN;
		this.maxRange = -1.0f;
		this.leashGoal = new FollowTargetGoal(this, 1.0);
	}
	
	public float speedFor(final BlockPos target) {
		return 0.0f;
	}
	
	@Override
	public boolean canSpawn() {
		try {
			if (!super.canSpawn()) {
				return false;
			}
			// The base speedFor always returns 0, so this passes whenever the parent allows the
			// spawn; only a subclass returning a negative speed blocks it.
			if (this.speedFor(new BlockPos(this.posX, this.getBoundingBox().minY, this.posZ)) >= 0.0f) {
				return true;
			}
		}
		catch (FormattedArgumentException ex) {
			throw ex;
		}
		return false;
	}
	
	public boolean hasTarget() {
		try {
			// Reports only whether a path was handed in through setPathNavigation; nothing in this
			// class clears it again.
			return this.pathNavigation != null;
		}
		catch (FormattedArgumentException ex) {
			throw ex;
		}
	}
	
	public void setPathNavigation(final PathIterator2 path) {
		this.pathNavigation = path;
	}
	
	public boolean isAtAnchor() {
		return this.isWithinRange(new BlockPos(this));
	}
	
	public boolean isWithinRange(final BlockPos pos) {
		try {
			// -1 is the "no range" marker, set by the constructor and clearRange.
			if (this.maxRange == -1.0f) {
				return true;
			}
			// Squared distance is compared with the squared range, so no square root is taken:
			// with range 5, distanceSq must be below 25, so a point exactly 5 away is out of
			// range.
			return this.anchor.distanceSq(pos) < this.maxRange * this.maxRange;
		}
		catch (FormattedArgumentException ex) {
			throw ex;
		}
	}
	
	public void setAnchor(final BlockPos position, final int range) {
		this.anchor = position;
		// The int range widens to float; passing -1 has the same effect as clearRange.
		this.maxRange = range;
	}
	
	public BlockPos getAnchor() {
		return this.anchor;
	}
	
	public float getMaxRange() {
		return this.maxRange;
	}
	
	public void clearRange() {
		this.maxRange = -1.0f;
	}
	
	public boolean hasRange() {
		try {
			return this.maxRange != -1.0f;
		}
		catch (FormattedArgumentException ex) {
			throw ex;
		}
	}
	
	protected void onStep(final float distance) {
	}
	
	@Override
	protected void updateAi() {
		try {
			super.updateAi();
			if (this.isLeashed() && this.getLeashHolder() != null && this.getLeashHolder().level == this.level) {
				final Entity target = this.getLeashHolder();
				// The anchor follows the holder on every update, with coordinates truncated by the
				// int cast and a fixed range of 5.
				this.setAnchor(new BlockPos((int)target.posX, (int)target.posY, (int)target.posZ), 5);
				final float distance = this.distanceTo(target);
				try {
					// A sitting tameable does not follow or get pulled; it only calls for help
					// beyond 10 blocks and then returns before any goal setup.
					if (this instanceof AbstractTameable && ((AbstractTameable)this).isSitting()) {
						try {
							if (distance > 10.0f) {
								this.callForHelp(true, true);
							}
						}
						catch (FormattedArgumentException ex3) {
							throw ex3;
						}
						return;
					}
				}
				catch (FormattedArgumentException ex) {
					throw ex;
				}
				try {
					// The flag keeps the follow goal from being added twice at priority 2;
					// swimming stays off until the leash is released.
					if (!this.leashGoalAdded) {
						this.goalSelector.addTask(2, this.leashGoal);
						this.getNavigation().setCanSwim(false);
						this.leashGoalAdded = true;
					}
					this.onStep(distance);
					// Pathing starts only beyond 4 blocks, so a mob close to the holder is left to
					// wander.
					if (distance > 4.0f) {
						this.getNavigation().moveToEntity(target, 1.0);
					}
				}
				catch (FormattedArgumentException ex4) {
					throw ex4;
				}
				if (distance > 6.0f) {
					// These are the components of the unit vector toward the holder; multiplying
					// each by its own absolute value keeps its sign but squares its size, so the
					// pull favours the main axis: straight along x gives 0.4, an even x/z diagonal
					// gives about 0.2 on each.
					final double deltaX = (target.posX - this.posX) / distance;
					final double deltaY = (target.posY - this.posY) / distance;
					final double deltaZ = (target.posZ - this.posZ) / distance;
					this.motionX += deltaX * Math.abs(deltaX) * 0.4;
					this.motionY += deltaY * Math.abs(deltaY) * 0.4;
					this.motionZ += deltaZ * Math.abs(deltaZ) * 0.4;
				}
				try {
					if (!(distance > 10.0f)) {
						return;
					}
					this.callForHelp(true, true);
					if (Config.flag == 0) {
						return;
					}
				}
				catch (FormattedArgumentException ex5) {
					throw ex5;
				}
			}
			try {
				// The flag ensures this cleanup runs once after the leash is released, undoing the
				// goal, the swim setting and the range.
				if (!this.isLeashed() && this.leashGoalAdded) {
					this.leashGoalAdded = false;
					this.goalSelector.removeTask(this.leashGoal);
					this.getNavigation().setCanSwim(true);
					this.clearRange();
				}
			}
			catch (FormattedArgumentException ex6) {
				throw ex6;
			}
		}
		catch (FormattedArgumentException ex7) {
			throw ex7;
		}
	}
	
	static {
		modifierName = decode("");
		modifierUuid = UUID.nameUUIDFromBytes(decode("").getBytes());
		// Both constants are built once when the class loads; the modifier's UUID is derived from
		// the name bytes, so the same name always yields the same UUID.
		speedModifier = new AttributeModifier(modifierUuid, modifierName, 2.0, 2).setSaved(false);
	}
	
	// XOR-decodes an encrypted string constant with a five-value repeating key
	private static String decode(final String s) {
		final char[] chars = s.toCharArray();
		int index = 0;
		// an empty text has nothing to decode
		while (index < chars.length) {
			// The key slot is chosen by index % 5, so index 7 uses the third key value, since 7 %
			// 5 = 2.
			chars[index] ^= (index % 5 == 0) ? 118 : ((index % 5 == 1) ? 104 : ((index % 5 == 2) ? 76 : ((index % 5 == 3) ? 102 : 114)));
			++index;
		}
		// Interning returns the canonical copy, so equal decoded texts share one object.
		return new String(chars).intern();
	}
}
