package CysaRen;

/**
 * An entry of a sound event that plays another event: weighs and picks as that event's pool does, looked up when
 * used, so the event may be read after the one that names it.
 */
class ModelPartLazy implements IdentifiedValue {
    private final ModelRegistry registry;
    private final NamespacedId target;

    ModelPartLazy(ModelRegistry registry, String namespace, SpriteSettings settings) {
        this.registry = registry;
        this.target = new NamespacedId(namespace, new NamespacedId(settings.getName()).getPath());
    }

    @Override
    public int getId() {
        WeightedPool pool = this.registry.getModel(this.target);
        return pool == null ? 0 : pool.getId();
    }

    @Override
    public Object getValue() {
        WeightedPool pool = this.registry.getModel(this.target);
        return pool == null ? ModelRegistry.defaultTransform : pool.getValue();
    }
}
