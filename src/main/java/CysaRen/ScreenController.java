/*
 * Adapts a player and a chat component to InventoryListener. getCursorStack returns the player,
 * and setCursorStack ignores its argument. selectSlot stores an EntryList that findSlotFor
 * returns, which is null before any selection. getWindow returns the given component, or a new
 * ChatMessage of the fallback text when none was given.
 */
package CysaRen;

public class ScreenController implements InventoryListener {

    private PlayerTracker tracker;
    private Player player;
    private EntryList page;
    private ChatComponent textSource;

    private static final String FALLBACK_TEXT;

    static {
        // Replaces each character with its XOR against a key chosen by position modulo 5;
        // remainder 4 keeps the default key.
        String text = "";

        for (int i = 0; i < text.length(); i++) {
            int key = 103;

            switch (i % 5) {
            case 0:
                key = 55;
                break;
            case 1:
                key = 28;
                break;
            case 2:
                key = 121;
                break;
            case 3:
                key = 73;
                break;
            }

            text = text.substring(0, i) + (char) (text.charAt(i) ^ key) + text.substring(i + 1);
        }

        FALLBACK_TEXT = text.intern();
    }

    public ScreenController(final Player player, final ChatComponent component) {
        this.player = player;
        this.textSource = component;
        // The tracker receives this controller after all fields are set.
        this.tracker = new PlayerTracker(player, this);
    }

    @Override
    public Player getCursorStack() {
        return this.player;
    }

    @Override
    public void setCursorStack(final Player stack) {
    }

    @Override
    public EntryList findSlotFor(final Player stack) {
        return this.page;
    }

    @Override
    public void selectSlot(final EntryList slot) {
        this.page = slot;
    }

    @Override
    public void handleClick(final ClickType click) {
        click.advance();
    }

    @Override
    public void openContainer(final ItemStack stack) {
    }

    @Override
    public ChatComponent getWindow() {
        // A null component yields a new ChatMessage on every call rather than one shared instance.
        return this.textSource == null ? new ChatMessage(FALLBACK_TEXT) : this.textSource;
    }

}
