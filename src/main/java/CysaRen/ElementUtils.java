package CysaRen;

import java.util.StringTokenizer;

import org.w3c.dom.Element;

/**
 * Reads the common parts of a diagram element: its transform, its style and its numbers.
 */
public class ElementUtils {

	/**
	 * @return the element's transform attribute as a matrix; the identity when it has none.
	 */
	public static Matrix parseTransform(Element element) throws ParseException2 {
		Matrix result = new Matrix();
		StringTokenizer parts = new StringTokenizer(element.getAttribute("transform"), ")");
		while (parts.hasMoreTokens()) {
			String part = parts.nextToken().trim();
			int open = part.indexOf('(');
			if (open < 0) {
				continue;
			}
			String kind = part.substring(0, open).replace(",", "").trim();
			StringTokenizer numbers = new StringTokenizer(part.substring(open + 1), ", ");
			float[] v = new float[numbers.countTokens()];
			try {
				for (int i = 0; i < v.length; i++) {
					v[i] = Float.parseFloat(numbers.nextToken());
				}
			} catch (NumberFormatException e) {
				throw new ParseException2(element.getAttribute("id"), "Bad transform: " + part, e);
			}
			Matrix step;
			if (kind.equals("translate") && v.length > 0) {
				step = new Matrix(new float[] { 1, 0, v[0], 0, 1, v.length > 1 ? v[1] : 0 });
			} else if (kind.equals("scale") && v.length > 0) {
				step = new Matrix(new float[] { v[0], 0, 0, 0, v.length > 1 ? v[1] : v[0], 0 });
			} else if (kind.equals("rotate") && v.length > 0) {
				float cos = (float) Math.cos(Math.toRadians(v[0]));
				float sin = (float) Math.sin(Math.toRadians(v[0]));
				step = new Matrix(new float[] { cos, -sin, 0, sin, cos, 0 });
			} else if (kind.equals("matrix") && v.length == 6) {
				step = new Matrix(new float[] { v[0], v[2], v[4], v[1], v[3], v[5] });
			} else {
				throw new ParseException2(element, "Bad transform: " + part);
			}
			result = new Matrix(result, step);
		}
		return result;
	}

	/**
	 * @return the element's style: the entries of its style attribute, else its own attributes.
	 */
	public static AttributeSet getAttributes(Element element) {
		AttributeSet attributes = new ElementProperties(element.getAttribute("id"), element);
		StringTokenizer entries = new StringTokenizer(element.getAttribute("style"), ";");
		while (entries.hasMoreTokens()) {
			String entry = entries.nextToken();
			int colon = entry.indexOf(':');
			if (colon > 0) {
				attributes.setAttribute(entry.substring(0, colon).trim(), entry.substring(colon + 1).trim());
			}
		}
		return attributes;
	}

	public static float readFloat(Element element, String name) throws ParseException2 {
		String value = element.getAttribute(name);
		try {
			return Float.parseFloat(value);
		} catch (NumberFormatException e) {
			throw new ParseException2(element.getAttribute("id"), "Bad number in " + name + ": " + value, e);
		}
	}

	/**
	 * @return the name that a reference ("#name") points to.
	 */
	public static String normalize(String reference) {
		return reference.startsWith("#") ? reference.substring(1) : reference;
	}
}
