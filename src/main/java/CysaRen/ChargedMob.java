package CysaRen;

public class ChargedMob extends AbstractLivingMover implements EntityFilterSource
{
	private int variant = 1;
	private static final String[] stringTable;

	// the table entries are stored XOR-masked and unmasked once here
	static
	{
		final String[] table = {"", "", "", "", ""};

		for(int n = 0; n < table.length; ++n)
		{
			final char[] chars = table[n].toCharArray();
			int i = 0;

			// an empty text has nothing to decode
			while (i < chars.length)
			{
				final int key;

				switch(i % 5)
				{
					case 0:
						key = 7;
						break;
					case 1:
						key = 14;
						break;
					case 2:
						key = 62;
						break;
					case 3:
						key = 58;
						break;
					default:
						key = 81;
						break;
				}

				chars[i] = (char)(chars[i] ^ key);
				++i;
			}

			table[n] = new String(chars).intern();
		}

		stringTable = table;
	}

	public ChargedMob(World world)
	{
		super(world);
		this.setSize(4.0F, 4.0F);
		this.markPersistent();
		this.xpReward = 5;
		this.moveControl = new MoveHelper(this);
		this.goalSelector.addTask(5, new LeapAtTargetGoal(this));
		this.goalSelector.addTask(7, new LookAtTargetGoal(this));
		this.goalSelector.addTask(7, new HurtByTargetGoal(this));
		this.targetSelector.addTask(1, new AttackContext(this));
	}

	public boolean isCharged()
	{
		return this.dataWatcher.getByte(16) != 0;
	}

	public void setCharged(final boolean charged)
	{
		this.dataWatcher.updateObject(16, Byte.valueOf(charged ? (byte) 1 : (byte) 0));
	}

	public int getVariant() {return this.variant;}

	@Override
	public void tick()
	{
		super.tick();

		if(!this.level.isClientSide && this.level.getDifficulty() == Difficulty.PEACEFUL)
		{
			this.setDead();
		}
	}

	@Override
	public boolean attackEntityFrom(final DamageSource source, final float damage)
	{
		if(this.isInvulnerableTo(source)) {return false;}
		else
		{
			if(stringTable[1].equals(source.getDamageType()))
			{
				if(source.getEntity() instanceof Player)
				{
					super.attackEntityFrom(source, 1000.0F);
					((Player)source.getEntity()).addStat(Trigger.PROVOKE);
					return true;
				}
			}

			return super.attackEntityFrom(source, damage);
		}
	}

	@Override
	protected void resetCharged()
	{
		super.resetCharged();
		this.dataWatcher.set(16, Byte.valueOf((byte)0)); //reset charged state
	}

	@Override
	protected void applyAttributes() //default attributes
	{
		super.applyAttributes();
		this.getAttribute(Attributes.ATTACK_DAMAGE).setBaseValue(10D);
		this.getAttribute(Attributes.MAX_HEALTH).setBaseValue(100D);
	}

	@Override
	protected String getHurtSound()
	{
		return stringTable[3];
	}

	@Override
	protected String getDeathSound()
	{
		return stringTable[2];
	}

	@Override
	protected String getAmbientSound()
	{
		return stringTable[4];
	}

	@Override
	protected ItemType getDropItem() {return Items.MAIN_DROP;}

	@Override
	protected void dropLoot(final boolean recenty, final int looting)
	{
		int count = this.random.nextInt(2) + this.random.nextInt(1 + looting);

		for(int i = 0; i < count; ++i)
		{
			this.dropItem(Items.SECONDARY_DROP, 1);
		}

		count = this.random.nextInt(3) + this.random.nextInt(1 + looting);

		for(int i = 0; i < count; ++i)
		{
			this.dropItem(Items.MAIN_DROP, 1);
		}
	}

	protected float getFollowRange()
	{
		return 10F;
	}

	@Override
	public boolean canSpawn()
	{
		return this.random.nextInt(20) == 0 && super.canSpawn() && this.level.getDifficulty() != Difficulty.PEACEFUL;
	}

	@Override
	public int getPackSize()
	{
		return 1;
	}

	@Override
	public void writeEntityToNBT(final NbtCompound nbt)
	{
		super.writeEntityToNBT(nbt);
		nbt.setInt(stringTable[0], this.variant); //store variant id
	}

	@Override
	public void readEntityFromNBT(final NbtCompound nbt)
	{
		super.readEntityFromNBT(nbt);

		if(nbt.hasKey(stringTable[0], 99))
		{
			this.variant = nbt.getInt(stringTable[0]);
		}
	}

	@Override
	public float getEyeHeight() { return 2.6F; }
}
