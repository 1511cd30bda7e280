/*
 * A screen with no buttons and no key handling that draws a tiled background with a centered,
 * translated title and keeps the game running. On every screen tick it updates the controller it
 * was given, and every twentieth tick it first sends that controller a new IntTag.
 */
package CysaRen;

public class DeathScreenGui extends GuiScreen {

    private static final String title = "";

    private GameServer guiController;
    /**
     * Counts updateScreen calls; the send fires when it reaches 20, 40, 60 and so on.
     */
    private int tickCounter;

    public DeathScreenGui(GameServer controller) {
        guiController = controller;
    }

    @Override
    protected void keyTyped(char character, int key) {
    }

    @Override
    public void initGui() {
        // With no buttons and an empty keyTyped, the screen accepts no input.
        buttons.clear();
    }

    @Override
    public void updateScreen() {
        tickCounter++;
        // Sends a message once every 20 ticks
        if (tickCounter % 20 == 0 && guiController != null) {
            guiController.send(new IntTag());
        }
        if (guiController != null) {
            guiController.update();
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        drawTiledBackground(0);
        drawCenteredString(fontRenderer, I18n.translate(title), width / 2, height / 2 - 50, 0xffffff);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean doesGuiPauseGame() {
        return false;
    }
}
