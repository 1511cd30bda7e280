package CysaRen;

/**
 * A gradient of a diagram: its centre, its length (radius) and its own transform.
 */
public class CurveSpec {
	private final float x;
	private final float y;
	private final float length;
	private final Matrix transform;

	public CurveSpec(float x, float y, float length, Matrix transform) {
		this.x = x;
		this.y = y;
		this.length = length;
		this.transform = transform;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getLength() {
		return length;
	}

	public Matrix getTransform() {
		return transform;
	}
}
