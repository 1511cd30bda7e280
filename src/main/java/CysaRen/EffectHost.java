package CysaRen;

/**
 * The options menu, opened from the title screen and the in-game menu: a button for each settings screen, the
 * random-sound button, and done, which saves the settings and goes back.
 */
public class EffectHost extends GuiScreen {
    private final GuiScreen parentScreen;
    private final GameSettings settings;

    public EffectHost(GuiScreen parentScreen, GameSettings settings) {
        this.parentScreen = parentScreen;
        this.settings = settings;
    }

    @Override
    public void initGui() {
        String[] labels = {"Video", "Sound", "Language", "Keys", "Skin parts", "Resource packs", "Usage statistics",
                "More options", "Stream server"};
        for (int i = 0; i < labels.length; ++i) {
            this.buttons.add(new ButtonWidget(i + 1, this.width / 2 - 155 + i % 2 * 160, this.height / 6 + 24 * (i >> 1), 150, 20, labels[i]));
        }
        this.buttons.add(new ScaledEffect(this, 10, this.width / 2 + 5, this.height / 6 + 96, 150, 20, "Random sound"));
        this.buttons.add(new ButtonWidget(200, this.width / 2 - 100, this.height / 6 + 168, "Done"));
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (!button.enabled) {
            return;
        }
        switch (button.buttonId) {
            case 1: this.game.displayGuiScreen(new VideoSettingsScreen(this, this.settings)); break;
            case 2: this.game.displayGuiScreen(new SoundSettingsScreen(this, this.settings)); break;
            case 3: this.game.displayGuiScreen(new ControlsScreen(this, this.settings, this.game.getLanguageManager())); break;
            case 4: this.game.displayGuiScreen(new Preferences(this)); break;
            case 5: this.game.displayGuiScreen(new SkinOptionsScreen(this)); break;
            case 6: this.game.displayGuiScreen(new FolderScreen(this)); break;
            case 7: this.game.displayGuiScreen(new MultiOptionScreen(this, this.settings)); break;
            case 8: this.game.displayGuiScreen(new OptionListScreen(this, this.settings)); break;
            case 9: this.game.displayGuiScreen(new PauseMenuScreen(this)); break;
            case 200:
                this.settings.saveOptions();
                this.game.displayGuiScreen(this.parentScreen);
                break;
            default:
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, "Options", this.width / 2, 15, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
