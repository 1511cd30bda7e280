package CysaRen;

public class GhostRenderer extends LineRenderer {
    private static final String defaultConfigName = "".intern();
    private static final NamespacedId defaultConfig = new NamespacedId(defaultConfigName);

    public GhostRenderer(final RenderManager context) {
        super(context, new WingModel(), 0.3F);
    }

    @Override
    protected NamespacedId getEntityTexture(final Entity arg) {
        return defaultConfig;
    }

    @Override
    protected float computeFollowRange(final LivingEntity arg) {
        return 180.0F;
    }
}
