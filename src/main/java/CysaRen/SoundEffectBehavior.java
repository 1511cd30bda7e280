/*
 * An item that stacks to 16. On right-click it removes one from the stack outside creative mode,
 * plays a fixed sound, spawns a SoundEmitter only when the world is not remote, and records a use
 * statistic.
 */
package CysaRen;

public class SoundEffectBehavior extends ItemType {
	private static final String soundName;
	
	static {
		String encoded= "";
		char[] e = encoded.toCharArray();
		for(int i=0; i<e.length; i++) {
			char m;
			switch(i%5) {
			case 0:
				m = 97;
				break;
			case 1:
				m = 14;
				break;
			case 2:
				m = 78;
				break;
			case 3:
				m = 41;
				break;
			case 4:
			default:
				m = 99;
				break;
			}
			e[i] ^= m;
		}
		soundName = new String(e).intern();
	}
	
	public SoundEffectBehavior() {
		super(); 
		maxStackSize = 16; 
		setCategory(Category.ITEMS);
	}

	@Override
	public ItemStack onItemRightClick(ItemStack stack, World world,
			Player player) {
		if(!player.abilities.creativeMode) {
			--stack.count;
		}
		// The pitch is 0.4 divided by a random value in [0.8, 1.2), so it falls between about 0.33
		// and 0.5.
		world.playSound(player, soundName, 0.5F, 0.4F / (itemRand.nextFloat() * 0.4F + 0.8F));
		if(!world.isRemote) {
			world.spawnEntity(new SoundEmitter(world, player));
		}
		player.addStat(StatList.ITEM_USE_STATS[ItemType.indexOf(this)]);
		return stack;
	}
}
