package app.bean;

import CysaRen.ConfigNode;

import java.util.ArrayList;
import java.util.Collection;

/**
 * An ordered list of ConfigNode objects.
 */
public class NodeList2 {

	private ArrayList nodes;

	public NodeList2() {
		this.nodes = new ArrayList();
	}

	public void addNode(ConfigNode node) {
		this.nodes.add(node);
	}

	/**
	 * @return the number of nodes in this list.
	 */
	public int size() {
		return this.nodes.size();
	}

	/**
	 * Retrieves a node in this list.
	 */
	public ConfigNode getNode(int index) {
		return (ConfigNode) nodes.get(index);
	}

	public boolean containsNode(ConfigNode node) {
		return this.nodes.contains(node);
	}

	/**
	 * Puts all the nodes in this list into the passed collection.
	 */
	public void copyNodesTo(Collection collection) {
		collection.addAll(nodes);
	}

}
