/*
 * A glyph layer that strokes each glyph's outline in one colour and exposes its width, colour and
 * join as editable properties. render draws on a copy of the Graphics2D, using an explicit Stroke
 * if one was set or else a BasicStroke built from width and join. getItems and setItems turn the
 * colour, width and join into named LayerProperty values and read them back. The property names
 * and labels all come from one decoded key table.
 */
package CysaRen;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OutlineStyle implements ListHolder {
	private float width = 2;
	private Color color = Color.black;
	private int join = BasicStroke.JOIN_BEVEL;
	/**
	 * When this is non-null it overrides width and join for drawing.
	 */
	private Stroke stroke;

	public OutlineStyle() {
	}

	public OutlineStyle(int width, final Color color) {
		this.width = width;
		this.color = color;
	}

	@Override
	public void render(final BufferedImage img, final Graphics2D g, final RenderHints hints, final GlyphInfo info) {
		// The copy keeps the stroke and colour changes away from the caller's Graphics2D, and it
		// is disposed after the draw.
		final Graphics2D gl = (Graphics2D) g.create();
		if (stroke != null) {
			gl.setStroke(stroke);
		}
		else {
			gl.setStroke(getStroke());
		}
		gl.setColor(color);
		gl.draw(info.getOutline());
		gl.dispose();
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(final int width) {
		this.width = width;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(final Color color) {
		this.color = color;
	}

	public int getJoin() {
		return join;
	}

	public Stroke getStroke() {
		if (stroke == null) {
			// A new BasicStroke is built on every call and never cached, so later width or join
			// changes apply at the next render.
			return new BasicStroke(width, BasicStroke.CAP_SQUARE, join);
		}
		return stroke;
	}

	public void setStroke(final Stroke stroke) {
		this.stroke = stroke;
	}

	public void setJoin(final int join) {
		this.join = join;
	}

	/**
	 * Indices 0, 1 and 2 name the join, width and colour properties, 3 is the display name, 4 and
	 * 7 go to the width and join properties, and 5, 6 and 8 label the join choices.
	 */
	private static final String[] propertyKeys = new String[] {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	// Recovers a string constant stored XOR-masked with a five-value rotating key
	private static String decode(final String text) {
		final char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			final int key;
			switch (i % 5) {
				case 0:
					key = 40;
					break;
				case 1:
					key = 83;
					break;
				case 2:
					key = 69;
					break;
				case 3:
					key = 30;
					break;
				default:
					key = 16;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override public String toString() {
		return propertyKeys[3];
	}

	@SuppressWarnings({"rawtypes"})
	@Override
	public List getItems() {
		final List list = new ArrayList();
		list.add(ColorUtil.createColorProperty(propertyKeys[2], color));
		// Width is offered in the range 0.1 to 999.
		list.add(ColorUtil.createFloatProperty(propertyKeys[1], width, 0.1F, 999f, propertyKeys[4]));
		// The join is stored as its integer in text form, for example JOIN_BEVEL gives "2", and
		// setItems parses it back.
		list.add(ColorUtil.createChoiceProperty(propertyKeys[0], String.valueOf(join), new String[][] { { propertyKeys[5], "" }, { propertyKeys[8], "" }, { propertyKeys[6], "" } }, propertyKeys[7]));
		return list;
	}

	@SuppressWarnings({"rawtypes"})
	@Override
	public void setItems(final List list) {
		// Properties with other names are ignored. A value of the wrong type makes the cast throw,
		// and join text that is not a number makes parseInt throw NumberFormatException.
		for (final Iterator i = list.iterator(); i.hasNext(); ) {
			final LayerProperty prop = (LayerProperty) i.next();
			if (prop.getName().equals(propertyKeys[2])) {
				color = (Color) prop.getValue();
			}
			else if (prop.getName().equals(propertyKeys[1])) {
				// Unboxing throws NullPointerException if the width property's value is null.
				width = (Float) prop.getValue();
			}
			else if (prop.getName().equals(propertyKeys[0])) {
				join = Integer.parseInt((String) prop.getValue());
			}
		}
	}
}
