package CysaRen;

import app.bean.ConfigException;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

/**
 * Reads an XML stream into a tree of {@link ConfigNode}s.
 */
public class TreeParser {

	/**
	 * @param name the name of the source, used in the error message.
	 * @return the root node of the tree.
	 */
	public ConfigNode parse(String name, InputStream in) throws ConfigException {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in);
			return new ConfigNode(doc.getDocumentElement());
		} catch (Exception e) {
			throw new ConfigException("Failed to parse document: " + name, e);
		}
	}
}
