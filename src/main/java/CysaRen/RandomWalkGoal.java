/*
 * Sends a burning mob toward a spot without sky access when it stands under open sky in daytime.
 * shouldExecute checks these conditions and stores a target from findShelter. updateTask then
 * steers the navigator there at the stored speed on each tick, and the goal continues until
 * navigation is done.
 */
package CysaRen;

import java.util.Random;

public class RandomWalkGoal extends Goal {
	public RandomWalkGoal(BaseCreature mob) {
		this(mob, 1.0D);
	}

	public RandomWalkGoal(BaseCreature mob, double speed) {
		this.mob = mob;
		this.speed = speed;
		this.world = mob.world;
		setFlags(1);
	}

	@Override
	public boolean shouldExecute() {
		if (!this.world.isDaytime())
			return false;
		if (!this.mob.isBurning()) {
			return false;
		}
		if (!this.world.canSeeSky(new BlockPos(this.mob.posX, this.mob.getBoundingBox().minY, this.mob.posZ))) {
			return false;
		}
		Vec3 vec = findShelter();

		if (vec == null) {
			return false;
		}
		this.targetX = vec.x;
		this.targetY = vec.y;
		this.targetZ = vec.z;
		return true;
	}

	@Override
	public boolean shouldContinueExecuting() {
		return !this.mob.getNavigation().isDone();
	}

	@Override
	public void updateTask() {
		mob.getNavigation().moveTo(this.targetX, this.targetY, this.targetZ, this.speed);
	}

	private Vec3 findShelter() {
		int flag = LivingEntity.branchFlag;
		Random rand = this.mob.getRandom();
		BlockPos origin = new BlockPos(this.mob.posX, this.mob.getBoundingBox().minY, this.mob.posZ);

		int i = 0;

		while (i < 10) {
			// Offsets span -10..9 on x and z and -3..2 on y; a spot is accepted if it cannot see
			// the sky and speedFor returns below zero.
			BlockPos pos = origin.offset(rand.nextInt(20) - 10, rand.nextInt(6) - 3, rand.nextInt(20) - 10);
			if (!this.world.canSeeSky(pos) && this.mob.speedFor(pos) < 0.0F)
				return new Vec3(pos.getX(), pos.getY(), pos.getZ());
			i++;

			// When LivingEntity.branchFlag is non-zero, only one sample is tried.
			if (flag != 0) {
				return null;
			}
		}

		return null;
	}

	private BaseCreature mob;

	private World world;

	private double targetX;

	private double targetY;

	private double targetZ;

	private double speed;
}
