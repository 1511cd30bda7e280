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

	/** Whether the colours run out from the centre (radial) rather than along a line. */
	private boolean segmented;
	/** The gradient's colours, drawn stretched along it. */
	private RenderContext texture;

	public CurveSpec(float x, float y, float length, Matrix transform, boolean segmented, RenderContext texture) {
		this(x, y, length, transform);
		this.segmented = segmented;
		this.texture = texture;
	}

	public boolean isSegmented() {
		return segmented;
	}

	public RenderContext getTexture() {
		return texture;
	}
}
