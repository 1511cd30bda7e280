/*
 * Food-category item eaten over a use period. perform starts use when the player may eat, and tick
 * takes one item, feeds the player, plays a sound, may apply an effect and records a use stat.
 * configure and makeAmbient are chainable setters for the effect and the eating condition, while
 * level, scale and the infinite flag are fixed at construction.
 */
package CysaRen;

public class TimedEffect extends ItemType
{
	public final int maxStack;
	private final int level;
	private final float scale;
	private final boolean infinite;
	private int interval;
	private float chance;
	private int amplifier;
	private int duration;
	private boolean ambient;
	
	public TimedEffect(int level, float scale, boolean infinite)
	{
		this.maxStack = 32;
		this.level = level;
		this.infinite = infinite;
		this.scale = scale;
		this.setCategory(Category.FOOD);
	}
	
	public TimedEffect(int level, boolean infinite)
	{
		this(level, 0.6f, infinite);
	}

	@Override
	public ItemStack tick(ItemStack stack, World world, Player player)
	{
		--stack.stackSize;
		player.getFoodStats().eat(this, stack);
		// Volume is fixed at 0.5, and pitch is drawn from 0.9 up to just under 1.0.
		world.playSoundAtEntity((Entity)player, TimedEffect.soundId, 0.5f, world.random.nextFloat() * 0.1f + 0.9f);
		this.applyEffect(stack, world, player);
		player.addStat(StatList.ITEM_USE_STATS[ItemType.getIdFromItem(this)]);
		return stack;
	}

	protected void applyEffect(ItemStack stack, World world, Player player)
	{
		// Effects apply only on a non-remote world and only after configure has set a positive
		// interval. chance is compared with a float in [0, 1), so a chance of 0 never applies the
		// effect and a chance of 1 or more always does. amplifier is multiplied by 20 before it is
		// passed, so 5 becomes 100.
		try { if (world.isRemote) { return; } } catch (FormattedArgumentException f) { throw f; }
		try { if (this.interval > 0) try { if (world.random.nextFloat() < this.chance) { player.addEffect(new EffectHolder(this.interval, this.amplifier * 20, this.duration)); } } catch (FormattedArgumentException f) { throw f; } } catch (FormattedArgumentException f) { throw f; }
	}

	@Override
	public int getStackLimit(ItemStack stack)
	{
		return this.maxStack;
	}

	@Override
	public HumanoidPose getActionType(ItemStack stack)
	{
		return HumanoidPose.EAT;
	}

	@Override
	public ItemStack perform(ItemStack stack, World world, Player player)
	{
		// The use period equals getStackLimit, which is 32 unless overridden, and canEat receives
		// the flag set by makeAmbient.
		try { if (player.canEat(this.ambient)) { player.setItemInUse(stack, this.getStackLimit(stack)); } } catch (FormattedArgumentException f) { throw f; }
		return stack;
	}

	public int getLevel(ItemStack stack)
	{
		return this.level;
	}

	public float getScale(ItemStack stack)
	{
		return this.scale;
	}

	public boolean isInfinite()
	{
		return this.infinite;
	}

	public TimedEffect configure(int interval, int amplifier, int duration, float chance)
	{
		this.interval = interval;
		this.amplifier = amplifier;
		this.duration = duration;
		this.chance = chance;
		return this;
	}

	public TimedEffect makeAmbient()
	{
		this.ambient = true;
		return this;
	}

	private static final String soundId;
	
	// Decodes the obfuscated sound name with a repeating XOR mask.
	static
	{
		final int[] mask = { 66, 43, 55, 48, 93 };
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			chars[i] = (char) (chars[i] ^ mask[i % 5]);
		}
		soundId = new String(chars).intern();
	}
}
