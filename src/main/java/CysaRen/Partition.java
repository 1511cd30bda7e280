package CysaRen;

import java.util.List;

/**
 * The free space of a tile map, covered by linked rectangles.
 */
public class Partition {
	private final List<Rect> rects;

	public Partition(List<Rect> rects) {
		this.rects = rects;
	}

	public List<Rect> getRects() {
		return rects;
	}
}
