package CysaRen;

import org.lwjgl.opengl.GL11;

public class ChestItemRenderer
        extends
        BlockRenderer {

    @Override
    public boolean renderBlock(BlockState state, BlockPos pos) {
        return false;
    }

    @Override
    public void renderBlockAsItem(BlockState state, int x, float y) {
        this.prepareItemRender(state, x, y);
        this.setBoundsFromState(state);
        GL11.glRotatef(90.0F, 0.0F, 1.0F, 0.0F);
        GL11.glTranslatef(-0.5F, -0.5F, -0.5F);
        HandRenderer.instance.renderSlots(state, x, 1.0F);
        GL11.glEnable(32826);
    }
}
