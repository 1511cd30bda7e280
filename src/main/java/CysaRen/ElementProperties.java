/*
 * Answers attribute lookups from its own set first and falls back to the wrapped DOM element when
 * that lookup returns null.
 */
package CysaRen;

import org.w3c.dom.Element;

public class ElementProperties extends AttributeSet {
    private Element element;

    public ElementProperties(String name, Element element) {
        super(name);
        this.element = element;
    }

    @Override
    public String getAttribute(String key) {
        String value = super.getAttribute(key);
        if (value == null) {
            // Reached only when the superclass has no value for the key. The element must be
            // non-null here.
            value = this.element.getAttribute(key);
        }

        return value;
    }

    public Element getElement() {
        return this.element;
    }
}
