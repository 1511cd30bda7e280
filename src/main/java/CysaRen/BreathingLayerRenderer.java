package CysaRen;

/** Draws the creature that blows itself up ({@link CountedEntity}) in its short-legged shape, glowing while it is charged. */
public class BreathingLayerRenderer extends LineRenderer {
    private static final NamespacedId texture = new NamespacedId("textures/entity/counted.png");

    public BreathingLayerRenderer(RenderManager renderManager) {
        super(renderManager, new ShortLeggedModel(), 0.5F);
        this.addLayer(new GlowEffectRenderer(this));
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity) {
        return texture;
    }
}
