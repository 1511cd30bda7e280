package CysaRen;

/**
 * Base of the click GUI's list panels (key bindings, item and name lists) and of the rows and buttons inside them
 * ({@link ListEntry}): a {@link GuiComponent} with the 2D drawing and hit tests they share.
 */
public class BaseScreen extends GuiComponent {
    public BaseScreen(GameClient client) {
        super(client);
    }

    /** Fills a box of the given size whose top left corner is at x, y. */
    public void drawRect(int width, int height, int x, int y, int color) {
        this.client.renderer.fillRect(x, y, x + width, y + height, color);
    }

    public void drawString(String text, int x, int y) {
        this.client.renderer.drawString(text, x, y);
    }

    public int getStringWidth(String text) {
        return this.client.renderer.getStringWidth(text);
    }

    /** Whether the mouse is inside the box of the given size whose top left corner is at x, y (edges included). */
    public boolean isMouseOver(int mouseX, int mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseY >= y && mouseX <= x + width && mouseY <= y + height;
    }
}
