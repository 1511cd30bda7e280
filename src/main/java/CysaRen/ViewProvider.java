/*
 * Item provider for one world position: it reports itself disabled and nameless, builds its region
 * text from the crafting table's translation key, and createOutput hands the stored world and
 * position to a new ClickHandler with the caller's inventory and player.
 */
package CysaRen;

public class ViewProvider implements ItemProvider {

	private World parentScreen;
	private BlockPos resources;

	public ViewProvider(World world, BlockPos pos) {
		parentScreen = world;
		resources = pos;
	}

	@Override
	public String getDisplayName() {
		return strings[1];
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public ChatComponent getRegion() {
		return new ChatComponentText(Blocks.CRAFTING_TABLE.getTranslationKey() + strings[0]);
	}

	@Override
	public PlayerEntity createOutput(PlayerInventory event, Player player) {
		return new ClickHandler(event, parentScreen, resources, player);
	}

	@Override
	public String getName() {
		return null;
	}

	/**
	 * Set once at class load; index 0 feeds getRegion and index 1 feeds getDisplayName.
	 */
	private static final String[] strings;

	static {
		String[] decoded = new String[2];
		decoded[0] = decode("");
		decoded[1] = decode("");
		strings = decoded;
	}

	// XORs each char with a key that repeats every five chars
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int i = 0;
		while (i < chars.length) {
			int key;
			// Index 7 gives 7 % 5 = 2, so it reuses key 115.
			switch (i % 5) {
			case 0:
				key = 80;
				break;
			case 1:
				key = 3;
				break;
			case 2:
				key = 115;
				break;
			case 3:
				key = 77;
				break;
			default:
				key = 116;
				break;
			}
			// XOR is its own inverse, so decoding a result again restores the input.
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}
		// Interning makes equal results share one instance.
		return new String(chars).intern();
	}
}
