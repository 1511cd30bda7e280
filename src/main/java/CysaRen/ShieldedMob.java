/*
 * A projectile that, on a server-side hit, damages the struck entity, may heal its shooter,
 * applies a difficulty-based effect, then makes a small explosion and removes itself. A shielded
 * flag, held as a byte in data-watcher slot 10, changes its air drag and caps its speed modifier.
 * It cannot be pushed, collided with or damaged.
 */
package CysaRen;

import game.Potion;

public class ShieldedMob extends ThrownProjectile {
	private static final String HIT_SOUND;
	
	static
	{
		// the sound name is stored xor-encoded with a five-value key
		char[] chars = "".toCharArray();
		// The key cycles every five characters, so index 7 uses the same key as index 2.
		for (int mmm = 0; mmm < chars.length; mmm++)
		{
			int key;
			switch (mmm % 5)
			{
				case 0:
					key = 42;
					break;
				case 1:
					key = 111;
					break;
				case 2:
					key = 68;
					break;
				case 3:
					key = 21;
					break;
				default:
					key = 85;
					break;
			}
			chars[mmm] = (char)(((int)(chars[mmm])) ^ key);
		}
		HIT_SOUND = new String(chars).intern();
	}

	public ShieldedMob(World paramWorld)
	{
		super(paramWorld);
		

		setSize(0.3125F, 0.3125F);
	}

	public ShieldedMob(World paramWorld, LivingEntity paramEntityLivingBase, double paramDouble1, double paramDouble2, double paramDouble3)
	{
		super(paramWorld, paramEntityLivingBase, paramDouble1, paramDouble2, paramDouble3);
		

		setSize(0.3125F, 0.3125F);
	}

	@Override
	protected float getAirDrag()
	{
		// Only the shielded state overrides the inherited drag.
		if (isShielded())
			return 0.73F;
		return super.getAirDrag();
	}

	public ShieldedMob(World paramWorld, double paramDouble1, double paramDouble2, double paramDouble3, double paramDouble4, double paramDouble5, double paramDouble6)
	{
		super(paramWorld, paramDouble1, paramDouble2, paramDouble3, paramDouble4, paramDouble5, paramDouble6);
		

		setSize(0.3125F, 0.3125F);
	}

	@Override
	public boolean canBePushed()
	{
		return false;
	}

	@Override
	public float getSpeedModifier(Explosion paramMoveType, World paramWorld, BlockPos paramBlockPos, BlockState paramBlockState)
	{
		float f = super.getSpeedModifier(paramMoveType, paramWorld, paramBlockPos, paramBlockState);
		if (!isShielded())
			return f;
		// These four blocks keep the inherited modifier even when shielded.
		if (paramBlockState == Blocks.ICE || paramBlockState == Blocks.SNOW || paramBlockState == Blocks.WEB || paramBlockState == Blocks.SOUL_SAND)
			return f;
		// This only lowers the modifier: 1.0 becomes 0.8, while 0.5 stays 0.5.
		f = Math.min(0.8F, f);
		return f;
	}

	@Override
	protected void onImpact(ExecutionContext paramMovingObjectPosition)
	{
		int flag = Config.FLOW_FLAG;
		// Client copies stop here, so the hit runs only where the world is not remote.
		if (world.isRemote)
			return;
		if (paramMovingObjectPosition.entityHit != null)
		{
			// With no shooter, only magic damage applies; with a shooter whose hit fails, no magic
			// damage applies.
			boolean magicDamage = true;
			if (shootingEntity != null)
			{
				magicDamage = false;
				if (paramMovingObjectPosition.entityHit.hitEntity(DamageSource.fromEntity(shootingEntity), 8.0F)
						&& !paramMovingObjectPosition.entityHit.isSneaking())
				{
					shootingEntity.heal(5.0F);
					// with a non-zero flag the magic damage follows as well
					magicDamage = flag != 0;
				}
			}
			if (magicDamage)
				paramMovingObjectPosition.entityHit.hitEntity(DamageSource.MAGIC, 5.0F);
			if (paramMovingObjectPosition.entityHit instanceof LivingEntity)
			{
				// NORMAL gives 10 whatever the flag is, and HARD gives 40, so the effect lasts 200
				// or 800 ticks at amplifier 1; other difficulties give none.
				int i = 0;
				boolean decided = false;
				if (world.getDifficulty() == Difficulty.NORMAL)
				{
					i = 10;
					decided = flag == 0;
				}
				if (!decided && world.getDifficulty() == Difficulty.HARD)
					i = 40;
				if (i > 0)
					((LivingEntity)paramMovingObjectPosition.entityHit).addEffect(new EffectHolder(Potion.HEAL_BOOST.registryId, 20 * i, 1));
			}
		}
		// Strength 1.0 with no fire; the last argument is the game rule looked up under the
		// decoded name.
		world.explode(this, posX, posY, posZ, 1.0F, false, world.getGameRules().getBoolean(HIT_SOUND));
		setDead();
	}

	@Override
	public boolean canBeCollidedWith()
	{
		return false;
	}

	@Override
	public boolean attackEntityFrom(DamageSource paramDamageSource, float paramFloat)
	{
		return false;
	}

	@Override
	protected void entityInit()
	{
		// Slot 10 must be defined here before the accessors below use it, and it starts
		// unshielded.
		dataWatcher.define(10, Byte.valueOf((byte)0));
	}

	public boolean isShielded() {
		// Any byte other than 1 reads as unshielded.
		return dataWatcher.getByte(10) == 1;
	}

	public void setShielded(boolean paramBoolean) {
		dataWatcher.update(10, Byte.valueOf(paramBoolean ? (byte)1 : (byte)0));
	}
}
