package CysaRen;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Resets a world hosted on the remote service, from a seed typed in or from a template chosen on an
 * {@link EntrySelectScreen}; the reset runs as a {@link LoginTask} and then leads on to the next screen.
 */
public class ClientApp extends ObjectHandler {
    static final Logger LOGGER = LogManager.getLogger();
    final GuiScreen nextScreen;
    private final long worldId;
    private JsonConfig template;
    private SignTextField seedField;

    public ClientApp(GuiScreen nextScreen, long worldId) {
        this.nextScreen = nextScreen;
        this.worldId = worldId;
    }

    @Override
    void handle(Object object) {
        this.template = (JsonConfig) object;
    }

    @Override
    public void initGui() {
        String seed = this.seedField == null ? "" : this.seedField.getText();
        this.buttons.clear();
        this.seedField = new SignTextField(this.fontRenderer, this.width / 2 - 100, 95, 200, 20);
        this.seedField.setText(seed);
        this.buttons.add(new ButtonWidget(1, this.width / 2 - 100, this.height / 4 + 96, "Reset"));
        this.buttons.add(new ButtonWidget(2, this.width / 2 - 100, this.height / 4 + 120, "Choose a template"));
        this.buttons.add(new ButtonWidget(0, this.width / 2 - 100, this.height / 4 + 144, "Back"));
    }

    @Override
    public void updateScreen() {
        this.seedField.update();
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
        this.seedField.keyTyped(typedChar, keyCode);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        this.seedField.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.buttonId == 0) {
            this.game.displayGuiScreen(this.nextScreen);
        } else if (button.buttonId == 1) {
            this.game.displayGuiScreen(new LongTaskScreen(this, new LoginTask(this, this.worldId, this.seedField.getText(), this.template)));
        } else if (button.buttonId == 2) {
            this.game.displayGuiScreen(new EntrySelectScreen(this, this.template));
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, "Reset world", this.width / 2, 20, 16777215);
        this.drawString(this.fontRenderer, this.template == null ? "Seed" : "Template: " + this.template.name, this.width / 2 - 100, 83, 10526880);
        this.seedField.draw();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
