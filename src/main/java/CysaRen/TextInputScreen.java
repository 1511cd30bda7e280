/*
 * Screen for editing one stored text value under configKey. initGui places a save button (id 0), a
 * cancel button (id 1) and a focused field seeded with the entry's current title. Typing keeps
 * save enabled only while the trimmed text is non-empty, and Enter presses save. Save writes the
 * trimmed text and then returns to the parent screen, while cancel returns without writing. Key
 * repeat is turned on in initGui and off again when the screen closes.
 */
package CysaRen;

import org.lwjgl.input.Keyboard;

public class TextInputScreen extends GuiScreen {
    private GuiScreen parentScreen;
    private SignTextField inputField;
    private final String configKey;
    /**
     * Translation keys by slot: 0 is the field label, 1 the title, 2 the save button and 3 the
     * cancel button.
     */
    private static final String[] labelKeys;

    static {
        // decode the string table with a repeating five-value XOR key
        String[] encoded = new String[]{"", "", "", ""};
        String[] decoded = new String[4];
        for (int n = 0; n < 4; n++) {
            char[] chars = encoded[n].toCharArray();
            int i = 0;
            while (i < chars.length) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 86;
                        break;
                    case 1:
                        key = 83;
                        break;
                    case 2:
                        key = 121;
                        break;
                    case 3:
                        key = 68;
                        break;
                    default:
                        key = 36;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
                i++;
            }
            decoded[n] = new String(chars).intern();
        }
        labelKeys = decoded;
    }

    public TextInputScreen(GuiScreen parent, String configKey) {
        this.parentScreen = parent;
        this.configKey = configKey;
    }

    @Override
    public void updateScreen() {
        // inputField is only created in initGui, so initGui must run before any update.
        this.inputField.update();
    }

    @Override
    public void initGui() {
        Keyboard.enableRepeatEvents(true);
        // Clearing first stops a repeated initGui from stacking duplicate buttons.
        this.buttons.clear();
        this.buttons.add(new ButtonWidget(0, this.width / 2 - 100, this.height / 4 + 96 + 12, I18n.translate(TextInputScreen.labelKeys[2])));
        this.buttons.add(new ButtonWidget(1, this.width / 2 - 100, this.height / 4 + 120 + 12, I18n.translate(TextInputScreen.labelKeys[3])));
        // Assumes the data store already holds an entry for configKey.
        String currentKey = this.game.getDataStore().getEntry(this.configKey).getTitle();
        this.inputField = new SignTextField(this.fontRenderer, this.width / 2 - 100, 60, 200, 20);
        this.inputField.setFocused(true);
        this.inputField.setText(currentKey);
    }

    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        // Disabled buttons are ignored, so pressing Enter while the text is blank saves nothing.
        if (button.enabled) {
            if (button.buttonId == 1) {
                this.game.displayGuiScreen(this.parentScreen);
            } else if (button.buttonId == 0) {
                this.game.getDataStore().putValue(this.configKey, this.inputField.getText().trim());
                this.game.displayGuiScreen(this.parentScreen);
            }
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        this.inputField.keyTyped(typedChar, keyCode);
        // Re-checked after every key, so typing only spaces leaves save disabled.
        this.buttons.get(0).enabled = this.inputField.getText().trim().length() > 0;
        // 28 and 156 are LWJGL's Return and keypad Enter key codes.
        if (keyCode == 28 || keyCode == 156) {
            this.buttonPressed(this.buttons.get(0));
        }
    }

    @Override
    protected void mouseClicked(int i, int j, int k) {
        // The buttons receive the click first, and then the text field handles it.
        super.mouseClicked(i, j, k);
        this.inputField.mouseClicked(i, j, k);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float f) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, I18n.translate(TextInputScreen.labelKeys[1]), this.width / 2, 20, 0xFFFFFF);
        this.drawString(this.fontRenderer, I18n.translate(TextInputScreen.labelKeys[0]), this.width / 2 - 100, 47, 0xA0A0A0);
        this.inputField.draw();
        // The buttons are drawn last, so they appear over the field.
        super.drawScreen(mouseX, mouseY, f);
    }
}
