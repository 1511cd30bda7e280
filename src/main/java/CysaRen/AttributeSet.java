package CysaRen;

import java.util.HashMap;

/**
 * The named values of a figure that are not its geometry (its style).
 */
public class AttributeSet {
	private final String name;
	private final HashMap<String, String> values = new HashMap<String, String>();

	public AttributeSet(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setAttribute(String key, String value) {
		values.put(key, value);
	}

	public String getAttribute(String key) {
		return values.get(key);
	}

	/** The style keys of a figure's fill and of its outline. */
	private static final String FILL = "fill";
	private static final String STROKE = "stroke";

	/** @return whether the figure is filled (with a colour or a gradient). */
	public boolean isFilled() {
		return isSet(FILL);
	}

	/** @return whether the figure's outline is drawn. */
	public boolean isStroked() {
		return isSet(STROKE);
	}

	private boolean isSet(String key) {
		String value = getAttribute(key);
		return value != null && value.length() > 0 && !value.equals("none");
	}

	/** @return whether the value of the key is a colour ("#rgb" or "#rrggbb"). */
	public boolean has(String key) {
		String value = getAttribute(key);
		return value != null && value.startsWith("#") && (value.length() == 4 || value.length() == 7);
	}

	public TextureRegistry getColor(String key) {
		String value = getAttribute(key).substring(1);
		if (value.length() == 3) {
			value = new StringBuilder().append(value.charAt(0)).append(value.charAt(0)).append(value.charAt(1))
					.append(value.charAt(1)).append(value.charAt(2)).append(value.charAt(2)).toString();
		}
		int rgb = Integer.parseInt(value, 16);
		return new TextureRegistry((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F, 1.0F);
	}

	public String getString(String key) {
		return getAttribute(key);
	}

	/** @return the width the key gives (units such as "px" after the number are left off); 1 where it gives none. */
	public float getLineWidth(String key) {
		String value = getAttribute(key);
		if (value == null || value.length() == 0) {
			return 1.0F;
		}
		int end = 0;
		while (end < value.length() && (Character.isDigit(value.charAt(end)) || value.charAt(end) == '.' || value.charAt(end) == '-')) {
			end++;
		}
		return Float.parseFloat(value.substring(0, end));
	}
}
