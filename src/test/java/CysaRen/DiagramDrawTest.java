package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.config.DisplayListRenderer;
import app.config.LinearCurve;
import app.config.RenderEntry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class DiagramDrawTest {

	/** A surface that notes what is drawn on it instead of drawing (no GL here). */
	private static class NotingSurface extends Renderer {
		final List<String> calls = new ArrayList<String>();

		NotingSurface() {
			super(8, 8);
		}

		protected void captureFrame() {
			calls.add("capture");
		}

		protected void reclaimBuffer() {
			calls.add("reclaim");
		}

		public void setColor(TextureRegistry color) {
			calls.add("color " + color.r + " " + color.g + " " + color.b);
		}

		public void setShape(ElementProcessorResult shape) {
			calls.add("fill " + shape.getPoints().length / 2);
		}

		public void setActive(boolean smooth) {
			calls.add("smooth " + smooth);
		}

		public void draw(ElementProcessorResult shape) {
			calls.add("outline " + shape.getPoints().length / 2);
		}
	}

	private static List<String> drawSquare(String fill) {
		AttributeSet style = new AttributeSet("a");
		style.setAttribute("fill", fill);
		// the renderer's own style keys are hidden strings, empty in this copy
		style.setAttribute("", fill);
		CommandQueue diagram = new CommandQueue(new HashMap(), new HashMap());
		diagram.add(new RenderEntry(1, new Rectangle2(0, 0, 2, 2), style, new Matrix()));
		NotingSurface surface = new NotingSurface();
		DisplayListRenderer.compile(surface, diagram);
		return surface.calls;
	}

	@Test
	public void colourFilledFigureIsFilledThenOutlinedSmoothly() {
		assertEquals(Arrays.asList("color 0.0 1.0 " + 0x88 / 255f, "fill 4", "smooth true", "outline 4", "smooth false"), drawSquare("#0f8"));
	}

	@Test
	public void unfilledFigureOrUnknownGradientDrawsNothing() {
		assertTrue(drawSquare("none").isEmpty());
		assertTrue(drawSquare("url(#nowhere)").isEmpty());
	}

	@Test
	public void gradientIsFoundByReferenceAndMapsAlongItsLine() {
		CurveSpec gradient = new CurveSpec(0, 0, 4, new Matrix(), false, null);
		HashMap curves = new HashMap();
		curves.put("g", gradient);
		CommandQueue diagram = new CommandQueue(new HashMap(), curves);
		assertSame(gradient, diagram.findCurve("url(#g)"));
		assertNull(diagram.findCurve(null));
		LinearCurve line = new LinearCurve(null, new Matrix(), gradient);
		assertEquals(0.5f, line.map(3, -2).getX(), 0.0001f);
		assertEquals(0f, line.map(0, 5).getX(), 0f);
		assertEquals(0.99f, line.map(0, -10).getX(), 0f);
	}
}
