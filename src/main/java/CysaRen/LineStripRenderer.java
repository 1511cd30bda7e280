package CysaRen;

/**
 * Draws line strips for the toolkit's shape drawing.
 */
public interface LineStripRenderer {
	void beginLineStrip();

	void vertex(float x, float y);

	void color(float red, float green, float blue, float alpha);

	void end();

	void setLineWidth(float width);

	void setSmooth(boolean smooth);

	void setDashed(boolean dashed);

	/** @return whether this renderer can be used with the current GL. */
	boolean isSupported();
}
