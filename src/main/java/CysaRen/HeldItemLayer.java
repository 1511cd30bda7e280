package CysaRen;

import org.lwjgl.opengl.GL11;

/**
 * The snow figure's head layer: a pumpkin block sits on its head, a little wider than it, placed as the player
 * renderer's head layer places a block worn on the head.
 */
public class HeldItemLayer implements QuadRenderer {
    private final ClusterHandler renderer;

    public HeldItemLayer(ClusterHandler renderer) {
        this.renderer = renderer;
    }

    @Override
    public void drawQuad(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float age, float netHeadYaw, float pitch, float scale) {
        GL11.glPushMatrix();
        this.renderer.getModel().hat.postRender(0.0625F);
        GL11.glTranslatef(0.0F, -0.25F, 0.0F);
        GL11.glRotatef(180.0F, 0.0F, 1.0F, 0.0F);
        float size = 0.6F;
        GL11.glScalef(size, -size, -size);
        this.renderer.bindTexture(HeadTextures.BLOCK_SHEET);
        GameClient.getInstance().getItemRenderer().renderBlockAsItem(Blocks.pumpkin, 0, 1.0F);
        GL11.glPopMatrix();
    }

    @Override
    public boolean isReady() {
        return false;
    }
}
