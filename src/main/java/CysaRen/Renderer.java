package CysaRen;

/**
 * A surface the 2D toolkit draws on (an image, through a pbuffer): figures filled and outlined in a colour.
 * Drawing makes the surface current; the surface that was current before is finished first.
 */
public abstract class Renderer {
	/** The surface GL draws on now, or null. */
	private static Renderer drawing;

	private final GlApi gl = ServiceRegistry.getSessionProvider();
	private final LineStripRenderer lines = new OpenGlRenderState();
	protected int width;
	protected int height;
	private TextureRegistry color = TextureRegistry.instance;
	private float lineWidth = 1.0F;

	public Renderer(int width, int height) {
		this.width = width;
		this.height = height;
	}

	/** Takes what was drawn while this surface was current (e.g. into its image) and gives GL back. */
	protected abstract void captureFrame();

	/** Makes this surface the one GL draws on. */
	protected abstract void reclaimBuffer();

	private void begin() {
		if (drawing != this) {
			if (drawing != null) {
				drawing.captureFrame();
			}
			drawing = this;
			this.reclaimBuffer();
		}
	}

	/** Ends drawing on this surface, so that what was drawn shows in its image. */
	public void finishFrame() {
		if (drawing == this) {
			drawing = null;
			this.captureFrame();
		}
	}

	/** Frees the surface; drawing on it ends. */
	public void release() {
		this.finishFrame();
	}

	public void setColor(TextureRegistry color) {
		this.color = color;
	}

	public void setLineWidth(float width) {
		this.lineWidth = width;
	}

	public void resetLineWidth() {
		this.lineWidth = 1.0F;
	}

	/** Turns smoothed (anti-aliased) outlines on or off. */
	public void setActive(boolean smooth) {
		this.begin();
		this.lines.setSmooth(smooth);
	}

	/** Fills the figure in the colour. */
	public void setShape(ElementProcessorResult shape) {
		this.begin();
		float[] points = shape.getPoints();
		// 3553 = GL_TEXTURE_2D, 9 = GL_POLYGON
		this.gl.disable(3553);
		this.color.invalidate();
		this.gl.beginPrimitive(9);
		for (int i = 0; i + 1 < points.length; i += 2) {
			this.gl.vertex2f(points[i], points[i + 1]);
		}
		this.gl.endPrimitive();
		this.gl.enable(3553);
	}

	/** Outlines the figure in the colour, the line as wide as set. */
	public void draw(ElementProcessorResult shape) {
		this.begin();
		float[] points = shape.getPoints();
		this.gl.disable(3553);
		this.lines.setLineWidth(this.lineWidth);
		this.lines.color(this.color.r, this.color.g, this.color.b, this.color.a);
		this.lines.beginLineStrip();
		for (int i = 0; i + 1 < points.length; i += 2) {
			this.lines.vertex(points[i], points[i + 1]);
		}
		if (points.length >= 2) {
			this.lines.vertex(points[0], points[1]);
		}
		this.lines.end();
		this.gl.enable(3553);
	}
}
