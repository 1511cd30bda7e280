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

	public TextColor(char par1)
	{
		this.assignCharacter(par1);
	}

	public void offsetCharacter(int par1)
	{
		String s = (String)TextColor.S[0];
		int i = s.indexOf(this.getCharacter()) + par1;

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

	public TextColor copy()
	{
		return new TextColor(this.getCharacter());
	}

	public void setCharacter(char par1)
	{
		this.character = par1;
		int[] colors;

		// The 32-entry palette is built once and shared.
		if (GameClient.colorTable == null)
	    {
		colors = GameClient.colorTable = new int[32];

		for (int j = 0; j < 32; ++j)
		{
			int k = (j >> 3 & 1) * 85;
			int l = (j >> 2 & 1) * 170 + k;
			int i1 = (j >> 1 & 1) * 170 + k;
			int j1 = (j >> 0 & 1) * 170 + k;

			if (j == 6)
			{
				l += 85;
			}

			if (j >= 16)
			{
				l /= 4;
				i1 /= 4;
				j1 /= 4;
			}

			colors[j] = (l & 255) << 16 | (i1 & 255) << 8 | j1 & 255;
		}
	    }
		else
		{
			colors = GameClient.colorTable;
		}

		int k1 = colors[((String)TextColor.S[1]).indexOf(par1)];
		this.red = (float)(k1 >> 16) / 255.0F;
		this.green = (float)(k1 >> 8 & 255) / 255.0F;
		this.blue = (float)(k1 & 255) / 255.0F;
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

	public void assignCharacter(char par1)
	{
		this.setCharacter(par1);
	}

	public void setRgb(int par1)
	{
		this.red = (float)(par1 >> 16) / 255.0F;
		this.green = (float)(par1 >> 8 & 255) / 255.0F;
		this.blue = (float)(par1 & 255) / 255.0F;
	}

	public void applyColorOpaque()
	{
		this.applyColor(1.0F);
	}

	public void applyColor(float par1)
	{
		GL11.glColor4f(this.red, this.green, this.blue, par1);
	}

	@Override
	public String toString()
	{
		String s = "";
		s = s + this.character;

		return s;
	}

}
