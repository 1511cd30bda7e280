package CysaRen;

import org.lwjgl.input.Mouse;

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

    /** Height of the window in scaled (GUI) pixels. */
    public int getHeight() {
        return new ScaledResolution(this.client, this.client.displayWidth, this.client.displayHeight).getScaledHeight();
    }

    /** How many window pixels one scaled pixel takes. */
    public int getScaleFactor() {
        return new ScaledResolution(this.client, this.client.displayWidth, this.client.displayHeight).getScaleFactor();
    }

    /* The mouse as the panels see it and the panel being dragged by its title bar. */

    /** Mouse position in scaled pixels (top left is 0, 0), as of the last {@link #updateMouse()}. */
    public int mouseX;
    public int mouseY;
    private Widget dragged;

    /** Reads the mouse position into mouseX / mouseY in scaled pixels. */
    public void updateMouse() {
        int width = this.getWidth();
        int height = this.getHeight();
        this.mouseX = Mouse.getX() * width / this.client.displayWidth;
        this.mouseY = height - Mouse.getY() * height / this.client.displayHeight - 1;
    }

    /** Whether the mouse button is held; no button is while there is no mouse (no window yet). */
    public boolean isButtonDown(int button) {
        return Mouse.isCreated() && Mouse.isButtonDown(button);
    }

    public Widget getDragged() {
        return this.dragged;
    }

    public void setDragged(Widget dragged) {
        this.dragged = dragged;
    }
}
