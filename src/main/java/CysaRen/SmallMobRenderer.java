/*
 * Renders a mob at 0.7 times normal size with a fixed texture. The constructor shrinks the shadow
 * by the same factor, and preRender scales the GL matrix before the model draws. Every
 * getEntityTexture overload funnels into the MonsterEntity one, which returns the shared static
 * texture.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class SmallMobRenderer extends TargetingMob {
   private static final NamespacedId texture;
   private static final String textureName;

   public SmallMobRenderer(RenderManager renderManager) {
      super(renderManager);
      this.shadowSize *= 0.7F;
   }

   protected void scaleModel(MonsterEntity entity, float partialTicks) {
      GL11.glScalef(0.7F, 0.7F, 0.7F);
   }

   protected NamespacedId getEntityTexture(MonsterEntity entity) {
      return texture;
   }

   protected NamespacedId getEntityTexture(LivingEntity entity) {
      // The cast requires the entity to be a MonsterEntity; any other type throws
      // ClassCastException.
      return this.getEntityTexture((MonsterEntity) entity);
   }

   @Override
   protected void preRender(LivingEntity entity, float partialTicks) {
      // glScalef multiplies the current matrix, so the 0.7 applies on top of whatever transform
      // the caller has set up.
      this.scaleModel((MonsterEntity) entity, partialTicks);
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.getEntityTexture((MonsterEntity) entity);
   }

   static {
      // XOR-decodes the texture name
      char[] chars = "".toCharArray();
      // Uses the same five-key cycle by position modulo 5, and the texture id built from the
      // result is created once and shared by every instance.
      int position = 0;

      // an empty text has nothing to decode
      while (position < chars.length) {
         int key;
         switch (position % 5) {
         case 0:
            key = 23;
            break;
         case 1:
            key = 119;
            break;
         case 2:
            key = 45;
            break;
         case 3:
            key = 105;
            break;
         default:
            key = 56;
         }

         chars[position] = (char) (chars[position] ^ key);
         ++position;
      }

      textureName = new String(chars).intern();
      texture = new NamespacedId(SmallMobRenderer.textureName);
   }
}
