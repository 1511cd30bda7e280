package CysaRen;

/**
 * The in-game overlay: holds the chat panel, the debug text and the achievement pop-up, and counts the ticks the chat
 * stamps its lines with (lines fade by their age in these ticks).
 */
public class IngameOverlay {
    private final GameClient client;
    private final ChatPanel chatPanel;
    private final AchievementOverlay achievementOverlay;
    /** Made once the window (and with it the font) is open. */
    private DebugOverlay debugOverlay;
    private int updateCounter;

    public IngameOverlay(GameClient client) {
        this.client = client;
        this.chatPanel = new ChatPanel(client);
        this.achievementOverlay = new AchievementOverlay(client);
    }

    public void tick() {
        ++this.updateCounter;
    }

    /** Draws over the world on show: the debug text while the options show it (F3), then the achievement pop-up. */
    public void render(ScaledResolution resolution) {
        if (this.client.settings.showDebugInfo) {
            this.getDebugOverlay().render(resolution);
        }
        this.achievementOverlay.render();
    }

    public ChatPanel getChatPanel() {
        return this.chatPanel;
    }

    public AchievementOverlay getAchievementOverlay() {
        return this.achievementOverlay;
    }

    public DebugOverlay getDebugOverlay() {
        if (this.debugOverlay == null) {
            this.debugOverlay = new DebugOverlay(this.client);
        }
        return this.debugOverlay;
    }

    public int getUpdateCounter() {
        return this.updateCounter;
    }
}
