package CysaRen;

import render.Tessellator;

import org.lwjgl.opengl.GL11;

/**
 * The held-item layer of the player renderer: the stack in the player's hand drawn at the end of its right arm, a
 * block as a small block, anything else as its icon made into a thin slab.
 */
public class ArmorLayer implements QuadRenderer {
    private final LivingRenderer renderer;

    public ArmorLayer(LivingRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void drawQuad(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float age, float netHeadYaw, float pitch, float scale) {
        ItemStack stack = ((Player)entity).inventory.getCurrentItem();
        if (stack == null) {
            return;
        }

        GL11.glPushMatrix();
        ((HumanoidModel)this.renderer.getModel()).rightArm.postRender(0.0625F);
        // from the shoulder down to the hand
        GL11.glTranslatef(-0.0625F, 0.5F, 0.0F);
        renderStack(this.renderer, stack, 0.5F);
        GL11.glPopMatrix();
    }

    /** Draws the stack at the current place, a block item as a block, any other item as its icon in a slab. */
    static void renderStack(EntityRenderer renderer, ItemStack stack, float size) {
        ItemType item = stack.getItem();
        BlockState block = BlockState.fromItem(item);
        ItemRenderer itemRenderer = GameClient.getInstance().getItemRenderer();
        GL11.glEnable(32826);
        if (item instanceof NodeWrapper && itemRenderer.canRender3D(block, stack.getMetadata())) {
            GL11.glScalef(size, -size, size);
            renderer.bindTexture(HeadTextures.BLOCK_SHEET);
            itemRenderer.renderBlockAsItem(block, stack.getMetadata(), 1.0F);
        } else {
            ScreenMetrics icon = item.getIconFromDamage(stack.getMetadata());
            GL11.glScalef(size, size, size);
            GL11.glRotatef(90.0F, 1.0F, 0.0F, 0.0F);
            GL11.glTranslatef(-0.5F, -0.5F, 0.0F);
            renderer.bindTexture(item.hasTarget() == 0 ? HeadTextures.BLOCK_SHEET : HeadTextures.ITEM_SHEET);
            QuadRenderer.renderThickQuad(Tessellator.instance, icon.getMaxU(), icon.getMinV(), icon.getMinU(), icon.getMaxV(), icon.getWidth(), icon.getHeight(), 0.0625F);
        }
        GL11.glDisable(32826);
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
