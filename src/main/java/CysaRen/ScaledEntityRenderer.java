/*
 * Renders a mob scaled by its own size, with a squash-and-stretch effect interpolated between
 * ticks. Each render entry point casts to MobEntity and goes through renderModel, which sets the
 * shadow from the scale before delegating. The preRender override applies the GL scale. The
 * texture is always one fixed resource, and a sprite layer is added at construction.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class ScaledEntityRenderer extends LineRenderer {

   private static final String defaultResourceName;
   private static final NamespacedId defaultResource;

   public ScaledEntityRenderer(RenderManager renderManager, SpawnConfig model, float shadowRadius) {
      super(renderManager, model, shadowRadius);
      this.addLayer(new SpriteRenderer(this));
   }

   public void renderModel(MobEntity entity, double x, double y, double z, float yaw, float partialTicks) {
      // The shadow grows linearly with scale: scale 2 gives 0.5.
      this.shadowSize = 0.25F * entity.getScale();
      super.render(entity, x, y, z, yaw, partialTicks);
   }

   protected void applyScaleTransforms(MobEntity entity, float partialTicks) {
      float scale = entity.getScale();
      // The squish is interpolated by partialTicks and damped by scale*0.5+1; for example, squish
      // 0.5 at scale 2 gives 1/(0.5/2+1) = 0.8.
      float squishFactor = 1.0F / ((entity.prevSquish + (entity.squish - entity.prevSquish) * partialTicks) / (scale * 0.5F + 1.0F) + 1.0F);
      // Horizontal axes shrink by the factor and the vertical axis grows by its inverse, so factor
      // 0.8 at scale 2 gives 1.6 wide and 2.5 tall; a negative squish flattens instead.
      GL11.glScalef(squishFactor * scale, 1.0F / squishFactor * scale, squishFactor * scale);
   }

   protected NamespacedId getEntityTexture(MobEntity entity) {
      return defaultResource;
   }

   @Override
   public void render(Attachable entity, double x, double y, double z, float yaw, float partialTicks) {
      // The cast means only mob entities may reach this renderer; any other type throws
      // ClassCastException.
      this.renderModel((MobEntity)entity, x, y, z, yaw, partialTicks);
   }

   @Override
   protected void preRender(LivingEntity entity, float partialTicks) {
      this.applyScaleTransforms((MobEntity)entity, partialTicks);
   }

   @Override
   public void render(LivingEntity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderModel((MobEntity)entity, x, y, z, yaw, partialTicks);
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.getEntityTexture((MobEntity)entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderModel((MobEntity)entity, x, y, z, yaw, partialTicks);
   }

   static {
      // XOR-decodes the obfuscated resource name
      char[] chars = "".toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         // The key cycles with the position modulo 5, the same scheme as the other static tables
         // but with different keys.
         switch(i % 5) {
         case 0:
            key = 42;
            break;
         case 1:
            key = 36;
            break;
         case 2:
            key = 96;
            break;
         case 3:
            key = 115;
            break;
         default:
            key = 54;
         }

         chars[i] = (char)(chars[i] ^ key);
      }

      defaultResourceName = new String(chars).intern();
      // Built once at class load; getEntityTexture returns this same instance for every mob.
      defaultResource = new NamespacedId(defaultResourceName);
   }
}
