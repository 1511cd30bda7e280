/*
 * Chases the creature's attack target and hits it once within reach. canUse checks the target
 * (alive, optionally of a given class) and stores a path that start hands to navigation; tick
 * re-paths on a randomized, distance-scaled timer and attacks with a 20-tick cooldown.
 */
package CysaRen;

public
class ChaseGoal 
extends Goal
{
	protected BaseCreature mob;

	World level;
	PathIterator2 target;

	boolean forceMode;
	
	int cooldown;
	
	Class targetClass;
	double speed;
	
	/**
	 * Ticks until a new path may be requested; lastX/Y/Z hold the target position at the last
	 * request, all zero before the first.
	 */
	private int pathTimer;
	private double lastX;
	private double lastY;
	private double lastZ;

	public
	ChaseGoal(BaseCreature mob, Class c, double speed, boolean force)
	{
		this(mob, speed, force);
		this.targetClass = c;
	}
	
	public
	ChaseGoal(BaseCreature mob, double speed, boolean force)
	{
		this.mob = mob;
		this.level = mob.level;
		this.speed = speed;
		this.forceMode = force;
		setFlags(3);		
	}
	
	@Override
	public
	boolean canUse()
	{
		LivingEntity tc = this.mob.getAttackTarget();
		
		if(tc == null)
			return false;
		
		if(!tc.isAlive())
			return false;
			
		if(this.targetClass != null)
		{
			if(!this.targetClass.isAssignableFrom(tc.getClass()))
				return false;
		}
		
		// A null path makes canUse return false, so the goal never starts without a route.
		this.target = this.mob.getNavigation().createPathToEntity(tc);
		
		return this.target != null;
	}
	
	@Override
	public
	boolean canContinueToUse()
	{
		LivingEntity tc = this.mob.getAttackTarget();

		if(tc == null)
			return false;
		
		if(!tc.isAlive())
			return false;
		
		// In force mode the chase lasts while the target stays in range even after the path ends.
		if(forceMode)
		{
			if(!this.mob.isWithinRange(new BlockPos(tc)))
					return false;
		}
		else	
			return !this.mob.getNavigation().isDone();
		
		return true;
	}
	
	@Override
	public
	void start()
	{
		this.mob.getNavigation().setPath(this.target, this.speed);
		this.pathTimer = 0;
	}
	
	@Override
	public
	void reset()
	{
		this.mob.getNavigation().stop();
	}
	
	@Override
	public
	void tick()
	{
		LivingEntity tc = this.mob.getAttackTarget();
		this.mob.getLookControl().setTarget(tc, 30.0F, 30.0F);
		
		double dist = this.mob.distanceSq(tc.posX, tc.getBoundingBox().minY, tc.posZ);
        double reach = computeReach(tc);
        this.pathTimer--;

        if (forceMode || this.mob.getSenses().isVisible(tc)) 
        {
            // Re-paths only once the timer runs out and either no position is recorded yet, the
            // target moved at least one block, or a 5% roll passes.
            if (this.pathTimer <= 0
            		&& (this.lastX == 0.0D && this.lastY == 0.0D && this.lastZ == 0.0D
                    || tc.distanceSq(this.lastX, this.lastY, this.lastZ) >= 1.0D
                    || this.mob.getRandom().nextFloat() < 0.05F)) 
            {
                this.lastX = tc.posX;
                this.lastY = tc.getBoundingBox().minY;
                this.lastZ = tc.posZ;
                this.pathTimer = 4 + this.mob.getRandom().nextInt(7);

                // Distances are squared, so 1024 is 32 blocks and 256 is 16; at 20 blocks the
                // delay is 9 to 15 ticks.
                if (dist > 1024.0D) 
                {
                    this.pathTimer += 10;

                    // while ENABLED is set, the mid-range delay is added on top
                    if (Config.ENABLED != 0 && dist > 256.0D)
                    	this.pathTimer += 5;
                } 
                else if (dist > 256.0D) 
                {
                	this.pathTimer += 5;
                }
                
                if (!this.mob.getNavigation().moveToEntity(tc, this.speed)) 
                	this.pathTimer += 15;
            }
        }

        this.cooldown = Math.max(this.cooldown - 1, 0);
        
        if (dist <= reach && this.cooldown <= 0) 
        {
            this.cooldown = 20;

            if (this.mob.getNavigation().getPath() != null) 
            {
                this.mob.getNavigation().stop();
            }

            this.mob.attackEntityAsMob(tc);
        }
	}
	
    protected double computeReach(LivingEntity enemy) 
    {
        // Compared with squared distance: a 0.6-wide creature against a 0.6-wide target gives 1.2
        // * 1.2 + 0.6 = 2.04, about 1.43 blocks.
        return this.mob.width * 2.0F * (this.mob.width * 2.0F) 
        		+ enemy.width;
    }
}
