/*
 * A settings screen with four buttons: one cycles a key through four label strings, one toggles a
 * flag, one returns to the parent screen and one starts the action. The start button closes the
 * screen, passes the chosen key (through DifficultyMode.getByName) and the flag to the local
 * server's openToLan, and prints the outcome to the chat panel. Button captions are rebuilt from
 * currentKey and enabled by updateLabels after every change.
 */
package CysaRen;

public class SettingsScreen extends GuiScreen {

    private final GuiScreen parent;
    private ButtonWidget toggleButton, applyButton;
    /**
     * Starts on the last step of the cycle, so the first toggle press moves it to labels[7].
     */
    private String currentKey = labels[12];
    private boolean enabled;

    public SettingsScreen(GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        buttons.clear();

        buttons.add(new ButtonWidget(101, width / 2 - 155, height - 28, 150, 20, I18n.format(labels[14])));
        buttons.add(new ButtonWidget(102, width / 2 + 5, height - 28, 150, 20, I18n.format(labels[13])));
        buttons.add(this.toggleButton = new ButtonWidget(104, width / 2 - 155, 100, 150, 20, I18n.format(labels[3])));
        buttons.add(this.applyButton = new ButtonWidget(103, width / 2 + 5, 100, 150, 20, I18n.format(labels[0])));

        // currentKey and enabled outlive initGui, so the freshly made buttons need their captions
        // rebuilt; this call must follow the assignments above because updateLabels dereferences
        // both buttons.
        updateLabels();
    }

    private void updateLabels() {
        // The key is shown through a translation looked up under the prefix labels[2] joined with
        // currentKey.
        this.toggleButton.label = new StringBuilder(I18n.format(labels[3])).append(" ").append(I18n.format(labels[2] + currentKey)).toString();
        this.applyButton.label = new StringBuilder(I18n.format(labels[0])).append(" ").toString();
        if (this.enabled) {
            this.applyButton.label = new StringBuilder(this.applyButton.label).append(I18n.format(labels[1])).toString();
        } else {
            this.applyButton.label = new StringBuilder(this.applyButton.label).append(I18n.format(labels[4])).toString();
        }
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.buttonId == 102) {
            game.displayGuiScreen(parent);
        } else if (button.buttonId == 104) {
            // cycle through the available keys
            if (currentKey.equals(labels[7])) {
                currentKey = labels[10];
            } else if (currentKey.equals(labels[10])) {
                currentKey = labels[9];
            } else if (currentKey.equals(labels[9])) {
                currentKey = labels[12];
            } else {
                currentKey = labels[7];
            }

            updateLabels();
        } else if (button.buttonId == 103) {
            enabled = !enabled;

            updateLabels();
        } else if (button.buttonId == 101) {
            // The screen is closed before the server call, so the chat message appears over the
            // game.
            game.displayGuiScreen((GuiScreen) null);

            String message = game.getLocalServer().openToLan(DifficultyMode.getByName(currentKey), this.enabled);
            // A null result takes the other branch, which prints the fixed text labels[8].
            if (message != null) {
                game.ingameOverlay.getChatPanel().printChatMessage(new ChatMessage(labels[11], message));
            } else {
                game.ingameOverlay.getChatPanel().printChatMessage(new ChatComponentText(labels[8]));
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();

        drawCenteredString(fontRenderer,
                I18n.format(labels[6]),
                width / 2,
                50,
                16777215);
        // Drawn at y 82, between the title at 50 and the button row at 100.
        drawCenteredString(fontRenderer,
                I18n.format(labels[5]),
                width / 2,
                82,
                16777215);

        // Calling super after the text draws the buttons over it.
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    private static final String[] labels;

    // each label is stored XOR-encoded with a five-value repeating key
    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        labels = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            char[] chars = encoded[i].toCharArray();
            for (int p = 0; p < chars.length; p++) {
                int ob;
                // Position p uses key index p % 5, so p = 7 uses case 2, value 105.
                switch (p % 5) {
                    case 0: ob = 92; break;
                    case 1: ob = 25; break;
                    case 2: ob = 105; break;
                    case 3: ob = 42; break;
                    default: ob = 58; break;
                }
                chars[p] = (char) (chars[p] ^ ob);
            }
            // Applying the same XOR again would give back the stored text.
            labels[i] = new String(chars).intern();
        }
    }
}
