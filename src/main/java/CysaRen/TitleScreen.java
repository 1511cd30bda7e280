package CysaRen;

/**
 * The first screen: quit. The singleplayer (ServerListScreen) and options (OptionListScreen) buttons join it
 * once those screens build.
 */
public class TitleScreen extends GuiScreen {
    @Override
    public void initGui() {
        int top = this.height / 4 + 48;
        this.buttons.add(new ButtonWidget(4, this.width / 2 + 2, top + 72 + 12, 98, 20, "Quit"));
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.buttonId == 4) {
            this.game.shutdown();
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
