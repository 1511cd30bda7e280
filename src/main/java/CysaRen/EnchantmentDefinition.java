package CysaRen;

public class EnchantmentDefinition extends BaseUnit {

	public EnchantmentDefinition(final int weight, final int level) {
		super(weight, level, BiomeKind.COMMON);
		this.setName(EnchantmentDefinition.displayName);
	}

	@Override
	public int getMinCost(final int level) {
		return 1 + (level - 1) * 10;
	}

	@Override
	public int getMaxCost(final int level) {
		return this.getMinCost(level) + 15;
	}

	@Override
	public int getMaxLevel() {
		return 5;
	}

	private static final String displayName;

	// Decodes the XOR-masked display name.
	static {
		final String obfuscated = "";
		final char[] chars = obfuscated.toCharArray();
		final int counter = chars.length;
		for (int i = 0; i < counter; ++i) {
			final char c = chars[i];
			char decryptedChar;
			switch (i % 5) {
				case 0: {
					decryptedChar = 'Q';
					break;
				}
				case 1: {
					decryptedChar = '\u0019';
					break;
				}
				case 2: {
					decryptedChar = '\u0004';
					break;
				}
				case 3: {
					decryptedChar = '!';
					break;
				}
				default: {
					decryptedChar = 'J';
					break;
				}
			}
			chars[i] = (char) (c ^ decryptedChar);
		}
		displayName = new String(chars).intern();
	}
}
