/*
 * Makes a young mob (growing age below zero) calm a nearby angry HostileMob during daytime. canUse
 * looks for a HostileMob with a positive angry timer in a box widened by 6, 2 and 6 around the
 * mob. The goal keeps running while that timer stays positive. start picks a random delay and
 * halts the target's navigation. tick keeps the mob looking at the target. When the timer hits the
 * delay, the mob walks over, and within 2 blocks it clears the target's anger.
 */
package CysaRen;

import java.util.List;

public class ChaseItemGoal extends Goal
{
	private EntityMob mob;
	private HostileMob targetItem;
	private int pickupDelay;
	private boolean hasReached;
	
	public ChaseItemGoal(final EntityMob mob) {
		this.mob = mob;
		this.setFlags(3);
	}
	
	@Override
	public boolean canUse() {
		final int value = Config.flag;
		try {
			if (this.mob.getGrowingAge() >= 0) {
				return false;
			}
		}
		catch (FormattedArgumentException ex) {
			throw ex;
		}
		try {
			if (!this.mob.level.isDaytime()) {
				return false;
			}
		}
		catch (FormattedArgumentException ex2) {
			throw ex2;
		}
		// The search box grows by 6 on x and z but only 2 vertically.
		final List targets = this.mob.level.getEntities(HostileMob.class, this.mob.getBoundingBox().inflate(6.0, 2.0, 6.0));
		try {
			if (targets.isEmpty()) {
				return false;
			}
		}
		catch (FormattedArgumentException ex3) {
			throw ex3;
		}
		for (final HostileMob target : (List<HostileMob>) targets) {
			try {
				if (target.getAngryTimer() > 0) {
					this.targetItem = target;
					if (value == 0) {
						break;
					}
				}
			}
			catch (FormattedArgumentException ex4) {
				throw ex4;
			}
			if (value != 0) {
				break;
			}
		}
		try {
			return this.targetItem != null;
		}
		catch (FormattedArgumentException ex5) {
			throw ex5;
		}
	}
	
	@Override
	public boolean canContinue() {
		try {
			return this.targetItem.getAngryTimer() > 0;
		}
		catch (FormattedArgumentException ex) {
			throw ex;
		}
	}
	
	@Override
	public void start() {
		// The delay lies in 0..319 and is compared with the target's angry timer in tick.
		this.pickupDelay = this.mob.getRandom().nextInt(320);
		this.hasReached = false;
		this.targetItem.getNavigation().stop();
	}
	
	@Override
	public void stop() {
		this.targetItem = null;
		this.mob.getNavigation().stop();
	}
	
	@Override
	public void tick() {
		try {
			this.mob.getLookHelper().setTarget(this.targetItem, 30.0f, 30.0f);
			// The approach starts only on the tick where the timer equals the delay exactly; if
			// the timer never takes that value, the mob only keeps watching.
			if (this.targetItem.getAngryTimer() == this.pickupDelay) {
				this.mob.getNavigation().moveToEntity(this.targetItem, 0.5);
				this.hasReached = true;
			}
		}
		catch (FormattedArgumentException ex) {
			throw ex;
		}
		try {
			if (!this.hasReached) {
				return;
			}
			// A squared distance under 4 means closer than 2 blocks.
			if (this.mob.distanceSqTo(this.targetItem) < 4.0) {
				this.targetItem.setAngry(false);
				this.mob.getNavigation().stop();
			}
		}
		catch (FormattedArgumentException ex2) {
			throw ex2;
		}
	}
}
