/*
 * GUI screen for two SlotContainers and an Expirable. Its menu is a ChestMenu built from all three
 * plus the client player, and user input is switched off. drawScreen stores the cursor each frame,
 * and drawBackground uses it to aim the entity preview. The background is a texture centred on the
 * screen, with extra regions drawn only when the container reports a chest or an armor slot. The
 * foreground writes inputB's text at the top and inputA's near the bottom.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class TwoInputPanel extends BaseGuiContainer {

    private static final NamespacedId texture;

    private static final String textureName;

    // decodes the obfuscated texture path literal
    static {
        char[] ca = "".toCharArray();
        for (int i = 0; i < ca.length; i++) {
            int xor;
            switch (i % 5) {
                case 0:
                    xor = 61;
                    break;
                case 1:
                    xor = 126;
                    break;
                case 2:
                    xor = 36;
                    break;
                case 3:
                    xor = 102;
                    break;
                default:
                    xor = 14;
                    break;
            }
            ca[i] = (char) (ca[i] ^ xor);
        }
        textureName = new String(ca).intern();
        texture = new NamespacedId(TwoInputPanel.textureName);
    }

    private SlotContainer inputA;
    private SlotContainer inputB;
    private Expirable container;
    private float mouseX;
    private float mouseY;

    public TwoInputPanel(SlotContainer inputA, SlotContainer inputB, Expirable container) {
        super(new ChestMenu(inputA, inputB, container, GameClient.getInstance().player));
        this.inputA = inputA;
        this.inputB = inputB;
        this.container = container;
        this.allowUserInput = false;
    }

    @Override
    protected void drawForeground(int cursorX, int cursorY) {
        this.fontRenderer.drawString(
                this.inputB.getRegion().getPlainText(), 8, 6, 4210752);
        this.fontRenderer.drawString(
                this.inputA.getRegion().getPlainText(), 8,
                this.ySize - 96 + 2, 4210752);
    }

    @Override
    protected void drawBackground(float partialTicks, int cursorX, int cursorY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.game.getTextureManager().bindTexture(TwoInputPanel.texture);
        // i and j centre the panel. For example, a width of 400 and an xSize of 176 give i = 112.
        int i = (this.width - this.xSize) / 2;
        int j = (this.height - this.ySize) / 2;
        drawTexturedModalRect(i, j, 0, 0, this.xSize, this.ySize);
        if (this.container.hasChest()) {
            // Both extra regions are cut from the texture below the main panel: the chest area at
            // v = ySize, and the armor slot at v = ySize + 54, just below it.
            drawTexturedModalRect(i + 79, j + 17, 0, this.ySize, 90, 54);
        }
        if (this.container.hasArmorSlot()) {
            drawTexturedModalRect(i + 7, j + 35, 0, this.ySize + 54, 18, 18);
        }
        // The look offsets are the anchor point minus the cursor stored by drawScreen; j + 75 - 50
        // is simply j + 25.
        EntityPreviewGui.drawEntityOnScreen(i + 51, j + 60, 17, i + 51 - this.mouseX,
                j + 75 - 50 - this.mouseY, this.container);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float ticks) {
        // drawBackground reads these fields to aim the entity preview.
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        super.drawScreen(mouseX, mouseY, ticks);
    }

}
