package CysaRen;

/**
 * The in-game overlay: holds the chat panel and counts the ticks the chat stamps its lines with (lines fade by
 * their age in these ticks).
 */
public class IngameOverlay {
    private final ChatPanel chatPanel;
    private int updateCounter;

    public IngameOverlay(GameClient client) {
        this.chatPanel = new ChatPanel(client);
    }

    public void tick() {
        ++this.updateCounter;
    }

    public ChatPanel getChatPanel() {
        return this.chatPanel;
    }

    public int getUpdateCounter() {
        return this.updateCounter;
    }
}
