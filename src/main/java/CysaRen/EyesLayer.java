package CysaRen;

import org.lwjgl.opengl.GL11;

/**
 * The head-item layer of the player renderer: a block worn in the head slot sits on the head as a block a little
 * larger than it, a skull is drawn over the head by the skull renderer; other head items are left to the armour.
 */
public class EyesLayer implements QuadRenderer {
    private final RenderManager renderManager;
    private final ModelPart head;

    public EyesLayer(RenderManager renderManager, ModelPart head) {
        this.renderManager = renderManager;
        this.head = head;
    }

    @Override
    public void drawQuad(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float age, float netHeadYaw, float pitch, float scale) {
        // armour slot 4 is the head
        ItemStack stack = ((Player)entity).inventory.armorInventory[3];
        if (stack == null) {
            return;
        }

        ItemType item = stack.getItem();
        GL11.glPushMatrix();
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.head.postRender(0.0625F);
        if (item == Items.SKULL) {
            // a skull item keeps no owner, so a player's head shows the default skin
            GL11.glScalef(1.2F, -1.2F, -1.2F);
            SkullRenderer.currentRenderer.renderSkullAt(-0.5F, 0.0F, -0.5F, Facing.UP, 180.0F, stack.getMetadata(), null);
        } else if (item instanceof NodeWrapper) {
            // a block a little wider than the head, centred on it
            GL11.glTranslatef(0.0F, -0.25F, 0.0F);
            GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
            ItemRenderer itemRenderer = GameClient.getInstance().getItemRenderer();
            float size = 0.6F;
            GL11.glScalef(size, -size, -size);
            this.renderManager.textureManager.activate(HeadTextures.BLOCK_SHEET);
            itemRenderer.renderBlockAsItem(BlockState.fromItem(item), stack.getMetadata(), 1.0F);
        }
        GL11.glPopMatrix();
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
