package CysaRen;

public class TaskConfirmScreen extends GuiScreen {

    private static final String[] labelKeys = {
            decode(""),
            decode("")
    };

    protected final GuiScreen parentScreen;

    private final String title;
    private final String message;
    private final TaskStatus settings;

    protected final String confirmLabel;
    protected final String cancelLabel;

    protected final int callbackId;

    // XOR-decodes an embedded string with a five-value repeating key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 103;
                    break;
                case 2:
                    key = 35;
                    break;
                case 3:
                    key = 97;
                    break;
                default:
                    key = 58;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public TaskConfirmScreen(GuiScreen parentScreen, TaskStatus settings, String title, String message, int callbackId) {
        this.parentScreen = parentScreen;
        this.callbackId = callbackId;
        this.settings = settings;
        this.title = title;
        this.message = message;
        confirmLabel = I18n.translate(labelKeys[1]);
        cancelLabel = I18n.translate(labelKeys[0]);
    }

    @Override
    public void initGui() {
        buttons.add(new AnimatedEmote(0, width / 2 - 155, height / 6 + 112, confirmLabel));
        buttons.add(new AnimatedEmote(1, width / 2 - 155 + 160, height / 6 + 112, cancelLabel));
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        parentScreen.onInputState(button.buttonId == 0, callbackId);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawDefaultBackground();
        drawCenteredString(this.fontRenderer, this.settings.titleText, this.width / 2, 70, this.settings.titleColor);
        drawCenteredString(this.fontRenderer, this.title, this.width / 2, 90, 16777215);
        drawCenteredString(this.fontRenderer, this.message, this.width / 2, 110, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
