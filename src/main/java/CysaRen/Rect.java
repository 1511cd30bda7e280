package CysaRen;

import java.util.ArrayList;
import java.util.List;

/**
 * A free rectangle of a tile map, with the rectangles that touch it.
 */
public class Rect {
	private final float x;
	private final float y;
	private final float width;
	private final float height;
	private final List<Rect> neighbours = new ArrayList<Rect>();

	public Rect(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/**
	 * @return whether the two share a whole side, so that together they form a rectangle.
	 */
	public boolean canMerge(Rect other) {
		if (y == other.y && height == other.height) {
			return x + width == other.x || other.x + other.width == x;
		}
		if (x == other.x && width == other.width) {
			return y + height == other.y || other.y + other.height == y;
		}
		return false;
	}

	public Rect merge(Rect other) {
		float minX = Math.min(x, other.x);
		float minY = Math.min(y, other.y);
		return new Rect(minX, minY, Math.max(x + width, other.x + other.width) - minX,
				Math.max(y + height, other.y + other.height) - minY);
	}

	/**
	 * @return whether the two touch along part of a side.
	 */
	public boolean isNeighbour(Rect other) {
		if (x + width == other.x || other.x + other.width == x) {
			return y < other.y + other.height && other.y < y + height;
		}
		if (y + height == other.y || other.y + other.height == y) {
			return x < other.x + other.width && other.x < x + width;
		}
		return false;
	}

	public void link(Rect other) {
		neighbours.add(other);
	}

	public List<Rect> getNeighbours() {
		return neighbours;
	}
}
