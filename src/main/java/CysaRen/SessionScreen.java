package CysaRen;

/**
 * Shown when the remote hosting service turns a join down until the player has done a step of its own first
 * (RetryingLoginTask): the player can try to join the world again, or go back.
 */
public class SessionScreen extends GuiScreen {
    private final GuiScreen parent;
    private final ClientSession world;

    public SessionScreen(GuiScreen parent, ClientSession world) {
        this.parent = parent;
        this.world = world;
    }

    @Override
    public void initGui() {
        this.buttons.clear();
        this.buttons.add(new ButtonWidget(1, this.width / 2 - 154, this.height / 4 + 120 + 12, 150, 20, "Try again"));
        this.buttons.add(new ButtonWidget(0, this.width / 2 + 4, this.height / 4 + 120 + 12, 150, 20, "Back"));
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.buttonId == 0) {
            this.game.displayGuiScreen(this.parent);
        } else if (button.buttonId == 1) {
            this.game.displayGuiScreen(new LongTaskScreen(this.parent, new RetryingLoginTask(this.parent, this.world)));
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, "The remote hosting service asks for a step of yours before this world can be joined.", this.width / 2, this.height / 2 - 30, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
