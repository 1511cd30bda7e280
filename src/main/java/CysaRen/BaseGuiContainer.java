package CysaRen;

import org.lwjgl.opengl.GL11;

/**
 * A screen that shows a container: its background picture centred in the window, the stacks of its slots
 * drawn over it (the slot under the mouse lit), then its foreground (titles) in the picture's own
 * coordinates. Subclasses draw the background and foreground; closing the screen closes the container.
 */
public abstract class BaseGuiContainer extends GuiScreen {
    /** The picture holding the frames and icons of the status effects listed beside a container. */
    protected static final NamespacedId EFFECT_ICONS = new NamespacedId("gui/status_effects.png");
    /** Draws the stacks of the slots. */
    protected final LivingEntityRenderer renderer = new LivingEntityRenderer(null);
    /** Width and height of the background picture. */
    protected int xSize = 176;
    protected int ySize = 166;
    /** Left and top of the background picture on the screen; set on each layout. */
    protected int guiLeft;
    protected int guiTop;
    public final PlayerEntity container;
    /** Whether keys typed on this screen still reach the game. */
    protected boolean allowUserInput;
    /** Whether the world behind the screen is darkened first. */
    protected boolean drawDefaultBackground = true;

    public BaseGuiContainer(PlayerEntity container) {
        this.container = container;
    }

    @Override
    public void initGui() {
        super.initGui();
        this.guiLeft = (this.width - this.xSize) / 2;
        this.guiTop = (this.height - this.ySize) / 2;
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (this.drawDefaultBackground) {
            this.drawDefaultBackground();
        }
        this.drawBackground(partialTicks, mouseX, mouseY);
        super.drawScreen(mouseX, mouseY, partialTicks);
        GL11.glPushMatrix();
        GL11.glTranslatef((float) this.guiLeft, (float) this.guiTop, 0.0F);
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        for (int i = 0; i < this.container.inventorySlots.size(); ++i) {
            BaseFilterPiece slot = this.container.getSlot(i);
            if (slot.hasStack()) {
                this.renderer.zOffset = 100.0F;
                this.renderer.renderGuiItemWithGlint(this.fontRenderer, this.game.getTextureManager(), slot.getStack(), slot.xPosition, slot.yPosition);
                this.renderer.renderStackOverlay(this.fontRenderer, this.game.getTextureManager(), slot.getStack(), slot.xPosition, slot.yPosition);
                this.renderer.zOffset = 0.0F;
            }
            if (this.isMouseOverSlot(slot, mouseX, mouseY)) {
                GL11.glDisable(GL11.GL_LIGHTING);
                GL11.glDisable(GL11.GL_DEPTH_TEST);
                this.drawGradientRect(slot.xPosition, slot.yPosition, slot.xPosition + 16, slot.yPosition + 16, -2130706433, -2130706433);
                GL11.glEnable(GL11.GL_DEPTH_TEST);
            }
        }
        this.drawForeground(mouseX, mouseY);
        GL11.glPopMatrix();
    }

    /** Whether the mouse (screen coordinates) is over the slot's 16x16 square. */
    protected boolean isMouseOverSlot(BaseFilterPiece slot, int mouseX, int mouseY) {
        int x = mouseX - this.guiLeft;
        int y = mouseY - this.guiTop;
        return x >= slot.xPosition - 1 && x < slot.xPosition + 17 && y >= slot.yPosition - 1 && y < slot.yPosition + 17;
    }

    /** Draws what lies over the slots (titles), in the coordinates of the background picture. */
    protected void drawForeground(int mouseX, int mouseY) {
    }

    /** Draws the background picture. */
    protected abstract void drawBackground(float partialTicks, int mouseX, int mouseY);

    @Override
    public void onGuiClosed() {
        if (this.game != null && this.game.player != null) {
            this.container.onContainerClosed(this.game.player);
        }
    }
}
