package CysaRen;

public class PigMateAI extends Goal
{
/** The pig that is mating */
private EntityMob pig;

/** Pig object that is the mate */
private EntityMob mate;
private World world;

/** Remaining mating time in ticks */
private int loveTimer;
Village pathTarget;

public PigMateAI(EntityMob par1EntityAnimal)
{
    this.pig = par1EntityAnimal;
    this.world = par1EntityAnimal.world;
    this.setMutexBits(3);
}

/**
 * Returns whether this goal should begin execution.
 */
@Override
public boolean shouldExecute()
{
    // Only entities at growing age 0 qualify, and then only on a 1 in 500 random roll.
    if (pig.getGrowingAge()!=0)
    {
        return false;
    }
    else if (this.pig.getRNG().nextInt(500) != 0)
    {
        return false;
    }
    else
    {
        this.pathTarget = this.world.getVillageCollection().findClusterNear(new BlockPos(this.pig), 0);
        // isHungry reads pathTarget, so this null check must come first.
        if (pathTarget==null){
        	return false;
        }
        else if (!isHungry() || !pig.isWillingToMate(true)){
        	return false;
        }
        else{
        	
        	// Searches 8 blocks horizontally and 3 vertically, excluding the pig itself.
        	Entity other = world.findNearestEntity(EntityMob.class, this.pig.getEntityBoundingBox().inflate(8.0D, 3.0D, 8.0D),pig);
        	if (other==null){
        		return false;
        	}
        	else{
        		this.mate = (EntityMob)other;
        		return this.mate.getGrowingAge()==0 && this.mate.isWillingToMate(true);
        	}
        }
    }
}

/**
 * Execute a one shot task or start executing a continuous task
 */
@Override
public void startExecuting()
{
    // Breeding fires only on the update where this reaches exactly 0. The goal stops once it goes
    // negative.
    this.loveTimer = 300;
    this.pig.setMating(true);
}

/**
 * Resets the task
 */
@Override
public void resetTask()
{
	this.pathTarget = null;
    this.mate = null;
    this.pig.setMating(false);
}

/**
 * Returns whether an in-progress goal should continue executing
 */
@Override
public boolean continueExecuting()
{
    // Stops after the timer runs out, once the village no longer qualifies, or when the age leaves
    // 0, as breeding sets it to 6000.
    return this.loveTimer < 0 ? false : (!isHungry() || pig.getGrowingAge()!=0  ? false : pig.isWillingToMate(false));
}

/**
 * Updates the task
 */
@Override
public void updateTask()
{
    --this.loveTimer;
    this.pig.getLookHelper().setTarget(this.mate, 10.0F, 30.0F);

    boolean mayBreed = true;
    // 2.25 is the squared distance, which is 1.5 blocks.
    if (this.pig.getDistanceSqToEntity(this.mate) > 2.25D)
    {
        this.pig.getNavigator().moveToEntity(this.mate, 0.25D);
        // a non-zero control flag also allows breeding while still approaching
        mayBreed = Config.controlFlag != 0;
    }
    if (mayBreed && this.loveTimer == 0 && this.mate.isMating())
    {
        this.breed();
    }

    if (this.pig.getRNG().nextInt(35) == 0)
    {
        this.world.setEntityState(this.pig, (byte)12);
    }
}

private boolean isHungry(){
	if (pathTarget.isCheckDue()){
		// For example, 10 doors gives 3.5, truncated to 3, so mating needs a population below 3.
		int hungerThreshold = (int)((float)pathTarget.getDoorCount() * 0.35);
		return pathTarget.getNumVillagers() < hungerThreshold;
		
	}
	return false;
}

/**
 * Spawns a baby animal of the same type.
 */
private void breed(){
	// The child is created before either parent's age or willingness changes.
	EntityMob baby = this.pig.createChild(mate);

    this.mate.setGrowingAge(6000);
    this.pig.setGrowingAge(6000);
    this.mate.setWillingToMate(false);
    this.pig.setWillingToMate(false);
    baby.setGrowingAge(-24000);
    baby.setLocationAndAngles(this.pig.posX,this.pig.posY, this.pig.posZ, 0.0F, 0.0F);
    this.world.spawnEntity(baby);

    this.world.setEntityState(baby, (byte)12);
}
}
