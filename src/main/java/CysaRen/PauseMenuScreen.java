package CysaRen;

/**
 * A titled screen showing a ServerListWidget with two buttons under it. initGui builds the title,
 * the widget and the buttons, refreshing the broadcaster when it is not live. drawScreen paints
 * the background, the widget entries, the title and then the buttons through super. onGuiClosed
 * stops the broadcaster's chat channel if it is live.
 */
public class PauseMenuScreen extends GuiScreen
{
    /**
     * Screen that button 1 returns to.
     */
    private final GuiScreen parentScreen;
    private String title;
    private ServerListWidget overlay;
    private static final String[] strings;
    
    public PauseMenuScreen(final GuiScreen parent) {
        parentScreen = parent;
    }
    
    @Override
    public void initGui() {
        try {
            title = I18n.translate(PauseMenuScreen.strings[1]);
            overlay = new ServerListWidget(this);
            if (!game.getBroadcaster().isLive()) {
                game.getBroadcaster().refresh();
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        // Two 150-wide buttons with a 10-unit gap centred on width / 2, with their top edge 30
        // units above the bottom.
        buttons.add(new ButtonWidget(1, width / 2 - 155, height - 24 - 6, 150, 20, I18n.translate(PauseMenuScreen.strings[2])));
        buttons.add(new ButtonWidget(2, width / 2 + 5, height - 24 - 6, 150, 20, I18n.translate(PauseMenuScreen.strings[0])));
    }
    
    @Override
    public void onGuiClosed() {
        try {
            if (game.getBroadcaster().isLive()) {
                game.getBroadcaster().getChatChannel().stop();
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
    }
    
    @Override
    protected void buttonPressed(final ButtonWidget button) {
        try {
            if (!button.enabled) {
                return;
            }
            // Button 1 goes back to the parent screen and stops there unless debugMode is set. Any
            // other enabled button, and button 1 in debug mode, clears preferredServer and saves
            // the options.
            if (button.buttonId == 1) {
                game.displayGuiScreen(parentScreen);
                if (Config.debugMode == 0) {
                    return;
                }
            }
            game.settings.preferredServer = "";
            game.settings.saveOptions();
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
    }
    
    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        drawDefaultBackground();
        // The widget is drawn before the title and super.drawScreen, so the title and buttons
        // appear over it.
        overlay.drawEntries(mouseX, mouseY, partialTicks);
        drawCenteredString(fontRenderer, title, width / 2, 20, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
    
    static {
        final String[] decoded = new String[3];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        strings = decoded;
    }
    
    // Strings are stored XOR-encoded with a repeating five-value key.
    private static String decode(final String encoded) {
        // Same scheme as the other decoders, but with this class's own five key values; the result
        // is interned.
        final char[] chars = encoded.toCharArray();
        int index = 0;
        while (index < chars.length) {
            final int key;
            switch (index % 5) {
                case 0: {
                    key = 43;
                    break;
                }
                case 1: {
                    key = 13;
                    break;
                }
                case 2: {
                    key = 76;
                    break;
                }
                case 3: {
                    key = 84;
                    break;
                }
                default: {
                    key = 117;
                    break;
                }
            }
            chars[index] = (char)(chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }
}
