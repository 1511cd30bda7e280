package CysaRen;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * Helpers of the font effects: their settings and a shared scratch image.
 */
public class ColorUtil {
	public static boolean flag;
	private static final BufferedImage scratchImage = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);

	/**
	 * @return the shared scratch image, the size of a glyph canvas, cleared.
	 */
	public static BufferedImage createScratchImage() {
		Graphics2D g = (Graphics2D) scratchImage.getGraphics();
		g.setComposite(AlphaComposite.Clear);
		g.fillRect(0, 0, scratchImage.getWidth(), scratchImage.getHeight());
		g.dispose();
		return scratchImage;
	}

	public static LayerProperty createColorProperty(String name, Color color) {
		return new ColorSetting(name, formatColor(color));
	}

	public static LayerProperty createFloatProperty(String name, float value, float min, float max, String description) {
		return new FloatSettingOption(name, String.valueOf(value), value, min, max, description);
	}

	public static LayerProperty createIntProperty(String name, int value, String description) {
		return new IntSpinnerOption(name, String.valueOf(value), value, description);
	}

	public static LayerProperty createBooleanProperty(String name, boolean value, String description) {
		return new CheckBoxOption(name, String.valueOf(value), value, description);
	}

	/**
	 * @param options each entry is {caption, value}, or {caption} where the caption is the value
	 */
	public static LayerProperty createChoiceProperty(String name, String value, String[][] options, String description) {
		return new OptionEntry(name, value, options, value, description);
	}

	/** @return the colour as six hex digits, rrggbb. */
	public static String formatColor(Color color) {
		return String.format("%02x%02x%02x", color.getRed(), color.getGreen(), color.getBlue());
	}

	public static Color parseColor(String text) {
		return new Color(Integer.parseInt(text, 16));
	}
}
