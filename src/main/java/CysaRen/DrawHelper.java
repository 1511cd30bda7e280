package CysaRen;

import org.lwjgl.opengl.GL11;

/**
 * What every screen, button and overlay draws with: filled and shaded rectangles, text and parts of the bound
 * texture, at the current depth.
 */
public class DrawHelper {
    /** The tile the menus lay behind their lists and under the screens without a world. */
    public static final NamespacedId iconTexture = new NamespacedId("gui/menu_background.png");
    protected float zLevel;

    /** Fills the rectangle between the two corners, in either order, with an ARGB colour. */
    public static void drawRect(int left, int top, int right, int bottom, int color) {
        if (left < right) {
            int swap = left;
            left = right;
            right = swap;
        }
        if (top < bottom) {
            int swap = top;
            top = bottom;
            bottom = swap;
        }
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f((color >> 16 & 255) / 255.0F, (color >> 8 & 255) / 255.0F, (color & 255) / 255.0F, (color >> 24 & 255) / 255.0F);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glVertex3f(left, bottom, 0.0F);
        GL11.glVertex3f(right, bottom, 0.0F);
        GL11.glVertex3f(right, top, 0.0F);
        GL11.glVertex3f(left, top, 0.0F);
        GL11.glEnd();
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    /** A one pixel high line from startX to endX (both included) at y. */
    protected void drawHorizontalLine(int startX, int endX, int y, int color) {
        drawRect(Math.min(startX, endX), y, Math.max(startX, endX) + 1, y + 1, color);
    }

    /** A one pixel wide line at x between startY and endY (both left out). */
    protected void drawVerticalLine(int x, int startY, int endY, int color) {
        drawRect(x, Math.min(startY, endY) + 1, x + 1, Math.max(startY, endY), color);
    }

    /** Fills the rectangle shading from the top colour down to the bottom one. */
    protected void drawGradientRect(int left, int top, int right, int bottom, int startColor, int endColor) {
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glShadeModel(GL11.GL_SMOOTH);
        GL11.glBegin(GL11.GL_QUADS);
        color(startColor);
        GL11.glVertex3f(right, top, this.zLevel);
        GL11.glVertex3f(left, top, this.zLevel);
        color(endColor);
        GL11.glVertex3f(left, bottom, this.zLevel);
        GL11.glVertex3f(right, bottom, this.zLevel);
        GL11.glEnd();
        GL11.glShadeModel(GL11.GL_FLAT);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
    }

    private static void color(int argb) {
        GL11.glColor4f((argb >> 16 & 255) / 255.0F, (argb >> 8 & 255) / 255.0F, (argb & 255) / 255.0F, (argb >> 24 & 255) / 255.0F);
    }

    public void drawCenteredString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.drawStringWithShadow(text, (float) (x - fontRenderer.getStringWidth(text) / 2), (float) y, color);
    }

    public void drawString(FontRenderer fontRenderer, String text, int x, int y, int color) {
        fontRenderer.drawStringWithShadow(text, (float) x, (float) y, color);
    }

    /** Draws the part of the bound 256x256 texture at (u, v) of the given size at (x, y). */
    public void drawTexturedModalRect(int x, int y, int u, int v, int width, int height) {
        float f = 0.00390625F;
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * f, (v + height) * f);
        GL11.glVertex3f(x, y + height, this.zLevel);
        GL11.glTexCoord2f((u + width) * f, (v + height) * f);
        GL11.glVertex3f(x + width, y + height, this.zLevel);
        GL11.glTexCoord2f((u + width) * f, v * f);
        GL11.glVertex3f(x + width, y, this.zLevel);
        GL11.glTexCoord2f(u * f, v * f);
        GL11.glVertex3f(x, y, this.zLevel);
        GL11.glEnd();
    }
}
