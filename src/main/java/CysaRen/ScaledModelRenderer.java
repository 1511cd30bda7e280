/*
 * Draws a Zombie with a HostileModel, one fixed texture and a per-frame scale driven by its size
 * and interpolated squish. preRender and getEntityTexture override the base hooks, cast the entity
 * to Zombie and forward to applyScale and getTexture. The texture id is built once in the static
 * initialiser from the decoded path.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class ScaledModelRenderer extends LineRenderer {
   private static final NamespacedId defaultTexture;
   private static final String texturePath;

   static {
      // texturePath must be assigned before defaultTexture is built from it.
      texturePath = decode("");
      defaultTexture = new NamespacedId(texturePath);
   }

   // XOR-decodes an obfuscated string constant
   private static String decode(String s) {
      char[] chars = s.toCharArray();
      for(int i = 0; i < chars.length; ++i) {
         int key;
         // Same five-key cycle as the other decoders with its own keys, e.g. index 6 uses 6 % 5 =
         // 1, key 107.
         switch(i % 5) {
            case 0:
               key = 13;
               break;
            case 1:
               key = 107;
               break;
            case 2:
               key = 32;
               break;
            case 3:
               key = 40;
               break;
            default:
               key = 79;
               break;
         }
         chars[i] = (char)(chars[i] ^ key);
      }
      return new String(chars).intern();
   }

   public ScaledModelRenderer(RenderManager renderManager) {
      super(renderManager, new HostileModel(), 0.25F);
   }

   protected NamespacedId getTexture(Zombie captain) {
      return defaultTexture;
   }

   protected void applyScale(Zombie captain, float partialTicks) {
      int s = captain.getSize();
      // Linear interpolation between last and current squish, e.g. prevSquish 0, squish 1 and
      // partialTicks 0.25 give 0.25.
      float f1 = captain.prevSquish + (captain.squish - captain.prevSquish) * partialTicks;
      // Larger sizes damp the squish: with s = 2 and f1 = 0.5 the divisor is 2, f1 shrinks to 0.25
      // and f2 = 1 / 1.25 = 0.8.
      float f2 = 1.0F / (f1 / ((float)s * 0.5F + 1.0F) + 1.0F);
      // Width and depth scale by f2 * s and height by s / f2, so the example gives 1.6, 2.5 and
      // 1.6; with f1 = 0 all three equal s.
      GL11.glScalef(f2 * (float)s, 1.0F / f2 * (float)s, f2 * (float)s);
   }

   @Override
   protected void preRender(LivingEntity entity, float partialTicks) {
      // Throws ClassCastException if the entity is not a Zombie.
      this.applyScale((Zombie)entity, partialTicks);
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.getTexture((Zombie)entity);
   }
}
