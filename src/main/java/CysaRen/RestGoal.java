/*
 * While its mob is in water or lava, makes it jump on about 80% of ticks and sets its move control
 * amount to 1.2.
 */
package CysaRen;

class RestGoal extends Goal
{
	private MobEntity owner;
	
	public RestGoal(final MobEntity entity) {
		this.owner = entity;
		this.setFlags(5);
		// Runs once at construction, so it affects the mob's navigation even before this goal is
		// ever used.
		entity.getNavigation().setAvoidWater(true);
	}
	
	@Override
	public boolean canUse() {
		try {
			if (!this.owner.isInLava() && !this.owner.isInWater()) {
				return false;
			}
			return true;
		}
		catch (FormattedArgumentException ex) {
			throw ex;
		}
	}
	
	@Override
	public void tick() {
		try {
			if (this.owner.getRandom().nextFloat() < 0.8f) {
				this.owner.setJumping(true);
			}
		}
		catch (FormattedArgumentException ex) {
			throw ex;
		}
		((WalkBehavior)this.owner.getMoveControl()).setAmount(1.2);
	}
}
