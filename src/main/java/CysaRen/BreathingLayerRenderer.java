package CysaRen;

/** Draws the creature that blows itself up ({@link CountedEntity}) in the two-legged shape, glowing while it is charged. */
public class BreathingLayerRenderer extends LineRenderer {
    private static final NamespacedId texture = new NamespacedId("textures/entity/counted.png");

    public BreathingLayerRenderer(RenderManager renderManager) {
        super(renderManager, new HumanoidModel(), 0.5F);
        this.addLayer(new GlowEffectRenderer(this));
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity) {
        return texture;
    }
}
