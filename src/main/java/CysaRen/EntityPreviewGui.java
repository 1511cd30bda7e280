/*
 * Inventory screen that draws the background texture and a live model of the player turned toward
 * the cursor, and switches to InventoryScreen whenever the mode is creative. drawScreen stores the
 * cursor position as floats, and drawBackground passes those stored values, taken relative to an
 * anchor near the model, to drawEntityOnScreen. drawEntityOnScreen overwrites the entity's
 * rotation fields for one render and restores them afterwards, so callers can pass a live entity.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

import client.BlendState;

public class EntityPreviewGui extends EffectsHudScreen
{
    /**
     * Cursor position from the most recent drawScreen call; drawBackground uses these instead of
     * its own mouse parameters.
     */
    private float lastMouseX;
    private float lastMouseY;

    private static final String title = "".intern();
    /** The picture behind the player's inventory. */
    private static final NamespacedId backgroundTexture = new NamespacedId("gui/player_inventory.png");

    public EntityPreviewGui(Player player)
    {
        super(player.inventoryContainer);
        this.allowUserInput = true;
    }

    @Override
    public void updateScreen()
    {
        if (this.game.modeController.getMode() == DifficultyMode.CREATIVE)
        {
            this.game.displayGuiScreen(new InventoryScreen(this.game.player));
        }
    }

    @Override
    public void initGui()
    {
        this.buttons.clear();

        if (this.game.modeController.getMode() == DifficultyMode.CREATIVE)
        {
            this.game.displayGuiScreen(new InventoryScreen(this.game.player));

            // In creative mode the rest of setup is skipped when Config.flags is zero; with any
            // other value super.initGui still runs after the switch.
            if (Config.flags == 0)
            {
                return;
            }
        }

        super.initGui();
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY)
    {
        // Colour 4210752 is 0x404040, a dark grey.
        this.fontRenderer.drawString(I18n.translate(title), 86, 16, 4210752);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float renderPartialTicks)
    {
        super.drawScreen(mouseX, mouseY, renderPartialTicks);
        // These are stored only after super.drawScreen returns, so anything drawn during that call
        // sees the position from the previous call.
        this.lastMouseX = (float)mouseX;
        this.lastMouseY = (float)mouseY;
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY)
    {
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.game.getTextureManager().bindTexture(backgroundTexture);
        int i = this.guiLeft;
        int j = this.guiTop;
        this.drawTexturedModalRect(i, j, 0, 0, this.xSize, this.ySize);
        // The model stands at (51, 75) inside the panel, and the offsets are anchor minus cursor,
        // with the vertical anchor 50 pixels higher, near the head. For example, a cursor at
        // guiLeft + 91 gives an x offset of -40.
        drawEntityOnScreen(i + 51, j + 75, 30, (float)(i + 51) - this.lastMouseX, (float)(j + 75 - 50) - this.lastMouseY, this.game.player);
    }

    /**
     * Draws an entity on the screen looking toward the cursor.
     */
    public static void drawEntityOnScreen(int posX, int posY, int scale, float mouseX, float mouseY, LivingEntity ent)
    {
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix();
        GL11.glTranslatef(posX, posY, 50.0F);
        // The negative X scale mirrors the model, and the 180-degree turn about Z flips it for
        // screen coordinates.
        GL11.glScalef(-scale, scale, scale);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        // Keep the five rotation fields so they can be restored after rendering.
        float f = ent.bodyYaw;
        float f1 = ent.rotationYaw;
        float f2 = ent.rotationPitch;
        float f3 = ent.prevYawHead;
        float f4 = ent.headYaw;
        // Lighting is enabled inside a 135-degree yaw that is then undone, so the lights take that
        // rotated direction while the model does not.
        GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
        LightingHelper.enableLighting();
        GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-((float)Math.atan((double)(mouseY / 40.0F))) * 20.0F, 1.0F, 0.0F, 0.0F);
        // atan keeps each angle bounded: with the factor 20 the result stays under about 31.4, and
        // with 40 under about 62.8. For example, mouseX 40 gives atan(1) ≈ 0.785, so body yaw ≈
        // 15.7 and yaw ≈ 31.4.
        ent.bodyYaw = (float)Math.atan((double)(mouseX / 40.0F)) * 20.0F;
        ent.rotationYaw = (float)Math.atan((double)(mouseX / 40.0F)) * 40.0F;
        ent.rotationPitch = -((float)Math.atan((double)(mouseY / 40.0F))) * 20.0F;
        ent.headYaw = ent.rotationYaw;
        ent.prevYawHead = ent.rotationYaw;
        GL11.glTranslatef(0.0F, 0.0F, 0.0F);
        RenderManager rendermanager = RenderManager.entityRenderer;
        rendermanager.viewYaw = 180.0F;
        // Shadows are off only for this render and are switched back on right after.
        RenderManager.shadowEnabled = false;
        rendermanager.renderEntity(ent, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F);
        RenderManager.shadowEnabled = true;
        ent.bodyYaw = f;
        ent.rotationYaw = f1;
        ent.rotationPitch = f2;
        ent.prevYawHead = f3;
        ent.headYaw = f4;
        GL11.glPopMatrix();
        LightingHelper.disableLighting();
        GL11.glDisable(GL12.GL_RESCALE_NORMAL);
        // Texturing is turned off on unit 1, then unit 0 is left active for later drawing.
        BlendState.activeTexture(BlendState.texture1Unit);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        BlendState.activeTexture(BlendState.texture0Unit);
    }

    @Override
    protected void buttonPressed(ButtonWidget button)
    {
        // Button 0 opens statistics and button 1 the main menu, each with this screen as the
        // parent.
        if (button.buttonId == 0)
        {
            this.game.displayGuiScreen(new StatisticsScreen(this, this.game.player.getStats()));
        }

        if (button.buttonId == 1)
        {
            this.game.displayGuiScreen(new MainMenuScreen(this, this.game.player.getStats()));
        }
    }
}
