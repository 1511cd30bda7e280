package CysaRen;

public class CreatureRenderer extends AbstractRenderer {
  private static final String modelId = "".intern();
  
  private static final NamespacedId modelLocation = new NamespacedId(modelId);
  
  public CreatureRenderer(RenderManager renderManager, SpawnConfig model, float shadow) {
    super(renderManager, model, shadow);
    
    addLayer(new TileColorRenderer(this));
  }

  
  protected NamespacedId getModel(ColorTable entity) {
    return modelLocation;
  }

  
  @Override
  protected NamespacedId getEntityModel(EntityBase entity) {
    return getModel((ColorTable) entity);
  }
}
