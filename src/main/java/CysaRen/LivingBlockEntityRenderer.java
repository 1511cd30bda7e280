package CysaRen;

import org.lwjgl.opengl.GL11;

/**
 * The renderer that the block-entity render dispatcher registers under the name LivingEntityRenderer, a name
 * the living-entity renderer already holds: it draws the block entity's block at its place.
 */
public class LivingBlockEntityRenderer extends Renderable {
    @Override
    public void draw(BlockEntity tile, double x, double y, double z, float anim) {
        GL11.glPushMatrix();
        GL11.glTranslated(x + 0.5D, y + 0.5D, z + 0.5D);
        GameClient.getInstance().getItemRenderer().renderBlockAsItem(tile.getBlockType(), tile.getBlockMetadata(), 1.0F);
        GL11.glPopMatrix();
    }
}
