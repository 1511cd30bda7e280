package CysaRen;

/**
 * A panel of the client's own in-game GUI (the click GUI's panels and their buttons and fields): a {@link Widget}
 * that is told by its child buttons when one is pressed ({@link #onAction}).
 */
public class GuiComponent extends Widget {
    protected final GameClient client;

    public GuiComponent(GameClient client) {
        super(client);
        this.client = client;
    }

    public GuiComponent(GameClient client, String label, int x, int y, int width, int height) {
        super(client, label, x, y, width, height);
        this.client = client;
    }

    /** Told by a child button that it was pressed. */
    public void onAction(int id, GuiComponent source) {
    }
}
