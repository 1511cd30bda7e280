/*
 * Callable that renders a ScaledResolution and a GameClient's display size into one formatted
 * string, using a template built once when the class loads.
 */
package CysaRen;

import java.util.concurrent.Callable;

class StatusFormatter implements Callable {
	final ScaledResolution info;
	final GameClient context;
	private static final String TEMPLATE;

	static {
		char[] chars = "".toCharArray();
		int length = chars.length;
		int i = 0;
		// XOR-decodes the template in place, the key cycling every five characters
		while (i < length) {
			int key;
			switch (i % 5) {
			case 0:
				key = 30;
				break;
			case 1:
				key = 66;
				break;
			case 2:
				key = 45;
				break;
			case 3:
				key = 16;
				break;
			default:
				key = 53;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}
		// Interned so every use shares one String instance.
		TEMPLATE = new String(chars).intern();
	}

	StatusFormatter(GameClient paramAppBase, ScaledResolution paramScaledResolution) {
		this.context = paramAppBase;
		this.info = paramScaledResolution;
	}

	public String format() {
		// The template's specifiers consume, in order, scaled width, scaled height, display width,
		// display height and scale factor; a template asking for more than five values makes
		// String.format throw.
		return String.format(TEMPLATE, new Object[] { Integer.valueOf(this.info.getScaledWidth()),
				Integer.valueOf(this.info.getScaledHeight()),
				Integer.valueOf(this.context.displayWidth),
				Integer.valueOf(this.context.displayHeight),
				Integer.valueOf(this.info.getScaleFactor()) });
	}

	@Override
	public Object call() {
		return format();
	}
}
