package CysaRen;

import org.lwjgl.opengl.GL11;

/** Draws the fleece over a woolly creature that is not shorn, tinted in the map colour of its wool. */
public class TileColorRenderer implements QuadRenderer {
    private static final NamespacedId texture = new NamespacedId("textures/entity/fleece.png");
    private final CreatureRenderer renderer;
    private final WoolModel model = new WoolModel();

    public TileColorRenderer(CreatureRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public void drawQuad(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float age, float netHeadYaw, float pitch, float scale) {
        ColorTable creature = (ColorTable) entity;
        if (!creature.isSheared() && !creature.isInvisible()) {
            this.renderer.bindTexture(texture);
            // the fleece colour is the wool data (0 white), the map colours go by dye index (15 white)
            int rgb = MapColor.fromId(15 - creature.getFleeceColor()).rgb;
            GL11.glColor3f((rgb >> 16 & 255) / 255.0F, (rgb >> 8 & 255) / 255.0F, (rgb & 255) / 255.0F);
            this.model.setModelAttributes(this.renderer.getModel());
            this.model.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTicks);
            this.model.render(entity, limbSwing, limbSwingAmount, age, netHeadYaw, pitch, scale);
            GL11.glColor3f(1.0F, 1.0F, 1.0F);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }
}
