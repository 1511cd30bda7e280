package CysaRen;

import org.w3c.dom.Element;

/**
 * A fault in a diagram document, naming the element it was found in.
 */
public class ParseException2 extends Exception {

	public ParseException2(String id, String message, Throwable cause) {
		super(message + " (" + id + ")", cause);
	}

	public ParseException2(Element element, String message) {
		super(message + " (" + element.getAttribute("id") + ")");
	}
}
