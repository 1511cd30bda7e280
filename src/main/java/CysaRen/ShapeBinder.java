package CysaRen;

/**
 * Fills a figure with a texture, each point of the figure taking the texture coordinate a mapper gives it.
 */
public class ShapeBinder {

	public static void bind(ElementProcessorResult shape, RenderContext texture, Mapper mapper) {
		GlApi gl = ServiceRegistry.getSessionProvider();
		float[] points = shape.getPoints();
		GlTextures.enable();
		texture.getResource().restore();
		// 9 = GL_POLYGON
		gl.beginPrimitive(9);
		for (int i = 0; i + 1 < points.length; i += 2) {
			Point2 coord = mapper.map(points[i], points[i + 1]);
			gl.texCoord2f(coord.getX(), coord.getY());
			gl.vertex2f(points[i], points[i + 1]);
		}
		gl.endPrimitive();
	}
}
