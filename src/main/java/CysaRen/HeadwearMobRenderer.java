package CysaRen;

import org.lwjgl.opengl.GL11;

public class HeadwearMobRenderer extends LineRenderer {
   private static final NamespacedId defaultModel;
   private static final String texturePath;

   public HeadwearMobRenderer(RenderManager entityrenderermanager) {
      super(entityrenderermanager, new HeadwearModel(0.0F), 0.5F);
      this.addLayer(new HeadwearItemRenderer(this));
   }

   public void doRender(Attachable entityliving, double x, double y, double z, float f, float f1) {
      ((HeadwearModel)this.mainModel).sneaking = entityliving.getHeldItem() != null;
      super.render(entityliving, x, y, z, f, f1);
   }

   protected NamespacedId getModel(Attachable entityliving) {
      return defaultModel;
   }

   @Override
   public void translateModel() {
      GL11.glTranslatef(0.0F, 0.1875F, 0.0F);
   }

   protected void scaleModel(Attachable livingentity, float f) {
      float scale = 0.9375F;
      GL11.glScalef(scale, scale, scale);
   }

   @Override
   public void render(Attachable abstractclientplayer, double d, double d1, double d2, float f, float f1) {
      this.doRender((Attachable)abstractclientplayer, d, d1, d2, f, f1);
   }

   @Override
   protected void preRender(LivingEntity abstractclientplayer, float f) {
      this.scaleModel((Attachable)abstractclientplayer, f);
   }

   @Override
   public void render(LivingEntity abstractclientplayer, double d, double d1, double d2, float f, float f1) {
      this.doRender((Attachable)abstractclientplayer, d, d1, d2, f, f1);
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entityliving) {
      return this.getModel((Attachable)entityliving);
   }

   @Override
   public void doRender(Entity entity, double d, double d1, double d2, float f, float f1) {
      this.doRender((Attachable)entity, d, d1, d2, f, f1);
   }

   static {
      texturePath = decode("");
      defaultModel = new NamespacedId(texturePath);
   }

   // Reverses the XOR applied to obfuscated string literals
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;

      // an empty text has nothing to decode
      while (index < chars.length) {
         int key;
         switch (index % 5) {
            case 0:
               key = 120;
               break;
            case 1:
               key = 50;
               break;
            case 2:
               key = 119;
               break;
            case 3:
               key = 120;
               break;
            default:
               key = 83;
               break;
         }

         chars[index] = (char)(chars[index] ^ key);
         index++;
      }

      return new String(chars).intern();
   }
}
