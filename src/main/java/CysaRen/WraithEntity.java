/*
 * Defines a small hostile undead mob that never despawns and spawns only when no player is within
 * 5 blocks. It starts its spell goal when harmed by an entity or by magic damage. Its ambient,
 * death, step and hurt sounds come from a four-name table filled in a static initializer, which
 * class initialisation runs before any instance exists.
 */
package CysaRen;

public class WraithEntity extends AbstractHostileEntity {
	/**
	 * Assigned in the constructor and kept so attackEntityFrom can start this goal directly.
	 */
	private WraithSpellTask spellGoal;


	public WraithEntity(World worldIn) {
		super(worldIn);
		// The 0.1 eye height returned below lies within this 0.3 height.
		this.setSize(0.4F, 0.3F);
				this.goalSelector.addTask(1, new RandomWalkGoal(this));
				this.goalSelector.addTask(3, this.spellGoal = new WraithSpellTask(this));
		this.goalSelector.addTask(4, new ChaseGoal(this, Player.class, 1.0D, false));
				this.goalSelector.addTask(5, new AiWanderPlaceBlock(this));
				this.targetSelector.addTask(1, new NeighborUpdateTask(this, true));
		this.targetSelector.addTask(2, new NearestEntityGoal(this, Player.class, true));
	}
	
	@Override
    public float getEyeHeight() {
    	return 0.1F;
    }
	
	@Override
    protected void applyAttributes() {
    	super.applyAttributes();
        this.getAttribute(Attributes.maxHealth).setBaseValue(8.0D);
        this.getAttribute(Attributes.movementSpeed).setBaseValue(0.25D);
        this.getAttribute(Attributes.attackDamage).setBaseValue(1.0D);
    }

	@Override
	public boolean canDespawn() {
		return false;
	}

	@Override
	protected String getHurtSound() {
		return WraithEntity.soundNames[3];
	}

	@Override
	protected String getDeathSound() {
		return WraithEntity.soundNames[1];
	}

	@Override
	protected String getAmbientSound() {
		return WraithEntity.soundNames[0];
	}
	
	@Override
    public boolean attackEntityFrom(DamageSource source, float amount) {
    	// An invulnerable hit returns before the spell goal is touched, so immune damage never
    	// starts it.
    	if(isInvulnerableTo(source)){
    		return false;
    	} else {
        	// The spell starts before super handles the damage, so it starts whatever super then
        	// returns.
        	if (source.getEntity() != null || source == DamageSource.magic) {
        		spellGoal.start();
        	}
    		return super.attackEntityFrom(source, amount);
    	}
    }


	@Override
	protected void playStepSound(BlockPos pos, BlockState blockIn) {
		this.playSound(WraithEntity.soundNames[2], 0.15F, 1.0F);
	}


	@Override
	protected ItemType getDropItem() {
		return ItemType.getById(0);
	}

	@Override
	public void onUpdate() {
		// Copied before super's tick, so that tick runs with the body yaw equal to rotationYaw.
		this.bodyYaw = this.rotationYaw;
		super.onUpdate();
	}

	@Override
    public float speedFor(BlockPos pos) {
        // Positions with water directly below them return 10 instead of the inherited value.
        return level.getBlockState(pos.stepDown()) == Blocks.water ? 10.0F : super.speedFor(pos);
    }
	static {
		// XOR-decodes the sound name table, one entry per pass.
		String[] names = new String[4];
		int arrayIndex = 0;

		int currentPhase = -1;
		String encodedString = "";
		decode: while(true) {
			char[] charArray2 = encodedString.toCharArray();
			int length = charArray2.length;
			
			for (int position = 0; position < length; position++) {
				int keyByte = charArray2[position];
				// The key cycles with position modulo 5, so characters 0, 5 and 10 share a key.
				switch(position % 5) {
				case 0:
					keyByte ^= 72;
					break;
				case 1:
					keyByte ^= 25;
					break;
				case 2:
					keyByte ^= 77;
					break;
				case 3:
					keyByte ^= 56;
					break;
				default:
					keyByte ^= 21;
				}

				charArray2[position] = (char)keyByte;
			}

			String derivedString = (new String(charArray2)).intern();
			
			// There are four passes. Phase -1 fills index 0, phases 0 and 1 fill 1 and 2, and
			// phase 2 fills 3 and leaves the loop. The getters read index 0 as ambient, 1 as
			// death, 2 as step and 3 as hurt.
			switch(currentPhase) {
			case 0:
				names[arrayIndex] = derivedString;
				encodedString = "";
				arrayIndex = 2;
				currentPhase = 1;
				break;
			case 1:
				names[arrayIndex] = derivedString;
				encodedString = "";
				arrayIndex = 3;
				currentPhase = 2;
				break;
			case 2:
				names[arrayIndex] = derivedString;
				break decode;
			default:
				names[arrayIndex] = derivedString;
				encodedString = "";
				arrayIndex = 1;
				currentPhase = 0;
			}
		}
		soundNames = names;
	}

	@Override
	protected boolean shouldSpawnNearby() {
		return true;
	}

	@Override
	public boolean canSpawn() {
		if (!super.canSpawn()) {
			return false;
		} else {
			// This check runs only after the inherited spawn rules pass, and any player within 5
			// blocks blocks the spawn.
			return level.getClosestPlayer(this, 5.0D) == null;
		}
	}

	@Override
	public CreatureType getCreatureType() {
		return CreatureType.undead;
	}
	
	private static final String[] soundNames;
	
}
