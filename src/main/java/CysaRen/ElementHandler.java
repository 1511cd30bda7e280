/*
 * Loads an element that points at an entry already in the render queue. canLoad accepts elements
 * whose node name matches one table entry. load resolves the reference, combines transforms,
 * copies styling attributes from the target and queues a new entry built from it. The target must
 * already be in the queue before this element is loaded, or loading fails.
 */
package CysaRen;

import app.config.RenderEntry;

import org.w3c.dom.Element;

public class ElementHandler implements ElementLoader {
	/**
	 * Eight names decoded at class load. canLoad and load pick them by fixed index, so reordering
	 * the table changes which attribute each step reads.
	 */
	private static final String[] names = {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

	// Reverses the XOR encoding of the string table.
	private static String decode(String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 45;
					break;
				case 1:
					key = 95;
					break;
				case 2:
					key = 105;
					break;
				case 3:
					key = 91;
					break;
				default:
					key = 111;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	public boolean canLoad(Element element) {
		return element.getNodeName().equals(names[7]);
	}

	@Override
	public void load(DocumentParser documentParser, Element element, CommandQueue renderQueue, Matrix coordinate) throws ParseException2 {
		// The reference comes from a namespaced attribute and is normalized before lookup, so it
		// must match the key the target was queued under.
		String reference = ElementUtils.normalize(element.getAttributeNS(names[0], names[6]));
		RenderEntry refelement = renderQueue.find(reference);
		if (refelement == null) {
			// A missing target aborts parsing, with the message prefix followed by the unresolved
			// reference.
			throw new ParseException2(element, names[3] + reference);
		}
		// The element's own transform is multiplied with the target's matrix. Matrix products
		// depend on order, so swapping the operands changes the result.
		Matrix coord = ElementUtils.parseTransform(element).multiply(refelement.getMatrix());
		AttributeSet attributeSet = ElementUtils.getAttributes(element);
		ElementProcessorResult elementProcessor = refelement.getNode().transform(coord);
		// These four attributes are taken from the target and overwrite any value the element set
		// for them itself.
		attributeSet.setAttribute(names[2], (refelement.getAttributes()).getAttribute(names[2]));
		attributeSet.setAttribute(names[5], (refelement.getAttributes()).getAttribute(names[5]));
		attributeSet.setAttribute(names[1], (refelement.getAttributes()).getAttribute(names[1]));
		attributeSet.setAttribute(names[4], (refelement.getAttributes()).getAttribute(names[4]));
		// The new entry reuses the target's index and carries the transformed node, so both
		// entries share that index in the queue.
		renderQueue.add(new RenderEntry(refelement.getIndex(), elementProcessor, attributeSet, coord));
	}
}
