/*
 * Defines a block with three variants and picks a sprite for each face. loadResources must run
 * before selectFrame. It loads one side sprite per keyNames entry, plus two top and bottom
 * sprites, all under getTexturePrefix(). selectFrame returns the first of those two for the top
 * face and for the bottom of variants 1 and 2. It returns the second for the bottom of any other
 * variant, and a side sprite indexed by variant for every other face.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class EmoteSprites extends BlockState
{
	private ScreenMetrics[] frames;
	private ScreenMetrics defaultFrame;
	private ScreenMetrics altFrame;
	private static final List nameList;
	public static final String[] frameNames;
	private static final String[] slotNames;
	private static final String[] keyNames;
	
	static
	{
		slotNames = (new String[] {decode(""),
		                           decode("")});
		nameList = Lists.newArrayList((Object[])new String[] {decode(""),
		                                                      decode(""),
		                                                      decode("")});
		frameNames = (new String[] {decode(""),
		                            decode(""),
		                            decode("")});
		keyNames = (new String[] {decode(""),
		                          decode(""),
		                          decode("")});
	}
	
	// XOR-decodes an obfuscated string literal with a five-value rolling key
	private static String decode(String encoded)
	{
		// Each char is XORed with a key chosen by its position mod 5, so the key repeats every
		// five chars; for example, char 6 uses the same key as char 1.
		char[] chars = encoded.toCharArray();
		int pos = 0;
		// an empty text has nothing to decode
		while (pos < chars.length)
		{
			int key;
			switch(pos % 5)
			{
				case 0:
					key = 121;
					break;
				case 1:
					key = 93;
					break;
				case 2:
					key = 97;
					break;
				case 3:
					key = 73;
					break;
				default:
					key = 40;
					break;
			}
			chars[pos] = (char)(chars[pos] ^ key);
			pos++;
		}
		return new String(chars).intern();
	}
	
	public EmoteSprites()
	{
		super(Material.standard);
		setCategory(Category.BLOCKS);
	}

	@Override
	public int getTypeId()
	{
		return 0x2b;
	}

	@Override
	public List getNameList()
	{
		return nameList;
	}

	@Override
	public int mapIndex(int id)
	{
		return id;
	}

	@Override
	public void addItems(ItemType item, Category par2CreativeTabs, List par3List)
	{
		// One stack per variant 0, 1 and 2, matching the three names in nameList.
		par3List.add(new ItemStack(item, 1, 0));
		par3List.add(new ItemStack(item, 1, 1));
		par3List.add(new ItemStack(item, 1, 2));
	}

	@Override
	public void loadResources(Lookup par1)
	{
		int earlyExit = ControlFlags.earlyExit;
		frames = new ScreenMetrics[keyNames.length];
		// With a nonzero ControlFlags.earlyExit only frames[0] is loaded, and the other slots stay
		// null.
		for(int idx = 0; idx < frames.length; ++idx)
		{
			frames[idx] = par1.load(getTexturePrefix() + "" + keyNames[idx]);
			if(earlyExit != 0)
			{
				break;
			}
		}
		defaultFrame = par1.load(getTexturePrefix() + slotNames[0]);
		altFrame = par1.load(getTexturePrefix() + slotNames[1]);
	}

	@Override
	public ScreenMetrics selectFrame(Facing s, int variant)
	{
		if(s == Facing.TOP)
		{
			return defaultFrame;
		}
		if(s == Facing.BOTTOM && (variant == 1 || variant == 2))
		{
			return defaultFrame;
		}
		if(s == Facing.BOTTOM)
		{
			return altFrame;
		}
		// An out-of-range variant falls back to frames[0]; for example, variant 5 with three
		// frames draws frame 0.
		if(variant < 0 || variant >= frames.length)
		{
			variant = 0;
		}
		return frames[variant];
	}
}
