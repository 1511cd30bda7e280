package CysaRen;

/**
 * A figure spanned by two points, e.g. a line from (x1, y1) to (x2, y2).
 */
public class FloatRect extends ElementProcessorResult {

	public FloatRect(float x1, float y1, float x2, float y2) {
		super(new float[] { x1, y1, x2, y2 });
	}
}
