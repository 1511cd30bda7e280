/*
 * Adds radius and strength settings to an OutlineStyle and exposes them as editable float
 * properties. getItems appends the two properties to the base list. setItems reads them back by
 * name from such a list, so both methods depend on the same names from the string table filled at
 * class load.
 */
package CysaRen;

import java.awt.Color;
import java.util.Iterator;
import java.util.List;

public class TuningOptions extends OutlineStyle {

	private static final String[] strings;
	private float strength = 1.0F;
	private float radius = 3.0F;

	/**
	 * Only this constructor attaches a BrushStroke; both constructors leave radius at 3 and
	 * strength at 1.
	 */
	public TuningOptions() {
		this.setStroke(new BrushStroke(this, null));
	}

	public float getRadius() {
		return this.radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public float getStrength() {
		return this.strength;
	}

	public void setStrength(float strength) {
		this.strength = strength;
	}

	public TuningOptions(int size, Color color) {
		super(size, color);
	}

	@Override
	public String toString() {
		return strings[0];
	}

	@Override
	public List getItems() {
		List items = super.getItems();
		// Radius is offered in the range 1 to 100 and strength in 0.5 to 50; setItems does not
		// clamp the values it reads back.
		items.add(ColorUtil.createFloatProperty(strings[1], this.radius, 1.0F, 100.0F, strings[4]));
		items.add(ColorUtil.createFloatProperty(strings[2], this.strength, 0.5F, 50.0F, strings[3]));
		return items;
	}

	@Override
	public void setItems(List items) {
		// With the flag clear, each element is read after a hasNext check, and a radius match
		// skips the strength test. With the flag set, an empty list throws NoSuchElementException,
		// and a radius match also runs the strength comparison.
		boolean enabled = ColorUtil.flag;
		super.setItems(items);
		Iterator iterator = items.iterator();
		// When the flag is set, the first element is read without a hasNext check
		boolean checkNext = !enabled;

		while(true) {
			if(checkNext) {
				if(!iterator.hasNext()) {
					return;
				}
				checkNext = false;
				continue;
			}

			LayerProperty property = (LayerProperty)iterator.next();
			if(property.getName().equals(strings[1])) {
				// The value must be a non-null Float, or the cast or the unboxing fails.
				this.radius = (Float)property.getValue();
				if(!enabled) {
					checkNext = true;
					continue;
				}
			}

			if(property.getName().equals(strings[2])) {
				this.strength = (Float)property.getValue();
			}

			checkNext = true;
		}
	}

	/**
	 * Static package-level reads that return the same values as the instance getters.
	 */
	static float radiusOf(TuningOptions options) {
		return options.radius;
	}

	static float strengthOf(TuningOptions options) {
		return options.strength;
	}

	static {
		// Decodes the string table
		String[] table = new String[5];
		String[] target = table;
		int slot = 0;
		String encoded = "";
		int step = -1;
		// Fills slots 0 to 4 in step order (-1 through 3); strings is assigned only after slot 4
		// is set.
		decode:
		while(true) {
			int current = step;
			char[] chars = encoded.toCharArray();
			int length = chars.length;
			int pos = 0;
			int end = length;
			char[] buffer = chars;
			int state;
			if(length == 1) {
				state = 0;
			} else {
				state = 1;
			}

			while(true) {
				if(state == 0) {
					char[] work = buffer;
					int at = pos;
					while(true) {
						char c = work[at];
						int key;
						switch(pos % 5) {
						case 0:
							key = 88;
							break;
						case 1:
							key = 29;
							break;
						case 2:
							key = 122;
							break;
						case 3:
							key = 98;
							break;
						default:
							key = 9;
						}

						work[at] = (char)(c ^ key);
						pos++;
						if(end != 0) {
							break;
						}

						work = buffer;
						at = end;
					}

					state = 1;
					continue;
				}

				if(end <= pos) {
					String value = (new String(buffer)).intern();
					switch(current) {
					case 0:
						target[slot] = value;
						target = table;
						slot = 2;
						encoded = "";
						step = 1;
						continue decode;
					case 1:
						target[slot] = value;
						target = table;
						slot = 3;
						encoded = "";
						step = 2;
						continue decode;
					case 2:
						target[slot] = value;
						target = table;
						slot = 4;
						encoded = "";
						step = 3;
						continue decode;
					case 3:
						target[slot] = value;
						strings = table;
						break decode;
					default:
						target[slot] = value;
						target = table;
						slot = 1;
						encoded = "";
						step = 0;
						continue decode;
					}
				}

				state = 0;
			}
		}
	}
}
