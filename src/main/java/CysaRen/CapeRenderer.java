/*
 * Draws a vehicle entity with a single fixed texture whose path is decoded once when the class
 * loads. Rendering runs through doRender, which casts and hands off to render; the texture lookup
 * runs through getEntityTexture and getTexture in the same way. Render brackets all of its
 * transforms in a matrix push/pop, so the translation, turn, hurt wobble and flips never leak into
 * later draws.
 */
package CysaRen;

import org.lwjgl.opengl.GL11;

public class CapeRenderer extends EntityRenderer {
   private static final String texturePath;
   private static final NamespacedId texture;
   /**
    * Drawn once per render call, after the texture is bound and the axes are flipped.
    */
   protected SpawnConfig spawnConfig = new CartModel();


   static {
      // XOR-decode the texture path with a five-value repeating key
      char[] decryptedChars = "".toCharArray();
      int keyStreamIndex = 0;

      // an empty text has nothing to decode
      while (keyStreamIndex < decryptedChars.length) {
         int keyByte;
         // The key depends only on the position modulo 5; for example, index 7 gives 7 % 5 = 2, so
         // that char is XORed with 41.
         switch(keyStreamIndex % 5) {
            case 0:
               keyByte = 52;
               break;
            case 1:
               keyByte = 16;
               break;
            case 2:
               keyByte = 41;
               break;
            case 3:
               keyByte = 34;
               break;
            default:
               keyByte = 127;
         }

         decryptedChars[keyStreamIndex] = (char)(decryptedChars[keyStreamIndex] ^ keyByte);
         keyStreamIndex++;
      }

      // Interning makes the path share one String instance with any equal interned string.
      texturePath = (new String(decryptedChars)).intern();
      texture = new NamespacedId(texturePath);
   }

   public CapeRenderer(RenderManager renderManager) {
      super(renderManager);
      this.shadowSize = 0.5F;
   }

   public void render(VehicleEntity entity, double x, double y, double z, float yaw, float partialTicks) {
      GL11.glPushMatrix();
      GL11.glTranslatef((float)x, (float)y + 0.25F, (float)z);
      GL11.glRotatef(180.0F - yaw, 0.0F, 1.0F, 0.0F);
      // Both timers are reduced by partialTicks to interpolate between ticks; damage is clamped at
      // zero so a negative value cannot flip the wobble's sign.
      float hurtTime = entity.getHurtTime() - partialTicks;
      float damage = entity.getDamage() - partialTicks;
      if(damage < 0.0F) {
         damage = 0.0F;
      }

      try {
         if(hurtTime > 0.0F) {
            // The tilt about X equals sin(hurtTime) * hurtTime * damage / 10 * direction: with
            // hurtTime 2.5, damage 10 and direction 1 it is about 0.598 * 2.5 * 1 = 1.5 degrees.
            GL11.glRotatef(MathHelper.sin(hurtTime) * hurtTime * damage / 10.0F * entity.getHurtDirection(), 1.0F, 0.0F, 0.0F);
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      float scale = 0.75F;
      GL11.glScalef(scale, scale, scale);
      GL11.glScalef(1.0F / scale, 1.0F / scale, 1.0F / scale);
      this.bindEntityTexture(entity);
      // Negating X and Y turns the model frame over before drawing; 0.0625 below is 1/16 of a unit
      // per model unit.
      GL11.glScalef(-1.0F, -1.0F, 1.0F);
      this.spawnConfig.render(entity, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
      GL11.glPopMatrix();
   }

   protected NamespacedId getTexture(VehicleEntity entity) {
      return texture;
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      // A non-VehicleEntity argument fails this cast with ClassCastException.
      return getTexture((VehicleEntity) entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
      render((VehicleEntity) entity, x, y, z, yaw, partialTicks);
   }
}
