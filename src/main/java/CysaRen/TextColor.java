/*
 * Holds one color code character and the red, green and blue floats it maps to, and sends them to
 * OpenGL as the current color. Setting the code finds its position in the second table string and
 * reads that slot of a 32-entry palette kept on GameClient, which is built on first use.
 * offsetCharacter steps through the first table string instead.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class TextColor
{
	public float blue;
	public char character;
	public float green;
	public float red;
	private static final String[] S;

	// Decodes the obfuscated string table.
	static
	{
		String[] strings = new String[2];
		String[] target = strings;
		int i = 0;
		String s = "";
		int stage = -1;

		decode:
		for (; ; )
		{
			int current = stage;
			char chars[] = s.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char buffer[] = chars;
			int mode;

			if (length == 1)
			{
				mode = 0;
			}
			else
			{
				mode = 1;
			}

			do
			{
				if (mode == 0)
				{
					char work[] = buffer;
					int index = pos;
					do
					{
						char c = work[index];
						int key;

						switch (pos % 5)
						{
						case 0:
							key = 35;
							break;

						case 1:
							key = 112;
							break;

						case 2:
							key = 13;
							break;

						case 3:
							key = 121;
							break;

						default:
							key = 54;
							break;
						}

						work[index] = (char)(c ^ key);
						pos++;
						index = end;
					}
					while (end == 0);
					mode = 1;
				}
				else
				{
					if (end <= pos)
					{
						String s1 = (new String(buffer)).intern();

						switch (current)
						{
						case 0:
							target[i] = s1;
							S = strings;
							break decode;

						default:
							target[i] = s1;
							target = strings;
							i = 1;
							s = "";
							stage = 0;
							break;
						}

						break;
					}
					mode = 0;
				}
			}
			while (true);
		}
	}

	public TextColor(char code)
	{
		this.assignCharacter(code);
	}

	public void offsetCharacter(int offset)
	{
		String s = TextColor.S[0];
		// A code absent from the string gives -1 before the offset is added. The wrap handles only
		// one step past either end: 15 + 1 becomes 0 and 0 - 1 becomes 15, but 14 + 3 = 17 also
		// becomes 0.
		int i = s.indexOf(this.getCharacter()) + offset;

		if (i >= 16)
		{
			i = 0;
		}

		if (i < 0)
		{
			i = 15;
		}

		this.setCharacter(s.charAt(i));
	}

	/**
	 * The copy rebuilds its color from the palette, so a color set through setRgb is not carried
	 * over.
	 */
	public TextColor copy()
	{
		return new TextColor(this.getCharacter());
	}

	public void setCharacter(char code)
	{
		this.character = code;
		int[] colors;

		// The 32-entry palette is built once and shared.
		if (GameClient.colorTable == null)
	    {
		colors = GameClient.colorTable = new int[32];

		for (int index = 0; index < 32; ++index)
		{
			// Bit 3 adds 85 to every channel, and bits 2, 1 and 0 add 170 to red, green and blue.
			// Index 6 gets 85 more red, giving 255, 170, 0, and entries 16 to 31 repeat the
			// pattern at a quarter of the brightness. Example: index 12 gives 255, 85, 85.
			int base = (index >> 3 & 1) * 85;
			int red = (index >> 2 & 1) * 170 + base;
			int green = (index >> 1 & 1) * 170 + base;
			int blue = (index >> 0 & 1) * 170 + base;

			if (index == 6)
			{
				red += 85;
			}

			if (index >= 16)
			{
				red /= 4;
				green /= 4;
				blue /= 4;
			}

			colors[index] = (red & 255) << 16 | (green & 255) << 8 | blue & 255;
		}
	    }
		else
		{
			colors = GameClient.colorTable;
		}

		// A code not in the second table string gives -1 and the array access throws; palette
		// entries have a zero top byte, so the unmasked shift still yields red alone.
		int rgb = colors[TextColor.S[1].indexOf(code)];
		this.red = (float)(rgb >> 16) / 255.0F;
		this.green = (float)(rgb >> 8 & 255) / 255.0F;
		this.blue = (float)(rgb & 255) / 255.0F;
	}

	public float getBlue()
	{
		return this.blue;
	}

	public char getCharacter()
	{
		return this.character;
	}

	public float getGreen()
	{
		return this.green;
	}

	public float getRed()
	{
		return this.red;
	}

	public int getPackedColor()
	{
		return 255 << 24 | ((int)(this.red * 255.0F) & 255) << 16 | ((int)(this.green * 255.0F) & 255) << 8 | ((int)(this.blue * 255.0F) & 255) << 0;
	}

	public void assignCharacter(char code)
	{
		this.setCharacter(code);
	}

	public void setRgb(int rgb)
	{
		// The input's top byte must be zero, because red comes from an unmasked shift.
		this.red = (float)(rgb >> 16) / 255.0F;
		this.green = (float)(rgb >> 8 & 255) / 255.0F;
		this.blue = (float)(rgb & 255) / 255.0F;
	}

	public void applyColorOpaque()
	{
		this.applyColor(1.0F);
	}

	public void applyColor(float alpha)
	{
		GL11.glColor4f(this.red, this.green, this.blue, alpha);
	}

	@Override
	public String toString()
	{
		String s = "";
		s = s + this.character;

		return s;
	}

}
