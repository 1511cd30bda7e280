/*
 * Callback that draws into a BufferedImage, given its graphics, render hints and glyph data.
 */
package CysaRen;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public interface ImageRenderer {

	void render(BufferedImage destination, Graphics2D graphics2D, RenderHints renderHints, GlyphInfo glyphInfo);
	
}
