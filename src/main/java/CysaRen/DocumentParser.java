package CysaRen;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Reads an XML diagram into a {@link CommandQueue}: each element goes to the first loader that can load it.
 */
public class DocumentParser {
	private static final ArrayList<ElementLoader> loaders = new ArrayList<ElementLoader>();

	static {
		loaders.add(new BoxXmlParser());
		loaders.add(new BoxNodeParser());
		loaders.add(new GradientParser());
		loaders.add(new ElementHandler());
		loaders.add(new GroupElementHandler());
	}

	private final CommandQueue queue = new CommandQueue(new HashMap(), new HashMap());

	public static CommandQueue load(InputStream in) throws ParseException2 {
		Element root;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			// outside DTDs and entities are not fetched
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			root = factory.newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception e) {
			throw new ParseException2("", "Unable to read the diagram", e);
		}
		DocumentParser parser = new DocumentParser();
		parser.register(root, new Matrix());
		return parser.queue;
	}

	/**
	 * Loads the child elements of the given element, placed by the given transform.
	 */
	public void register(Element element, Matrix transform) throws ParseException2 {
		NodeList children = element.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (!(child instanceof Element)) {
				continue;
			}
			for (ElementLoader loader : loaders) {
				if (loader.canLoad((Element) child)) {
					loader.load(this, (Element) child, queue, transform);
					break;
				}
			}
		}
	}
}
