package CysaRen;

import app.bean.NodeList2;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * One node of a config tree read by {@link TreeParser}: its name, attributes, text and child nodes.
 */
public class ConfigNode {
	private final Element element;
	private NodeList2 children;

	ConfigNode(Element element) {
		this.element = element;
	}

	public String getName() {
		return element.getTagName();
	}

	public String[] getAttributeNames() {
		NamedNodeMap map = element.getAttributes();
		String[] names = new String[map.getLength()];
		for (int i = 0; i < names.length; i++) {
			names[i] = map.item(i).getNodeName();
		}
		return names;
	}

	public String getAttribute(String name) {
		return element.getAttribute(name);
	}

	/**
	 * @return the text directly inside this node, not that of its children.
	 */
	public String getText() {
		StringBuilder text = new StringBuilder();
		NodeList list = element.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
				text.append(node.getNodeValue());
			}
		}
		return text.toString();
	}

	public NodeList2 getChildren() {
		if (children == null) {
			children = new NodeList2();
			NodeList list = element.getChildNodes();
			for (int i = 0; i < list.getLength(); i++) {
				if (list.item(i) instanceof Element) {
					children.addNode(new ConfigNode((Element) list.item(i)));
				}
			}
		}
		return children;
	}
}
