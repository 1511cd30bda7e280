package CysaRen;

public class TexturedMobRenderer extends LineRenderer
{
   private static final NamespacedId defaultTexture;
   private static final String texturePath;

   static
   {
      texturePath = decode("");
      defaultTexture = new NamespacedId(texturePath);
   }
   
   public TexturedMobRenderer(RenderManager manager, SpawnConfig model, float shadowSize)
   {
      super(manager, model, shadowSize);
   }
   
   protected NamespacedId getTexture(LivingEntity entity)
   {
      return defaultTexture;
   }
   
   @Override
   protected NamespacedId getEntityTexture(Entity entity)
   {
      return getTexture((LivingEntity)entity);
   }
   
   // Undoes the per-character XOR applied to the stored string constant
   private static String decode(String encoded)
   {
      char[] chars = encoded.toCharArray();
      int index = 0;
      // an empty text has nothing to decode
      while (index < chars.length)
      {
         int mask;
         switch (index % 5)
         {
         case 0:
            mask = 54;
            break;
         case 1:
            mask = 15;
            break;
         case 2:
            mask = 30;
            break;
         case 3:
            mask = 84;
            break;
         default:
            mask = 81;
            break;
         }
         chars[index] = (char) (chars[index] ^ mask);
         index++;
      }
      return new String(chars).intern();
   }
}
