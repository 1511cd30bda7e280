package CysaRen;

/** Draws the pig, and its saddle over it where it wears one. */
public class PigRenderer extends LineRenderer {
    private static final NamespacedId texture = new NamespacedId("textures/creatures/pig.png");

    public PigRenderer(RenderManager renderManager) {
        super(renderManager, new SnoutModel(), 0.65F);
        this.addLayer(new OutlineRenderer(this));
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity) {
        return texture;
    }
}
