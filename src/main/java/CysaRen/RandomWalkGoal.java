package CysaRen;

public class RandomWalkGoal extends Goal {
	private Entity entity;

	public RandomWalkGoal(Entity entity) {
		this.entity = entity;
		this.setMutexBits(4);
		entity.getNavigator().setCanSwim(true);
	}

	@Override
	public boolean shouldExecute() {
		return entity.isInWater() || entity.isInLava();
	}

	@Override
	public void updateTask() {
		if (entity.getRNG().nextFloat() < 0.8f)
			entity.getJumpHelper().setJumping();
	}
}
