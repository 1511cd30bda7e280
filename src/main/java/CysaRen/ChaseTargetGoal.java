/*
 * AI goal that makes its owner follow the nearest player within 10 blocks while that player holds
 * the target item type. canStart finds the player and stores it in target, start records the
 * player's position and the navigator's avoid-water setting, tick looks at and walks toward the
 * player, and stop clears the target, restores that setting and sets a 100-call cooldown. When
 * requireSight is set, canContinue ends the chase once a nearby player moves or turns.
 */
package CysaRen;

public class ChaseTargetGoal extends Goal
{
	private BaseCreature owner;
	private double distance;
	private double lastX, lastY, lastZ;
	private double prevX, prevZ;
	private Player target;
	private int cooldown;
	private boolean started;
	private ItemType targetType;
	private boolean requireSight;
	private boolean savedFlag;

	public ChaseTargetGoal(BaseCreature owner, double distance, ItemType targetType,
			boolean requireSight) {
		this.owner = owner;
		this.distance = distance;
		this.targetType = targetType;
		this.requireSight = requireSight;
		setControlFlags(3);
	}

	@Override
	public boolean canStart() {
		try {
			// Stop sets this to 100, so the next 100 canStart calls fail and count it down to
			// zero.
			if (cooldown > 0) {
				--cooldown;
				return false;
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}

		try {
			target = owner.world.getClosestPlayer(owner, 10D);
			
			if (target == null) {
				return false;
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}

		// An empty hand or any other item stops the goal from starting.
		ItemStack stack = target.inventory.getCurrentItem();

		try {
			if (stack == null)
				return false;
		} catch (FormattedArgumentException e) {
			throw e;
		}

		
		try {
			if (stack.getItem() != targetType) {
				return false;
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}

		return true;
	}

	@Override
	public boolean canContinue() {
		try {
			if (requireSight) {
				try {
					// 36 is 6 squared, so within 6 blocks the player must stay put: a move of more
					// than 0.1 blocks (0.01 squared) from the stored spot ends the goal.
					if (owner.getDistanceSqToEntity(target) < 36D) {
						try {
							if (target.getDistanceSq(lastX, lastY, lastZ) > 0.010000000000000002D) {
								return false;
							}
						} catch (FormattedArgumentException e) {
							throw e;
						}
						try {
							// prevX and prevZ hold the pitch and yaw from the previous call, so a
							// turn of more than 5 degrees between calls ends the goal.
							if (Math.abs(target.rotationPitch - prevX) > 5D
									|| Math.abs(target.rotationYaw - prevZ) > 5D) {
								return false;
							}
						} catch (FormattedArgumentException e) {
							throw e;
						}
					} else {
						// Beyond 6 blocks the reference spot follows the player, so the stillness
						// check measures from where the player stood when coming in range.
						lastX = target.posX;
						lastY = target.posY;
						lastZ = target.posZ;
					}
				} catch (FormattedArgumentException e1) {
					throw e1;
				}

				prevX = target.rotationPitch;
				prevZ = target.rotationYaw;
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}

		// Besides sight, continuing needs the same player still nearest within 10 blocks and
		// holding the item.
		return canStart();
	}

	@Override
	public void start() {
		lastX = target.posX;
		lastY = target.posY;
		lastZ = target.posZ;
		started = true;
		// Saved here so stop can put the navigator back as it was.
		savedFlag = owner.getNavigator().getAvoidWater();
		owner.getNavigator().setAvoidWater(false);
	}

	@Override
	public void stop() {
		target = null;
		owner.getNavigator().stop();
		cooldown = 100;
		started = false;
		owner.getNavigator().setAvoidWater(savedFlag);
	}

	@Override
	public void tick() {
		
		try {
			owner.getLookControl().setTarget(target, 30F, owner.getMaxPitch());

			try {
				// 6.25 is 2.5 squared; inside 2.5 blocks the owner halts, and moves again only
				// when Config.flowFlag is nonzero.
				if (owner.getDistanceSqToEntity(target) < 6.25D) {
					owner.getNavigator().stop();
					if (Config.flowFlag == 0) {
						return;
					}
				}
			} catch (FormattedArgumentException e) {
				throw e;
			}

			owner.getNavigator().moveToEntity(target, distance);
		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	public boolean isStarted() {
		return started;
	}
}
