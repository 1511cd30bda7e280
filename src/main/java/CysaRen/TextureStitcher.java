/*
 * Packs glyph sprites into one atlas texture row by row. Each sprite is drawn onto a shared
 * 256×256 ARGB canvas by the source's renderers, copied row by row into a direct buffer, and
 * uploaded with texSubImage2D at the current cursor. Cursor and row height persist across stitch
 * calls, so each call continues where the last stopped. The iteration direction over the input
 * alternates between calls. The canvas, buffers and GL handle are static and shared by all
 * instances.
 */
package CysaRen;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TextureStitcher {
    private static final GlApi gl;
    public static final int SIZE = 256;
    private static ByteBuffer pixelBuffer;
    private static IntBuffer intBuffer;
    private static BufferedImage canvasImage;
    private static Graphics2D canvasGraphics;
    public static FontRenderContext fontContext;
    private final RenderHints source;
    private final int width;
    private final int height;
    private final RenderContext atlas;
    /**
     * Next free spot in the atlas and the tallest sprite on the current row; rowHeight 0 means
     * nothing has been placed yet.
     */
    private int cursorX;
    private int cursorY;
    private int rowHeight;
    private boolean reverse;
    /**
     * Every sprite placed by any call, in placement order; it grows across calls.
     */
    private final List placed;

    public TextureStitcher(final RenderHints source, final int width, final int height) throws CommandException {
        super();
        this.placed = new ArrayList(32);
        this.source = source;
        this.width = width;
        this.height = height;
        this.atlas = new RenderContext(width, height);
    }

    /**
     * Places sprites from list and removes each one placed, so afterwards the list holds only
     * those that did not fit or came after limit was reached. Returns how many were placed,
     * stopping at the first sprite that does not fit.
     */
    public int stitch(final List list, final int limit) throws CommandException {
        // Without a limit, first check that all sprites still fit; nothing is placed otherwise
        if (this.rowHeight != 0 && limit == -1) {
            int cursorX = this.cursorX;
            int cursorY = this.cursorY;
            int rowHeight = this.rowHeight;
            final Iterator orderedIterator = this.orderedIterator(list);
            while (orderedIterator.hasNext()) {
                final GlyphInfo glyphInfo = (GlyphInfo) orderedIterator.next();
                final int spriteWidth = glyphInfo.getWidth();
                final int spriteHeight = glyphInfo.getHeight();
                // The fit test is strict: with width 256, cursorX 200 and a 56-wide sprite, 256 >=
                // 256, so the sprite moves to the next row.
                if (cursorX + spriteWidth >= this.width) {
                    cursorX = 0;
                    cursorY += rowHeight;
                    rowHeight = spriteHeight;
                } else if (spriteHeight > rowHeight) {
                    rowHeight = spriteHeight;
                }
                if (cursorY + rowHeight >= this.height) {
                    return 0;
                }
                cursorX += spriteWidth;
            }
        }
        // Runs once per call before any upload; afterDraw below runs even when the loop ends
        // through break.
        GlRuntime.reset();
        this.atlas.getResource().restore();
        int placedCount = 0;
        final Iterator iterator = this.orderedIterator(list);
        while (iterator.hasNext()) {
            final GlyphInfo glyphInfo = (GlyphInfo) iterator.next();
            // Clamped to the canvas size, since the canvas and pixel buffer hold at most 256×256
            // pixels.
            final int spriteWidth = Math.min(256, glyphInfo.getWidth());
            final int spriteHeight = Math.min(256, glyphInfo.getHeight());
            if (this.rowHeight == 0) {
                this.rowHeight = spriteHeight;
            } else if (this.cursorX + spriteWidth >= this.width) {
                // Wrapping needs room for the whole new row below the current one; if there is
                // none, the loop stops and the sprite stays in the list.
                if (this.cursorY + this.rowHeight + spriteHeight >= this.height) {
                    break;
                }
                this.cursorX = 0;
                this.cursorY += this.rowHeight;
                this.rowHeight = spriteHeight;
            } else if (spriteHeight > this.rowHeight) {
                if (this.cursorY + spriteHeight >= this.height) {
                    break;
                }
                this.rowHeight = spriteHeight;
            }
            this.renderSprite(glyphInfo, spriteWidth, spriteHeight);
            this.placed.add(glyphInfo);
            this.cursorX += spriteWidth;
            // Removal happens through the iterator, so the one from orderedIterator must support
            // remove.
            iterator.remove();
            if (++placedCount == limit) {
                // Toggled again below, so the direction stays the same after hitting the limit
                this.reverse = !this.reverse;
                break;
            }
        }
        GlRuntime.afterDraw();
        // Flipping on each call alternates forward and backward passes over the remaining sprites.
        this.reverse = !this.reverse;
        return placedCount;
    }

    /**
     * Clears the whole canvas to transparent before the renderers draw, so nothing from the
     * previous sprite remains; only the top-left w×h area is copied.
     */
    private void renderSprite(final GlyphInfo glyphInfo, final int w, final int h) throws CommandException {
        TextureStitcher.canvasGraphics.setComposite(AlphaComposite.Clear);
        TextureStitcher.canvasGraphics.fillRect(0, 0, 256, 256);
        TextureStitcher.canvasGraphics.setComposite(AlphaComposite.SrcOver);
        TextureStitcher.canvasGraphics.setColor(Color.white);
        final Iterator iterator = this.source.getRenderers().iterator();
        while (iterator.hasNext()) {
            ((ImageRenderer) iterator.next()).render(TextureStitcher.canvasImage, TextureStitcher.canvasGraphics, this.source, glyphInfo);
        }
        glyphInfo.setOutline((Shape) null);
        final WritableRaster raster = TextureStitcher.canvasImage.getRaster();
        final int[] array = new int[w];
        // Each row's w packed ARGB ints go into the int view, which shares memory with
        // pixelBuffer. Little-endian order stores 0xAARRGGBB as bytes B, G, R, A, which the BGRA
        // upload expects.
        for (int row = 0; row < h; ++row) {
            raster.getDataElements(0, row, w, 1, array);
            TextureStitcher.intBuffer.put(array);
        }
        // 3553 = GL_TEXTURE_2D, 32993 = GL_BGRA, 5121 = GL_UNSIGNED_BYTE
        TextureStitcher.gl.texSubImage2D(3553, 0, this.cursorX, this.cursorY, w, h, 32993, 5121, TextureStitcher.pixelBuffer);
        // Only the int view's position moved, so pixelBuffer is read from its start; clearing
        // readies the view for the next sprite.
        TextureStitcher.intBuffer.clear();
        // The region recorded for the glyph uses the cursor before stitch advances it.
        glyphInfo.setTexture(this.atlas.getRegion(this.cursorX, this.cursorY, w, h));
    }

    private Iterator orderedIterator(final List list) {
        // When reverse is true the list is walked front to back; otherwise it is walked from the
        // end back to the front.
        if (this.reverse) {
            return list.iterator();
        }
        return new ReverseIterator(this, list.listIterator(list.size()));
    }

    public List getPlaced() {
        return this.placed;
    }

    public RenderContext getAtlas() {
        return this.atlas;
    }

    public static Graphics2D getCanvasGraphics() {
        return TextureStitcher.canvasGraphics;
    }

    static {
        gl = ServiceRegistry.getSessionProvider();
        (TextureStitcher.pixelBuffer = ByteBuffer.allocateDirect(262144)).order(ByteOrder.LITTLE_ENDIAN);
        TextureStitcher.intBuffer = TextureStitcher.pixelBuffer.asIntBuffer();
        TextureStitcher.canvasImage = new BufferedImage(256, 256, BufferedImage.TYPE_INT_ARGB);
        TextureStitcher.canvasGraphics = (Graphics2D)TextureStitcher.canvasImage.getGraphics();
        TextureStitcher.canvasGraphics.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        TextureStitcher.canvasGraphics.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        TextureStitcher.canvasGraphics.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
        TextureStitcher.fontContext = TextureStitcher.canvasGraphics.getFontRenderContext();
    }
}
