/*
 * A movement goal that runs only while the mob is being attacked or is burning. canUse asks
 * PathFinder for a random destination and stores it, start sends navigation there at the stored
 * speed, and the goal continues until navigation reports done.
 */
package CysaRen;

public class GoToPositionTask extends Goal
{
	private BaseCreature mob;
	private double targetX;
	private double targetY;
	private double targetZ;
	private double speed;

	public GoToPositionTask( BaseCreature owner, double moveSpeed )
	{
		mob = owner;
		speed = moveSpeed;
		setFlags( 1 );
	}

	@Override
	public boolean canUse()
	{
		try
		{
			if( mob.getAttacker() == null )
			{
				try
				{
					if( !mob.isBurning() )
					{
						return false;
					}
				}
				catch( FormattedArgumentException ex ) { throw ex; }
			}
		}
		catch( FormattedArgumentException ex ) { throw ex; }
		// A null result means no destination was found, so the goal does not start.
		final Vec3 destination = PathFinder.findRandomTarget( mob, 5, 4 );
		try
		{
			if( destination == null )
			{
				return false;
			}
		}
		catch( FormattedArgumentException ex ) { throw ex; }
		targetX = destination.x;
		targetY = destination.y;
		targetZ = destination.z;
		return true;
	}

	@Override
	public void start()
	{
		mob.getNavigation().moveTo( targetX, targetY, targetZ, speed );
	}

	@Override
	public boolean canContinue()
	{
		try
		{
			return !mob.getNavigation().isDone();
		}
		catch( FormattedArgumentException ex ) { throw ex; }
	}
}
