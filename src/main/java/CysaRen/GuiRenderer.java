package CysaRen;

/**
 * The 2D drawing the client's own panels use (they know it as the client's renderer): filled rectangles and
 * white shadowed text in the scaled coordinates of the window.
 */
public class GuiRenderer {
    private final GameClient client;

    public GuiRenderer(GameClient client) {
        this.client = client;
    }

    /** Fills the rectangle between the two corners with an ARGB colour. */
    public void fillRect(int left, int top, int right, int bottom, int color) {
        DrawHelper.drawRect(left, top, right, bottom, color);
    }

    public void drawString(String text, int x, int y) {
        this.client.fontRenderer.drawStringWithShadow(text, (float) x, (float) y, -1);
    }

    public int getStringWidth(String text) {
        return this.client.fontRenderer.getStringWidth(text);
    }

    /** The text cut to what fits in the width. */
    public String wrapText(String text, int width) {
        return this.client.fontRenderer.trimStringToWidth(text, width);
    }

    /** Width of the window in scaled (GUI) pixels. */
    public int getWidth() {
        return new ScaledResolution(this.client, this.client.displayWidth, this.client.displayHeight).getScaledWidth();
    }
}
