package CysaRen;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * A font as its glyphs are drawn: the AWT font, the room left around each glyph and the effects
 * ({@link ImageRenderer}s) that draw a glyph, in order.
 */
public class RenderHints {
	private final Font font;
	private final int ascent;
	private final int descent;
	private final int topPadding;
	private final int leftPadding;
	private final int bottomPadding;
	private final int rightPadding;
	private final List renderers = new ArrayList();

	public RenderHints(Font font, int topPadding, int leftPadding, int bottomPadding, int rightPadding) {
		this.font = font;
		this.topPadding = topPadding;
		this.leftPadding = leftPadding;
		this.bottomPadding = bottomPadding;
		this.rightPadding = rightPadding;
		FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics().getFontMetrics(font);
		this.ascent = metrics.getAscent();
		this.descent = metrics.getDescent();
	}

	public Font getFont() {
		return font;
	}

	public int getAscent() {
		return ascent;
	}

	public int getDescent() {
		return descent;
	}

	public int getTopPadding() {
		return topPadding;
	}

	public int getLeftPadding() {
		return leftPadding;
	}

	public int getBottomPadding() {
		return bottomPadding;
	}

	public int getRightPadding() {
		return rightPadding;
	}

	/** The effects that draw each glyph, in order; add effects to it. */
	public List getRenderers() {
		return renderers;
	}
}
