/*
 * During daytime, with a 1-in-8000 chance on each canStart check, finds the nearest EntityMob
 * inside the mob's bounding box grown by 6, 2 and 6. The mob then turns angry and looks at that
 * target until its cooldown runs out. stop clears the anger and the target.
 */
package CysaRen;

public class SpawnCooldownGoal extends Goal {
	private HostileMob mob;
	private EntityMob target;
	private int cooldown;

	public SpawnCooldownGoal(HostileMob mob) {
		this.mob = mob;
		this.setControlFlags(3);
	}

	@Override
	public boolean canStart() {
		try {
			if (!this.mob.world.isDaytime()) {
				return false;
			} else if (this.mob.getRandom().nextInt(8000) != 0) {
				// Only starts on a rare random chance
				return false;
			} else {
				this.target = (EntityMob) this.mob.world
						.findNearestEntity(EntityMob.class, this.mob.getBoundingBox().inflate(6.0D, 2.0D, 6.0D), this.mob);
				if (this.target != null) {
					return true;
				} else {
					return false;
				}
			}
		} catch (FormattedArgumentException e) {
			throw e;
		}

	}

	@Override
	public boolean shouldContinue() {
		try {
			return this.cooldown > 0;
		} catch (FormattedArgumentException e) {
			throw e;
		}
	}

	@Override
	public void start() {
		// tick lowers this by one each call, so shouldContinue turns false after 400 ticks unless
		// the goal is stopped earlier.
		this.cooldown = 400;
		this.mob.setAngry(true);
	}

	@Override
	public void stop() {
		this.mob.setAngry(false);
		this.target = null;
	}

	@Override
	public void tick() {
		this.mob.getLookHelper().setTarget(this.target, 30.0F, 30.0F);
		--this.cooldown;
	}
}
