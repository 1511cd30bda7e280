package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class FontEffectsTest {
	private final RenderHints font = new RenderHints(new Font(Font.SANS_SERIF, Font.BOLD, 40), 4, 4, 8, 8);

	private GlyphInfo glyph(char c) {
		FontRenderContext context = new FontRenderContext(null, true, true);
		GlyphVector vector = font.getFont().createGlyphVector(context, new char[] { c });
		Rectangle bounds = vector.getGlyphPixelBounds(0, context, 0, 0);
		return new GlyphInfo(c, bounds, vector, 0, font);
	}

	private static BufferedImage draw(ImageRenderer effect, GlyphInfo glyph, RenderHints font) {
		BufferedImage image = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		effect.render(image, g, font, glyph);
		g.dispose();
		return image;
	}

	private static int count(BufferedImage image, int rgb) {
		int n = 0;
		for (int y = 0; y < image.getHeight(); y++) {
			for (int x = 0; x < image.getWidth(); x++) {
				int p = image.getRGB(x, y);
				if ((p >>> 24) != 0 && (rgb == -1 || (p & 0xffffff) == rgb)) {
					n++;
				}
			}
		}
		return n;
	}

	@Test
	public void glyphIsMeasuredWithThePadding() {
		GlyphInfo w = glyph('W');
		assertTrue(w.getWidth() > 12 + 12);
		assertEquals(false, w.isMissing());
		assertTrue(new GlyphSegment(font, 'W', new Rectangle(0, 0, 1, 1), font.getFont().createGlyphVector(new FontRenderContext(null, true, true), "W"), 0, font).isMissing());
	}

	@Test
	public void shadowIsDrawnOffsetAndBlurSpreadsIt() {
		GlyphInfo glyph = glyph('W');
		DropShadowEffect shadow = new DropShadowEffect(Color.red, 6, 6, 1f);
		BufferedImage sharp = draw(shadow, glyph, font);
		assertTrue(count(sharp, 0xff0000) > 100);
		font.getRenderers().add(new OutlineStyle(3, Color.blue));
		shadow.setBlurRadius(5);
		assertTrue(count(draw(shadow, glyph, font), -1) > count(sharp, -1));
		font.getRenderers().clear();
	}

	@Test
	public void outlineAndGradientDrawTheGlyph() {
		GlyphInfo glyph = glyph('O');
		assertTrue(count(draw(new OutlineStyle(2, Color.green), glyph, font), 0x00ff00) > 50);
		BufferedImage filled = draw(new GradientGlowEffect(Color.white, Color.black, 1f), glyph, font);
		assertTrue(count(filled, 0xffffff) + count(filled, -1) > 100);
		assertTrue(count(draw(new TuningOptions(), glyph, font), -1) > 50);
	}
}
