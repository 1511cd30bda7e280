/*
 * Goal that counts 240 ticks at a position while the entity stays near and the block stays
 * unobstructed, showing progress as block-break stages. stop clears those stages with -1, and on
 * hard difficulty tick 240 removes the block.
 */
package CysaRen;

public class CountdownTrigger extends AbstractGoal {
	private int tickCounter;
	/**
	 * Starts at -1, which no stage equals, so the first tick sends progress.
	 */
	private int lastProgress = -1;

	private static final String lookupKey = "".intern();

	public CountdownTrigger(Attachable attachable){
		super (attachable);
	}

	@Override
	public boolean canStart(){
		return  super.canStart() && entity.level.getGameRules().contains(lookupKey) && !spawnBlock.isObstructed((IBlockAccess)entity.level, position);
	}

	@Override
	public void start(){
		super.start();
		tickCounter = 0;
	}

	@Override
	public boolean canContinue(){
		double distance = entity.distanceSq(position);
		// Squared distance, so 4.0 keeps the entity within 2 units.
		return tickCounter <= 240 && !spawnBlock.isObstructed((IBlockAccess)entity.level, position) && distance < 4.0D;
	}

	@Override
	public void stop(){
		super.stop();
		entity.level.sendBlockBreakProgress(entity.getEntityId(), position, -1);
	}

	@Override
	public void tick(){
		super.tick();
		if(entity.getRandom().nextInt(20) == 0){
			entity.level.playEvent(1010, position, 0);
		}

		++tickCounter;
		// Progress stage 0..10 over the 240-tick countdown
		int stage = (int)(tickCounter / 240.0F * 10.0F);
		if(stage != lastProgress){
			entity.level.sendBlockBreakProgress(entity.getEntityId(), position, stage);
			lastProgress = stage;
		}

		if(tickCounter == 240) {
			if (entity.level.getDifficulty() == Difficulty.HARD) {
				entity.level.removeBlock(position);
				entity.level.playEvent(1012, position, 0);
				entity.level.playEvent(2001, position, BlockState.getStateId(spawnBlock));
			}
		}
	}
}
