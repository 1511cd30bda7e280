package CysaRen;

/**
 * A 2D affine transform, stored as the top two rows of a 3x3 matrix.
 */
public class Matrix {
	private final float[] m;

	/** The identity transform. */
	public Matrix() {
		this(new float[] { 1, 0, 0, 0, 1, 0 });
	}

	/** @param m the six values a, c, e, b, d, f by rows. */
	public Matrix(float[] m) {
		this.m = m;
	}

	/** The transform that applies {@code second} first and then {@code first}. */
	public Matrix(Matrix first, Matrix second) {
		float[] a = first.m;
		float[] b = second.m;
		m = new float[] {
				a[0] * b[0] + a[1] * b[3], a[0] * b[1] + a[1] * b[4], a[0] * b[2] + a[1] * b[5] + a[2],
				a[3] * b[0] + a[4] * b[3], a[3] * b[1] + a[4] * b[4], a[3] * b[2] + a[4] * b[5] + a[5] };
	}

	public Matrix multiply(Matrix other) {
		return new Matrix(this, other);
	}

	/**
	 * Transforms {@code count} points (x, y pairs) of {@code src} into {@code dst}; both may be the same array.
	 */
	public void mapPoints(float[] src, int srcOff, float[] dst, int dstOff, int count) {
		for (int i = 0; i < count * 2; i += 2) {
			float x = src[srcOff + i];
			float y = src[srcOff + i + 1];
			dst[dstOff + i] = m[0] * x + m[1] * y + m[2];
			dst[dstOff + i + 1] = m[3] * x + m[4] * y + m[5];
		}
	}
}
