/*
 * Item type that on right click uses up one item outside creative mode, plays a sound at a
 * randomized pitch, spawns a SwarmSpawner only when the world is not remote, and records a use
 * statistic; the sound name is built once in the static initializer.
 */
package CysaRen;

public class SoundPlayerAction extends ItemType
{
	private static final String soundName;
	
	public SoundPlayerAction()
	{
		super();
		setCategory(Category.MISC);
	}
	
	@Override
	public boolean canApply(ItemStack stack)
	{
		return true;
	}
	

	@Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player)
    {
		if (!player.abilities.creativeMode)
		{
			stack.count--;
		}
		
		// With nextFloat in [0, 1) the divisor lies in [0.8, 1.2), so pitch falls in (0.33, 0.5];
		// nextFloat 0.5 gives 0.4 / 1.0 = 0.4.
		world.playSound(player, soundName, 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));
		
		if (!world.isRemote)
		{
			world.spawnEntity(new SwarmSpawner(world, player));
		}
		
		player.addStat(StatList.ITEM_USE_STATS[ItemType.getItemId(this)]);
		return stack;
    }
	
	// decodes the sound name with a rotating 5-value XOR key
	static
	{
		// c1 picks the state: 1 checks whether characters remain past n, 0 rewrites the character
		// at n; a one-character array starts directly in the rewrite state.
		char[] cs0 = "".toCharArray(); int length = cs0.length; int n = 0; char[] cs1 = cs0; int c1; if (length == 1) c1 = 0; else c1 = 1;
		while (true)
		{
			if (c1 == 0)
			{
				char[] cs = cs1; int i2 = n;
				while (true)
				{
					char c0 = cs[i2];
					int b0;
					// The key value cycles with n mod 5, so characters five apart use the same
					// value.
					switch (n % 5)
					{
						case 0: b0 = 27; break;
						case 1: b0 = 30; break;
						case 2: b0 = 45; break;
						case 3: b0 = 37; break;
						default: b0 = 50; break;
					}
					cs[i2] = (char) (c0 ^ b0);
					n ++;
					// A non-empty array leaves the inner loop after one character, sending control
					// back to the state check.
					if (length == 0)
						{ cs = cs1; i2 = length; }
					else
						break;
				}
				c1 = 1;
			}
			else if (length > n) c1 = 0;
			else
			{
				// Reached once n has passed every character; the rewritten array becomes the
				// interned sound name.
				soundName = new String(cs1).intern();
				break;
			}
		}
	}
}
