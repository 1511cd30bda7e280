package CysaRen;

/**
 * An editable copy of a figure: its points can be taken from or given to another figure, scaled and shifted.
 */
public class ShapeAdapter extends ElementProcessorResult {

	public ShapeAdapter(ElementProcessorResult shape) {
		super(shape.getPoints().clone());
	}

	public void copyFrom(ElementProcessorResult shape) {
		points = shape.getPoints().clone();
	}

	public void copyTo(ElementProcessorResult shape) {
		shape.points = points.clone();
	}

	public void scale(float factor) {
		for (int i = 0; i < points.length; i++) {
			points[i] *= factor;
		}
	}

	public void shift(float offset) {
		for (int i = 0; i < points.length; i++) {
			points[i] += offset;
		}
	}
}
