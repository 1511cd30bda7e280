package CysaRen;

/**
 * The first screen: singleplayer (the world list, ServerListScreen), multiplayer (MultiplayerScreen), options
 * (EffectHost, the options menu), quit, and the language button (ControlsScreen, the language screen).
 */
public class TitleScreen extends GuiScreen {
    @Override
    public void initGui() {
        int top = this.height / 4 + 48;
        this.buttons.add(new ButtonWidget(1, this.width / 2 - 100, top, "Singleplayer"));
        this.buttons.add(new ButtonWidget(2, this.width / 2 - 100, top + 24, "Multiplayer"));
        this.buttons.add(new ButtonWidget(0, this.width / 2 - 100, top + 72 + 12, 98, 20, "Options"));
        this.buttons.add(new ButtonWidget(4, this.width / 2 + 2, top + 72 + 12, 98, 20, "Quit"));
        this.buttons.add(new HighlightButton(5, this.width / 2 - 124, top + 72 + 12));
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.buttonId == 0) {
            this.game.displayGuiScreen(new EffectHost(this, this.game.settings));
        }

        if (button.buttonId == 1) {
            this.game.displayGuiScreen(new ServerListScreen(this));
        }

        if (button.buttonId == 2) {
            this.game.displayGuiScreen(new MultiplayerScreen(this));
        }

        if (button.buttonId == 4) {
            this.game.shutdown();
        }

        if (button.buttonId == 5) {
            this.game.displayGuiScreen(new ControlsScreen(this, this.game.settings, this.game.getLanguageManager()));
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
