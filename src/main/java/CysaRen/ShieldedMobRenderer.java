package CysaRen;

import org.lwjgl.opengl.GL11;

public class ShieldedMobRenderer extends MobRenderer {
   private static final NamespacedId altTexture;
   private static final NamespacedId baseTexture;
   private final SkullModel headModel;
   private static final String[] templates = decodeTemplates();

   public ShieldedMobRenderer(RenderManager manager) {
      super(manager);
      this.headModel = new SkullModel();
   }

   private float lerpAngle(float from, float to, float t) {
      int flag = Config.FLAG;
      float span;
      for (span = to - from; span < -180.0F; span += 360.0F) {
         if (flag != 0) {
            break;
         }
      }

      while (span >= 180.0F) {
         span -= 360.0F;
         if (flag != 0) {
            break;
         }
      }

      return from + t * span;
   }

   public void renderModel(ShieldedMob entity, double x, double y, double z, float yaw, float partialTicks) {
      GL11.glPushMatrix();
      GL11.glDisable(2884);
      float yawAnim = this.lerpAngle(entity.prevRotationYaw, entity.rotationYaw, partialTicks);
      float swing = entity.prevRotationPitch + (entity.rotationPitch - entity.prevRotationPitch) * partialTicks;
      GL11.glTranslatef((float) x, (float) y, (float) z);
      float pitchRotation = 0.0625F;
      GL11.glEnable(32826);
      GL11.glScalef(-1.0F, -1.0F, 1.0F);
      GL11.glEnable(3008);
      this.bindEntityTexture(entity);
      this.headModel.render(entity, 0.0F, 0.0F, 0.0F, yawAnim, swing, pitchRotation);
      GL11.glPopMatrix();
   }

   protected NamespacedId selectTexture(ShieldedMob entity) {
      try {
         return entity.isShielded() ? altTexture : baseTexture;
      } catch (FormattedArgumentException ex) {
         throw ex;
      }
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.selectTexture((ShieldedMob) entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      this.renderModel((ShieldedMob) entity, x, y, z, yaw, partialTicks);
   }

   private static String[] decodeTemplates() {
      String[] values = new String[2];
      values[0] = decode("");
      values[1] = decode("");
      return values;
   }

   // reverses the XOR applied to the stored literal, the key repeating every five chars
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;
      // an empty text has nothing to decode
      while (index < chars.length) {
         int key;
         switch (index % 5) {
            case 0:
               key = 83;
               break;
            case 1:
               key = 62;
               break;
            case 2:
               key = 45;
               break;
            case 3:
               key = 24;
               break;
            default:
               key = 74;
               break;
         }
         chars[index] = (char) (chars[index] ^ key);
         index++;
      }
      return new String(chars).intern();
   }

   static {
      baseTexture = new NamespacedId(templates[0]);
      altTexture = new NamespacedId(templates[1]);
   }
}
