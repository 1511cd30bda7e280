/*
 * Contract for handlers that report node names, visit a Player and build an NbtCompound from one.
 */
package CysaRen;

public interface NodeVisitor {
	String[] getNodeNames();
	
	void visit(Player node);
	
	NbtCompound createNode(Player node);
}
