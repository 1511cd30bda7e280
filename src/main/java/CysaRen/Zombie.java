package CysaRen;

/**
 * Defines a mob that is immune to fire, is always drawn at full brightness and can be pushed. It
 * spawns only on difficulties other than peaceful and only where its box is free of entities,
 * blocks and liquid. Several values scale with the inherited size: jump velocity, maximum spawn
 * count, which jump sound plays, and whether loot drops at all. Sound names come from a static
 * table that is filled by the static block near the end.
 */
public class Zombie extends MobEntity {
     private static final String[] messages;


	public Zombie(World world) {
		super(world);
		isImmuneToFire = true;
	}

	@Override
	protected void applyAttributes() {
		super.applyAttributes();
		// The literal is the float 0.2 widened to double.
		this.getAttribute(Attributes.MOVEMENT_SPEED).setBaseValue(0.20000000298023224);
	}

	@Override
	public boolean canSpawnHere() {
		// Every check must pass: no entity in the box, no colliding block boxes, and no liquid.
		return this.level.getDifficulty() == Difficulty.PEACEFUL ? false : (this.level.checkNoEntityCollision(this.getBoundingBox()) ?  (this.level.getCollidingBoxes(this, this.getBoundingBox()).isEmpty() ? !this.level.containsLiquid(this.getBoundingBox()) : false) : false);
	}

	@Override
	public int getMaxSpawnCount() {
		return this.getSize() * 3;
	}

	@Override
	public int getBrightnessForRender(float partialTicks) {
		// A fixed packed light value, so the mob's lighting does not follow its surroundings.
		return 15728880;
	}

	@Override
	public float getBrightness(float partialTicks) {
		return 1.0F;
	}

	@Override
	protected String getJumpSound(){
		// Larger mobs, above size 1, use the first sound and the smallest use the second.
		return this.getSize() > 1 ? messages[0] : messages[1];
	}

	@Override
	protected String getHurtSound() {
		return messages[2];
	}

	@Override
	protected MobEntity createCopy() {
		return new Zombie(level);
	}

	@Override
	protected ItemType getDefaultBlock() {
		return Items.MAGMA_CREAM;
	}

	@Override
	protected void spawnLoot(boolean recentlyHit, int lootingLevel) {
		int singlePass = Config.SINGLE_PASS;
        ItemType drop = this.getDefaultBlock();

		if (drop != null && this.getSize() > 1) {
            // The base roll ranges from -2 to 1, so without looting at most one item drops and
            // half of the rolls drop nothing.
            int count = this.random.nextInt(4) - 2;

			if (lootingLevel > 0) {
				// Looting adds 0 to lootingLevel; for example a base of -2 plus 3 from looting
				// level 3 drops one item, and any negative total skips the loop.
				count += this.random.nextInt(lootingLevel + 1);
			}

			for (int n = 0; n < count; ++n) {
                this.dropItem(drop, 1);

				// A nonzero Config.SINGLE_PASS limits the drop to one item.
				if (singlePass != 0) {
					break;
				}
			}
		}
	}

	@Override
	public boolean isPersistent() {
		return false;
	}

	@Override
	protected int getBaseExperience() {
		int experience = super.getBaseExperience() * 4;
		return experience;
	}

	@Override
	protected void applyFriction() {
		// Damps the squish value by ten percent each time the method is called.
		squish *= 0.9F;
	}

	@Override
	protected void updateSize() {
		// Size 2 gives an upward velocity of 0.62.
		float velocity = 0.42F + getSize() * 0.1F;
        motionY = velocity;
		isAirBorne = true;
	}

	@Override
	protected void updateSmallSize() {
		// Uses a smaller base and a smaller step than updateSize, so size 2 gives 0.32.
		float velocity = 0.22F + getSize() * 0.05F;
        motionY = velocity;
		isAirBorne = true;
	}

	@Override
	public void applyMovement(float distance, float multiplier) {}

	@Override
	protected boolean isPushable() {
		return true;
	}

	@Override
	protected int getEnchantability() {
		return super.getEnchantability() + 2;
	}
	
	 static {
        // Indices 0 and 1 are used as jump sounds and index 2 as the hurt sound.
        messages = new String[] {decode(""), decode(""), decode("")};
    }

	// XOR-decodes an embedded string constant
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 102;
					break;
				case 1:
					key = 22;
					break;
				case 2:
					key = 73;
					break;
				case 3:
					key = 108;
					break;
				default:
					key = 66;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	public boolean makesJumpSound() {
		return true;
	}
}
