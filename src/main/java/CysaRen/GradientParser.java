/*
 * Turns a gradient element from a DOM tree into a queued render command. canLoad accepts one node
 * name outright, and accepts a second name unless one namespaced attribute equals a set table
 * entry. load combines the element's own transform with the caller's matrix. It takes start and
 * end coordinates either from four separate attributes or from a point list that must hold exactly
 * two x,y pairs. It maps both points through the combined matrix and queues a RenderEntry built
 * from the mapped points, the element's attributes and that matrix. All node and attribute names
 * come from a static table filled once at class load.
 */
package CysaRen;

import app.config.RenderEntry;

import java.util.StringTokenizer;

import org.w3c.dom.Element;

public class GradientParser implements ElementLoader
{
    private static final String[] attributeNames;
    /**
     * Consumes tokens in x,y pairs, skipping empty x tokens, and returns how many pairs were
     * added; a value that fails to parse becomes a ParseException2 that carries another attribute
     * of the element.
     */
    private static int parsePoints(final PointList points, final Element element, final StringTokenizer tokens) throws ParseException2 {
        int count = 0;
        while (tokens.hasMoreTokens()) {
            final String sx = tokens.nextToken();
            if (sx.equals("")) {
                continue;
            }
            final String sy = tokens.nextToken();
            try {
                // Both numbers are parsed before add runs, so a bad y value leaves the list and
                // the count unchanged.
                points.add(Float.parseFloat(sx), Float.parseFloat(sy));
                ++count;
            }
            catch (NumberFormatException e) {
                throw new ParseException2(element.getAttribute(GradientParser.attributeNames[6]), GradientParser.attributeNames[5], e);
            }
        }
        return count;
    }
    
    @Override
    public void load(final DocumentParser context, final Element element, final CommandQueue queue, final Matrix transform) throws ParseException2 {
        final Matrix gradientTransform = ElementUtils.parseTransform(element);
        // Every point below is mapped through this combined matrix, and the matrix itself goes
        // into the queued entry.
        final Matrix effectiveTransform = new Matrix(transform, gradientTransform);
        float startX1;
        float startY1;
        float endX1;
        float endY1;
        // In this branch the four values are parsed directly, so bad text raises
        // NumberFormatException rather than the ParseException2 that parsePoints throws.
        if (element.getNodeName().equals(GradientParser.attributeNames[1])) {
            startX1 = Float.parseFloat(element.getAttribute(GradientParser.attributeNames[10]));
            endX1 = Float.parseFloat(element.getAttribute(GradientParser.attributeNames[9]));
            startY1 = Float.parseFloat(element.getAttribute(GradientParser.attributeNames[7]));
            endY1 = Float.parseFloat(element.getAttribute(GradientParser.attributeNames[11]));
        }
        else {
            final String points_str = element.getAttribute("");
            final StringTokenizer t = new StringTokenizer(points_str, GradientParser.attributeNames[8]);
            final PointList points = new PointList();
            // Any count other than two, such as one pair or three pairs, makes load return without
            // queuing anything.
            if (parsePoints(points, element, t) != 2) {
                return;
            }
            startX1 = points.get(0)[0];
            startY1 = points.get(0)[1];
            endX1 = points.get(1)[0];
            endY1 = points.get(1)[1];
        }
        // Packing the points as x0,y0,x1,y1 lets a single mapPoints call with count 2 transform
        // both points.
        final float[] pointsSrc = { startX1, startY1, endX1, endY1 };
        final float[] pointsDest = new float[4];
        effectiveTransform.mapPoints(pointsSrc, 0, pointsDest, 0, 2);
        // The mapped start point and the mapped end point become the rect's four arguments, in
        // that order.
        final FloatRect bBox = new FloatRect(pointsDest[0], pointsDest[1], pointsDest[2], pointsDest[3]);
        final AttributeSet atts = ElementUtils.getAttributes(element);
        // The attributes are given the coordinates from before mapping, so the entry carries the
        // raw values along with the matrix that maps them.
        atts.setAttribute(GradientParser.attributeNames[10], "" + startX1);
        atts.setAttribute(GradientParser.attributeNames[9], "" + endX1);
        atts.setAttribute(GradientParser.attributeNames[7], "" + startY1);
        atts.setAttribute(GradientParser.attributeNames[11], "" + endY1);
        final RenderEntry re = new RenderEntry(2, bBox, atts, effectiveTransform);
        queue.add(re);
    }
    
    @Override
    public boolean canLoad(final Element element) {
        // Node names other than the two table entries are rejected.
        if (element.getNodeName().equals(GradientParser.attributeNames[1])) {
            return true;
        }
        if (!element.getNodeName().equals(GradientParser.attributeNames[0])) {
            return false;
        }
        // Calling equals on the table entry means a null attribute value compares false instead of
        // throwing.
        if (GradientParser.attributeNames[2].equals(element.getAttributeNS(GradientParser.attributeNames[3], GradientParser.attributeNames[4]))) {
            return false;
        }
        return true;
    }
    
    // Reverses the character-wise XOR applied to the stored attribute texts.
    private static String decode(final String encoded) {
        final char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 15;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 56;
                    break;
                case 3:
                    key = 48;
                    break;
                default:
                    key = 93;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        // Interning makes equal decoded names share one instance.
        return new String(chars).intern();
    }
    
    static {
        // The indices used elsewhere in the class are positions in this array, so reordering it
        // changes which name each lookup gets.
        attributeNames = new String[] { decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("") };
    }
}
