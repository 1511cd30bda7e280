package CysaRen;

/**
 * The outline of a figure of a diagram, as a list of points (x, y pairs).
 */
public class ElementProcessorResult {
	protected float[] points;

	public ElementProcessorResult(float[] points) {
		this.points = points;
	}

	public float[] getPoints() {
		return points;
	}

	/**
	 * @return a new figure with the points of this one transformed.
	 */
	public ElementProcessorResult transform(Matrix matrix) {
		float[] result = new float[points.length];
		matrix.mapPoints(points, 0, result, 0, points.length / 2);
		return new ElementProcessorResult(result);
	}
}
