/*
 * Packs rectangles, sized by a ChunkSortKey's scaled width and height, into a fixed area by
 * recursive subdivision. Each node either holds one item that fills it exactly or, on its first
 * smaller insert, splits into a child sized to that item plus one or two children covering the
 * leftover space. Inserts try children in order, so later items fall into the leftover areas.
 * collect then gathers the filled nodes, whose x and y give each item's placement.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;

public class QuadTreeNode {
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private List children;
	private ChunkSortKey item;
	
	public QuadTreeNode(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public ChunkSortKey getItem() {
		return this.item;
	}
	
	public int getX() {
		return this.x;
	}
	
	public int getY() {
		return this.y;
	}
	
	/**
	 * Fails if this node is occupied or too small. The split layout is fixed by the first item
	 * that needs it, and later inserts reuse those children.
	 */
	public boolean insert(ChunkSortKey item) {
		if (this.item != null) {
			return false;
		} else {
			int itemWidth = item.getScaledWidth();
			int itemHeight = item.getScaledHeight();
			if (itemWidth > this.width || itemHeight > this.height) {
				return false;
			}
			
			if (itemWidth == this.width && itemHeight == this.height) {
				this.item = item;
				return true;
			}
			
			if (this.children == null) {
				this.children = Lists.newArrayListWithCapacity(1);
				// This child matches the item exactly, so the recursive insert below takes the
				// exact-fit branch and fills it first.
				this.children.add(new QuadTreeNode(this.x, this.y, itemWidth, itemHeight));
				// Split the space left beside and below the item into further nodes
				int deltaW = this.width - itemWidth;
				int deltaH = this.height - itemHeight;
				// Picks which leftover strip spans the full side. For a 16x8 node and a 4x4 item:
				// deltaW 12 and deltaH 4 give tempW 12 and tempH 16, so the else branch makes a
				// 12x4 strip to the right and a 16x4 strip below.
				if (deltaW > 0 && deltaH > 0) {
					int tempW = Math.max(this.height, deltaW);
					int tempH = Math.max(this.width, deltaH);
					if (tempW >= tempH) {
						this.children.add(new QuadTreeNode(this.x, this.y + itemHeight, itemWidth, deltaH));
						this.children.add(new QuadTreeNode(this.x + itemWidth, this.y, deltaW, this.height));
					} else {
						this.children.add(new QuadTreeNode(this.x + itemWidth, this.y, deltaW, itemHeight));
						this.children.add(new QuadTreeNode(this.x, this.y + itemHeight, this.width, deltaH));
					}
				} else if (deltaW == 0) {
					this.children.add(new QuadTreeNode(this.x, this.y + itemHeight, itemWidth, deltaH));
				} else if (deltaH == 0) {
					this.children.add(new QuadTreeNode(this.x + itemWidth, this.y, deltaW, itemHeight));
				}
			}
			
			for (Object child : this.children) {
				QuadTreeNode quadTreeNode = (QuadTreeNode) child;
				if (quadTreeNode.insert(item)) {
					return true;
				}
			}
			
			return false;
		}
	}
	
	/**
	 * Appends depth-first, in child order, and does not descend below a node that holds an item.
	 */
	public void collect(List list) {
		if (this.item != null) {
			list.add(this);
		} else if (this.children != null) {
			for (Object child : this.children) {
				QuadTreeNode quadTreeNode = (QuadTreeNode) child;
				quadTreeNode.collect(list);
			}
		}
		
	}
	
	@Override
	public String toString() {
		return "".concat(String.valueOf(this.x)).concat("").concat(String.valueOf(this.y)).concat("").concat(String.valueOf(this.width)).concat("").concat(String.valueOf(this.height)).concat("").concat(String.valueOf(this.item)).concat("").concat(String.valueOf(this.children)).concat("}");
	}
}
