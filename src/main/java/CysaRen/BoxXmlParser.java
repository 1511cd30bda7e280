/*
 * Turns a matching XML element into a queued render command. canLoad compares the node name with
 * the first stored name. load joins the parent transform with the element's own and reads four
 * float attributes into a rectangle. It transforms that rectangle, writes the parsed values back
 * into the attribute set, and queues the result as kind 3.
 */
package CysaRen;

import app.config.RenderEntry;

import org.w3c.dom.Element;

/**
 * Parses a rectangle element into a render entry.
 */
public class BoxXmlParser
        implements ElementLoader {

    /**
     * Decoded once at class load; index 0 is matched by canLoad, indexes 1 and 2 name the sx and
     * sy attributes.
     */
    private static final String[] names = { decode(""), decode(""), decode("") };

    // Strings are stored XOR-encoded with a five-value key.
    private static String decode(String s) {
        int[] key = {2, 85, 38, 80, 59};
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            // The key repeats every five chars, so index 6 uses key[1], 85.
            chars[i] = (char) (chars[i] ^ key[i % 5]);
        }
        return new String(chars).intern();
    }

    @Override
    public void load(DocumentParser parser, Element element, CommandQueue queue, Matrix transform)
            throws ParseException2 {

        Matrix elementMatrix = ElementUtils.parseTransform(element);
        Matrix matrix = new Matrix(transform, elementMatrix);

        // A missing attribute reads as an empty string, which parseFloat rejects with
        // NumberFormatException.
        float sx = Float.parseFloat(element.getAttribute(names[1]));
        float sy = Float.parseFloat(element.getAttribute(names[2]));
        float dx = Float.parseFloat(element.getAttribute(""));
        float dy = Float.parseFloat(element.getAttribute(""));

        // Both sizes grow by one, so sx 4 gives 5.
        ElementProcessorResult box = new Rectangle2(dx, dy, sx+1, sy+1).transform(matrix);

        AttributeSet attributes = ElementUtils.getAttributes(element);
        // Values go back as float text, so "4" becomes "4.0".
        attributes.setAttribute(names[1], sx+"");
        attributes.setAttribute(names[2], sy+"");
        attributes.setAttribute("", dx+"");
        attributes.setAttribute("", dy+"");

        queue.add(new RenderEntry(3, box, attributes, matrix));
    }

    @Override
    public boolean canLoad(Element element) {
        return element.getNodeName().equals(names[0]);
    }
}
