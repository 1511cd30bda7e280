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
}
