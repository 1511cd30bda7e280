package CysaRen;

public class Rectangle2 extends ElementProcessorResult {

	public Rectangle2(float x, float y, float width, float height) {
		super(new float[] { x, y, x + width, y, x + width, y + height, x, y + height });
	}
}
