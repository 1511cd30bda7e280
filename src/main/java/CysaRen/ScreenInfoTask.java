/*
 * A Callable that returns a string describing a stored width and height together with the current
 * mouse position. The format is fixed once in a static block, and each call reads Mouse afresh.
 */
package CysaRen;

import java.util.concurrent.Callable;

import org.lwjgl.input.Mouse;

class ScreenInfoTask
implements Callable
{
	final int width;
	final int height;
	final GuiScreen owner;
	private static final String INFO_FORMAT;

	static
	{
		// XOR-decodes the format string with a five-value key
		char[] chars = "".toCharArray();
		int index = 0;
		while (index < chars.length)
		{
			int key;
			switch (index % 5)
			{
			case 0:
				key = 64;
				break;
			case 1:
				key = 73;
				break;
			case 2:
				key = 111;
				break;
			case 3:
				key = 96;
				break;
			default:
				key = 111;
				break;
			}
			chars[index] = (char)(chars[index] ^ key);
			index++;
		}
		INFO_FORMAT = new String(chars).intern();
	}

	ScreenInfoTask(GuiScreen owner, int width, int height)
	{
		this.owner = owner;
		this.width = width;
		this.height = height;
	}

	public String formatInfo()
	{
		// Arguments are passed as width, height, mouse X, mouse Y, so the format's placeholders
		// must take four integers in that order.
		return String.format(INFO_FORMAT, new Object[] { Integer.valueOf(this.width), Integer.valueOf(this.height), Integer.valueOf(Mouse.getX()), Integer.valueOf(Mouse.getY()) });
	}

	@Override
	public Object call()
	{
		return formatInfo();
	}
}
