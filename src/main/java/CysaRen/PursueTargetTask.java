/*
 * Makes the hound watch the nearest player holding an acceptable item. canUse finds and checks the
 * player, start sets the interested flag and a random countdown, update turns the head toward the
 * player's eyes and counts down, and stop clears the flag and target. canContinue and update rely
 * on canUse having set target first.
 */
package CysaRen;

public class PursueTargetTask extends Goal
{
	private HoundEntity mob;
	private Player target;
	private World world;
	private float range;
	private int cooldown;

	public PursueTargetTask( HoundEntity entity, float maxDistance )
	{
		mob = entity;
		world = entity.world;
		range = maxDistance;
		setFlags( 2 );
	}

	@Override
	public boolean canUse()
	{
		try
		{
			target = world.getClosestPlayer( (Entity)mob, range );
			if( target == null )
			{
				return false;
			}
		}
		catch( FormattedArgumentException ex ) { throw ex; }
		return isValidTarget( target );
	}

	@Override
	public boolean canContinue()
	{
		try
		{
			if( !target.isAlive() )
			{
				return false;
			}
		}
		catch( FormattedArgumentException ex ) { throw ex; }
		try
		{
			// Comparing squared distances avoids a square root, so a range of 8 compares against
			// 64.
			if( mob.getDistanceSq( (Entity)target ) > range * range )
			{
				return false;
			}
		}
		catch( FormattedArgumentException ex ) { throw ex; }
		try
		{
			// The countdown set in start ends the goal after at most 40 to 79 update calls.
			if( cooldown <= 0 )
				return false;
			try
			{
				if( isValidTarget( target ) )
					return true;
				return false;
			}
			catch( FormattedArgumentException ex ) { throw ex; }
		}
		catch( FormattedArgumentException ex ) { throw ex; }
	}

	@Override
	public void start()
	{
		mob.setInterested( true );
		// nextInt(40) gives 0 to 39, so the countdown runs from 40 to 79.
		cooldown = 40 + mob.getRandom().nextInt( 40 );
	}

	@Override
	public void stop()
	{
		mob.setInterested( false );
		target = null;
	}

	@Override
	public void update()
	{
		mob.getLookControl().setTargetPosition( target.posX, target.posY + target.getEyeHeight(), target.posZ, 10.0F, mob.getMaxPitch() );
		--cooldown;
	}

	private boolean isValidTarget( Player player )
	{
		ItemStack heldStack = player.inventory.getCurrentItem();
		try
		{
			if( heldStack == null )
			{
				return false;
			}
		}
		catch( FormattedArgumentException ex ) { throw ex; }
		try
		{
			// An untamed hound accepts a bone or a breeding item, while a tamed one accepts only
			// breeding items.
			if( !mob.isTamed() )
			{
				try
				{
					if( heldStack.getItem() == Items.BONE )
					{
						return true;
					}
				}
				catch( FormattedArgumentException ex ) { throw ex; }
			}
			else return mob.isBreedingItem( heldStack );
		}
		catch( FormattedArgumentException ex ) { throw ex; }
		return mob.isBreedingItem( heldStack );
	}
}
