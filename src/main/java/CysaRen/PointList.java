package CysaRen;

import java.util.ArrayList;

/**
 * Points read from a figure's point list, in order.
 */
public class PointList {
	private final ArrayList<float[]> points = new ArrayList<float[]>();

	public void add(float x, float y) {
		points.add(new float[] { x, y });
	}

	public float[] get(int index) {
		return points.get(index);
	}
}
