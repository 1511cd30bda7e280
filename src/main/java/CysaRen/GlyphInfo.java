/*
 * Measures one glyph of a GlyphVector into a padded cell: width, height and top offset in pixels,
 * an outline shifted into that cell, and whether the font can display the character. The texture
 * stays null until setTexture attaches one.
 */
package CysaRen;

import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.GlyphMetrics;
import java.awt.font.GlyphVector;

public class GlyphInfo {
    private int index;
    private short width;
    private short height;
    private short top;
    private boolean missing;
    private Shape outline;
    private RenderContext texture;
    public static int constructedCount = 0;

    public GlyphInfo(int charCode, Rectangle rectangle, GlyphVector vector, int glyphIndex, RenderHints hints) {
        int count = constructedCount;
        this.index = charCode;
        GlyphMetrics metrics = vector.getGlyphMetrics(glyphIndex);
        // Side bearings are clamped to zero or below, so overhangs widen the cell and positive
        // bearings leave it as wide as the bounds. For example, bounds width 10, LSB -2 and RSB 3
        // give w = 10 + 2 - 0 = 12.
        int leftBearing = (int)metrics.getLSB();
        if (leftBearing > 0) {
            leftBearing = 0;
        }
        int rightBearing = (int)metrics.getRSB();
        if (rightBearing > 0) {
            rightBearing = 0;
        }
        int w = rectangle.width - leftBearing - rightBearing;
        int h = rectangle.height;
        // With empty bounds, width, height and top all stay zero.
        if (w > 0 && h > 0) {
            int topPadding = hints.getTopPadding();
            int rightPadding = hints.getRightPadding();
            int bottomPadding = hints.getBottomPadding();
            int leftPadding = hints.getLeftPadding();
            // The cell adds the padding plus one spare pixel; for example, w 12 with padding 1 on
            // each side gives 15.
            this.width = (short)(w + leftPadding + rightPadding + 1);
            this.height = (short)(h + topPadding + bottomPadding + 1);
            // For example, ascent 12, bounds y -10 and top padding 1 give a top of 1.
            this.top = (short)(hints.getAscent() + rectangle.y - topPadding);
        }
        // The outline is shifted so the top-left corner of the bounds lands at (leftPadding,
        // topPadding) inside the cell.
        this.outline = vector.getGlyphOutline(glyphIndex, -rectangle.x + hints.getLeftPadding(), -rectangle.y + hints.getTopPadding());
        this.missing = !hints.getFont().canDisplay((char)charCode);
        // The counter rises only when ControlFlags.countFlag is non-zero, starting from the value
        // read on entry.
        if (ControlFlags.countFlag != 0) {
            constructedCount = count + 1;
        }
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isMissing() {
        return this.missing;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public Shape getOutline() {
        return this.outline;
    }

    public void setOutline(Shape shape) {
        this.outline = shape;
    }

    public RenderContext getTexture() {
        return this.texture;
    }

    public void setTexture(RenderContext value) {
        this.texture = value;
    }

    public int getTop() {
        return this.top;
    }
}
