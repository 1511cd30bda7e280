/*
 * Offers four item variants with damage values 0 to 3 and loads a primary and a secondary icon for
 * each variant name, the secondary path adding a suffix. The names and suffix are unmasked by
 * decode once, when the class is initialized.
 */
package CysaRen;

import java.util.List;

public class WireSubtypes extends AbstractTerrainFeature
{
	private static final String suffix = decode("");
	public static final String[] variantNames = new String[] {decode(""), decode(""), decode(""), decode("")};

	// Reverses the XOR masking applied to the stored string literals
	private static String decode(String text)
	{
		// Each char is XORed with a mask picked by index modulo 5, cycling 90, 24, 48, 100, 33;
		// index 7 uses 7 % 5 = 2, so mask 48. The result is interned.
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; ++i)
		{
			int mask;
			switch (i % 5)
			{
				case 0:
					mask = 90;
					break;
				case 1:
					mask = 24;
					break;
				case 2:
					mask = 48;
					break;
				case 3:
					mask = 100;
					break;
				default:
					mask = 33;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	@Override
	public void getSubItems(ItemType item, Category tab, List list)
	{
		list.add(new ItemStack(item, 1, 0));
		list.add(new ItemStack(item, 1, 1));
		list.add(new ItemStack(item, 1, 2));
		list.add(new ItemStack(item, 1, 3));
	}

	@Override
	public void registerIcons(Lookup lookup)
	{
		// Both arrays are sized by the number of variant names, matching the four sub items added
		// above.
		primaryTiles = new ScreenMetrics[variantNames.length];
		secondaryTiles = new ScreenMetrics[variantNames.length];
		for (int i = 0; i < primaryTiles.length; ++i)
		{
			primaryTiles[i] = lookup.load(this.getIconPrefix() + "" + variantNames[i]);
			secondaryTiles[i] = lookup.load(this.getIconPrefix() + "" + variantNames[i] + suffix);
		}
	}
}
