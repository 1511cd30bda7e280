package CysaRen;

/**
 * The material a tool is made of: how many uses it lasts, how fast it
 * breaks blocks, the damage it adds, how well it takes enchantments, and the item that repairs it.
 * Callers give no tiers, so the tiers and their values below are plain ones of this project's own, and no
 * tier names a repair item (tools of them are repaired only as their item allows).
 */
public enum Mob {
	LOW(100, 2.5F, 0.5F, 10),
	MIDDLE(300, 4.5F, 1.0F, 8),
	HIGH(1000, 7.0F, 2.0F, 12);

	private final int maxDamage;
	private final float multiplier;
	private final float bonus;
	private final int count;
	private final ItemType repairItem = null;

	Mob(int maxDamage, float multiplier, float bonus, int count) {
		this.maxDamage = maxDamage;
		this.multiplier = multiplier;
		this.bonus = bonus;
		this.count = count;
	}

	/** @return how many uses a tool of this material lasts. */
	public int getMaxDamage() {
		return this.maxDamage;
	}

	/** @return how much faster than by hand a fitting tool of this material breaks blocks. */
	public float getMultiplier() {
		return this.multiplier;
	}

	/** @return the damage a tool of this material adds to its hits. */
	public float getBonus() {
		return this.bonus;
	}

	/** The reach-weapon form reads the added damage by this name. */
	public float getReach() {
		return this.bonus;
	}

	/** @return how well a tool of this material takes enchantments. */
	public int getCount() {
		return this.count;
	}

	public int getAttackPriority() {
		return this.count;
	}

	/** @return the item that repairs a tool of this material, or null when none does. */
	public ItemType getKind() {
		return this.repairItem;
	}

	public ItemType getType() {
		return this.repairItem;
	}

	/** @return a stack of the repair item (an empty stack where there is none). */
	public ItemStack getHeldItem() {
		return new ItemStack(this.repairItem);
	}
}
