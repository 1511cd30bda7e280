package CysaRen;

import org.lwjgl.opengl.GL11;

public class FloatingItemRenderer extends LineRenderer {

   private static final String textureName;
   private static final NamespacedId texture;

   public FloatingItemRenderer(RenderManager renderManager) {
      super(renderManager, new CharacterModel(), 0.25F);
   }

   protected NamespacedId getTexture(BatEntity bat) {
      return texture;
   }

   protected void preRenderScale(BatEntity bat, float partialTicks) {
      GL11.glScalef(0.35F, 0.35F, 0.35F);
   }

   protected void applyTransform(BatEntity bat, float ageTicks, float rotation, float partialTicks) {
      if (!bat.isHanging()) {
         GL11.glTranslatef(0.0F, MathHelper.cos(ageTicks * 0.3F) * 0.1F, 0.0F);
         if (Config.flag != 0) {
            GL11.glTranslatef(0.0F, -0.1F, 0.0F);
         }
      } else {
         GL11.glTranslatef(0.0F, -0.1F, 0.0F);
      }

      super.applyRotations(bat, ageTicks, rotation, partialTicks);
   }

   @Override
   protected void preRender(LivingEntity entity, float partialTicks) {
      BatEntity bat = (BatEntity)entity;
      this.preRenderScale(bat, partialTicks);
   }

   @Override
   protected void applyRotations(LivingEntity entity, float ageTicks, float rotation, float partialTicks) {
      this.applyTransform((BatEntity)entity, ageTicks, rotation, partialTicks);
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.getTexture((BatEntity)entity);
   }

   static {
      char[] chars = "".toCharArray();
      int position = 0;

      // repeating five-value XOR key; the first character is always processed
      // an empty text has nothing to decode
      while (position < chars.length) {
         int key;
         switch(position % 5) {
         case 0:
            key = 1;
            break;
         case 1:
            key = 62;
            break;
         case 2:
            key = 3;
            break;
         case 3:
            key = 79;
            break;
         default:
            key = 45;
         }

         chars[position] = (char)(chars[position] ^ key);
         ++position;
      }

      textureName = (new String(chars)).intern();
      texture = new NamespacedId(textureName);
   }
}
