package CysaRen;

import client.BlendState;

import org.lwjgl.opengl.GL11;

public class CreatureItemRenderer implements QuadRenderer {
    private final PhysicsMobRenderer textureManager;

    public CreatureItemRenderer(PhysicsMobRenderer renderer) {
        this.textureManager = renderer;
    }

    public void renderItem(Creature creature, float f1, float f2, float f3, float f4, float f5, float f6, float f7) {
        BlockState state = creature.getCurrentBlock();
        try {
            if (state.getMaterial() == Material.cutoutState) {
                return;
            }
        } catch (FormattedArgumentException e) {
            throw e;
        }
        ItemRenderer itemRenderer = GameClient.getInstance().getItemRenderer();
        GL11.glEnable(32826);
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0f, 0.6875f, -0.75f);
        GL11.glRotatef(20.0f, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(45.0f, 0.0f, 1.0f, 0.0f);
        float f8 = 0.5f;
        GL11.glScalef(-f8, -f8, f8);
        int brightness = creature.getBrightnessForRender(f3);
        int blockLight = brightness % 65536;
        int skyLight = brightness / 65536;
        BlendState.multiTexCoord2f(BlendState.texture1Unit, (float)blockLight / 1.0f, (float)skyLight / 1.0f);
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        this.textureManager.bindTexture(HeadTextures.BLOCK_SHEET);
        itemRenderer.renderBlockAsItem(state, creature.getHeldMeta(), 1.0f);
        GL11.glPopMatrix();
        GL11.glDisable(32826);
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void drawQuad(LivingEntity entity, float f1, float f2, float f3, float f4, float f5, float f6, float f7) {
        renderItem((Creature) entity, f1, f2, f3, f4, f5, f6, f7);
    }
}
