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
        FontRenderer.drawString(
                this.inputB.getDisplayName().getText(), 8, 6, 4210752);
        FontRenderer.drawString(
                this.inputA.getDisplayName().getText(), 8,
                this.panelHeight - 96 + 2, 4210752);
    }

    @Override
    protected void drawBackground(float partialTicks, int cursorX, int cursorY) {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.game.getTextureManager().bindTexture(TwoInputPanel.texture);
        int i = (this.screenWidth - this.panelWidth) / 2;
        int j = (this.screenHeight - this.panelHeight) / 2;
        drawTexturedRect(i, j, 0, 0, this.panelWidth, this.panelHeight);
        if (this.container.hasChest()) {
            drawTexturedRect(i + 79, j + 17, 0, this.panelHeight, 90, 54);
        }
        if (this.container.hasArmorSlot()) {
            drawTexturedRect(i + 7, j + 35, 0, this.panelHeight + 54, 18, 18);
        }
        EntityPreviewGui.drawEntity(i + 51, j + 60, 17, i + 51 - this.mouseX,
                j + 75 - 50 - this.mouseY, this.container);
    }

    @Override
    public void updateMouse(int mouseX, int mouseY, float ticks) {
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        super.updateMouse(mouseX, mouseY, ticks);
    }

}
