/*
 * Renders HostileMob entities with an arm-swing model plus two layers, added in order: an armor
 * layer, then DefaultsInit. Both the model id and the texture id come from getShape, which here
 * returns one shared id built when the class loads. A subclass that overrides getShape therefore
 * changes the model and the texture together.
 */
package CysaRen;

public class ShapeMob extends ShadowRenderer {
   private static final NamespacedId emptyShape;
   private static final String SHAPE_ID;

   public ShapeMob(RenderManager dispatcher) {
      super(dispatcher, new ArmSwingModel(), 0.5F, 1.0F);
      this.addLayer(new ArmorLayer(this));
      this.addLayer(new DefaultsInit(this, this));
   }

   /**
    * Ignores the entity and always returns the same static id.
    */
   protected NamespacedId getShape(HostileMob entity) {
      return emptyShape;
   }

   @Override
   protected NamespacedId getModel(Attachable entity) {
      // Casts to HostileMob, so any other entity type throws ClassCastException.
      return this.getShape((HostileMob)entity);
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.getShape((HostileMob)entity);
   }

   static {
      // Decodes the XOR-masked resource id
      char[] chars = "".toCharArray();
      int i = 0;

      // an empty text has nothing to decode
      while (i < chars.length) {
         int key;
         switch(i % 5) {
         case 0:
            key = 23;
            break;
         case 1:
            key = 71;
            break;
         case 2:
            key = 92;
            break;
         case 3:
            key = 91;
            break;
         default:
            key = 89;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      }

      SHAPE_ID = (new String(chars)).intern();
      // Must follow the SHAPE_ID assignment, because the id is built from that string.
      emptyShape = new NamespacedId(SHAPE_ID);
   }
}
