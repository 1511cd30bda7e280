/*
 * Renderer that adds a TileColorRenderer layer and gives every entity the same texture id, which
 * is built once from a static string.
 */
package CysaRen;

public class CreatureRenderer extends LineRenderer {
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
  protected NamespacedId getEntityTexture(Entity entity) {
    // This throws ClassCastException for any entity that is not a ColorTable.
    return getModel((ColorTable) entity);
  }
}
