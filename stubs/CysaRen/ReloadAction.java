package CysaRen;

/**
 * Plain stand-in for the main screen of the remote hosting service (see README), whose list of hosted worlds comes
 * from the service: the service can't be reached here, so the screen only says that it is unavailable and goes back.
 */
public class ReloadAction extends GuiScreen {
    private final GuiScreen parent;

    public ReloadAction(GuiScreen parent) {
        this.parent = parent;
    }

    @Override
    public void initGui() {
        this.buttons.clear();
        this.buttons.add(new ButtonWidget(0, this.width / 2 - 100, this.height / 4 + 120 + 12, "Back"));
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.buttonId == 0) {
            this.game.displayGuiScreen(this.parent);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, "The remote hosting service is not available.", this.width / 2, this.height / 2 - 30, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
