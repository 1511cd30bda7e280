/*
 * When splitting is allowed, builds one unit rectangle per free cell. Otherwise it quarters the
 * whole map recursively and keeps the pieces canPlace accepts. It then merges pairs until none
 * merge and links the neighbours. The partitioner passes itself to map.isBlocked, and the tile it
 * is probing is readable through getTileX and getTileY during that call.
 */
package CysaRen;

import java.util.ArrayList;

/**
 * Rectangular partition generator for 2D pathfinding grids.
 *
 * Covers the free cells of the grid with axis-aligned rectangles, either one
 * per cell or by recursive subdivision, merges rectangles where possible and
 * then links neighbouring ones.
 */
public class RectPartitioner implements Partitioner {

	/**
	 * The last tile probed by canPlace.
	 */
	private int tileX;
	private int tileY;
	/**
	 * splitRect stops subdividing once both halves would be smaller than this.
	 */
	private float minSize = 0.2f;
	/**
	 * Set on every partition call; while it is true, canPlace accepts any rect without probing.
	 */
	private boolean allowSplit;

	public Partition partition(PathContext map) {
		return partition(map, true);
	}

	public Partition partition(PathContext map, boolean allowSplit) {
		int flag = Entity.sharedCounter;
		this.allowSplit = allowSplit;
		ArrayList<Rect> rects = new ArrayList<Rect>();
		if (allowSplit) {
			// with the control flag set each loop's first bounds check is skipped
			for (int col = 0; (flag != 0 && col == 0) || col < map.getWidth(); ++col) {
				for (int row = 0; (flag != 0 && row == 0) || row < map.getHeight(); ++row) {
					if (map.isBlocked(this, col, row)) continue;
					rects.add(new Rect(col, row, 1.0f, 1.0f));
				}
			}
		}
		if (!allowSplit || flag != 0) {
			this.splitRect(map, new Rect(0.0f, 0.0f, map.getWidth(), map.getHeight()), rects);
		}
		// Each successful tryMerge changes the list, so the scan restarts from the front; the loop
		// ends on the first full pass in which no pair can merge.
		while (this.tryMerge(rects)) { }
		this.mergeAll(rects);
		return new Partition(rects);
	}

	private boolean tryMerge(ArrayList rects) {
		int flag = Entity.sharedCounter;
		for (int index0 = 0; (flag != 0 && index0 == 0) || index0 < rects.size(); ++index0) {
			Rect rect0 = (Rect)rects.get(index0);
			for (int index1 = index0 + 1; (flag != 0 && index1 == index0 + 1) || index1 < rects.size(); ++index1) {
				Rect rect1 = (Rect)rects.get(index1);
				if (!rect0.canMerge(rect1)) continue;
				// Both parts are removed before the merged rect is appended, so the list shrinks
				// by one. Returning at once avoids iterating a list that has just changed.
				rects.remove(rect0);
				rects.remove(rect1);
				rects.add(rect0.merge(rect1));
				return true;
			}
		}
		return false;
	}

	private void mergeAll(ArrayList rects) {
		int flag = Entity.sharedCounter;
		for (int index0 = 0; (flag != 0 && index0 == 0) || index0 < rects.size(); ++index0) {
			Rect rect0 = (Rect)rects.get(index0);
			for (int index1 = index0 + 1; (flag != 0 && index1 == index0 + 1) || index1 < rects.size(); ++index1) {
				Rect rect1 = (Rect)rects.get(index1);
				if (!rect0.isNeighbour(rect1)) continue;
				// Links are added in both directions so each rect knows the other as a neighbour.
				rect0.link(rect1);
				rect1.link(rect0);
			}
		}
	}

	public boolean canPlace(PathContext map, Rect rect) {
		int flag = Entity.sharedCounter;
		try {
			if (this.allowSplit) {
				return true;
			}
		} catch (FormattedArgumentException exception) {
			throw exception;
		}
		float dx = 0.0f;
		boolean clampedX = false;
		boolean checkX = flag == 0;
		// Samples the rect at steps of 0.1 from its corner while the offset stays below the width
		// or height. For example, a rect at x = 3 with width 2 probes tiles 3 and 4. With a
		// nonzero flag the first check in each axis is skipped. Any blocked sample rejects the
		// whole rect.
		while (true) {
			if ((checkX ? (!(dx < rect.getWidth())) : false)) {
				return true;
			}
			float dy = 0.0f;
			boolean clampedY = false;
			boolean checkY = flag == 0;
			while (true) {
				if ((checkY ? (!(dy < rect.getHeight())) : false)) {
					dx += 0.1f;
					if (dx > rect.getWidth() && !clampedX) {
						dx = rect.getWidth();
						clampedX = true;
					}
					break;
				}
				// Casting to int truncates, which for non-negative coordinates picks the cell the
				// sample falls in.
				this.tileX = (int)((float)rect.getX() + dx);
				this.tileY = (int)((float)rect.getY() + dy);
				if (map.isBlocked(this, this.tileX, this.tileY)) {
					return false;
				}
				if ((dy += 0.1f) > rect.getHeight() && !clampedY) {
					dy = rect.getHeight();
					clampedY = true;
				}
				checkY = true;
			}
			checkX = true;
		}
	}

	private void splitRect(PathContext map, Rect rect, ArrayList rects) {
		try {
			if (this.canPlace(map, rect)) {
				rects.add(rect);
				return;
			}
		} catch (FormattedArgumentException exception) {
			throw exception;
		}
		float halfWidth = rect.getWidth() / 2.0f;
		float halfHeight = rect.getHeight() / 2.0f;
		// Only when both halves fall under minSize does the recursion stop. An unplaceable rect
		// that small is dropped, so its area stays uncovered.
		if (halfWidth < this.minSize && halfHeight < this.minSize) {
			return;
		}
		// Recurses into the four quadrants, each half the width and half the height.
		this.splitRect(map, new Rect(rect.getX(), rect.getY(), halfWidth, halfHeight), rects);
		this.splitRect(map, new Rect(rect.getX(), rect.getY() + halfHeight, halfWidth, halfHeight), rects);
		this.splitRect(map, new Rect(rect.getX() + halfWidth, rect.getY(), halfWidth, halfHeight), rects);
		this.splitRect(map, new Rect(rect.getX() + halfWidth, rect.getY() + halfHeight, halfWidth, halfHeight), rects);
		if (Entity.sharedCounter != 0) {
			rects.add(rect);
		}
	}

	@Override
	public PathNode getNode() {
		return null;
	}

	@Override
	public int getTileX() {
		return this.tileX;
	}

	@Override
	public int getTileY() {
		return this.tileY;
	}

	@Override
	public int getDistance() {
		return 0;
	}
}
