package CysaRen;

public class Point2 {
	private final float x;
	private final float y;

	public Point2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float distance(Point2 other) {
		float dx = other.x - x;
		float dy = other.y - y;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}
}
