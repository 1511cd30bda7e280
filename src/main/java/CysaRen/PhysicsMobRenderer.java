/*
 * Draws a biped creature whose model flags follow the creature each frame, and shakes it slightly
 * sideways while it is provoked. Every render entry point casts to Creature and runs
 * renderJittered before the base renderer. The texture is one shared id built once when the class
 * loads.
 */
package CysaRen;

import java.util.Random;

public class PhysicsMobRenderer extends LineRenderer {
   private static final NamespacedId defaultTexture;
   private BipedModel state;
   private Random jitterRandom = new Random();
   private static final String texturePath = decodeTexturePath();

   public PhysicsMobRenderer(RenderManager manager) {
      super(manager, new BipedModel(0.0F), 0.5F);
      // The constructor hands the base class a BipedModel, so this cast of mainModel holds.
      this.state = (BipedModel) this.mainModel;
      this.addLayer(new OverlayRenderer(this));
      this.addLayer(new CreatureItemRenderer(this));
   }

   public void renderJittered(Creature entity, double x, double y, double z, float pitch, float partialTicks) {
      try {
         this.state.armsForward = entity.isHoldingItem();
      } catch (FormattedArgumentException ex) {
         throw ex;
      }

      this.state.headRaised = entity.isProvoked();
      if (entity.isProvoked()) {
         // The offsets are Gaussian with a standard deviation of 0.02 and are drawn anew on each
         // call, so a draw of 1.5 moves x by 0.03. Only x and z shake, never y.
         double jitterStrength = 0.02;
         x += this.jitterRandom.nextGaussian() * jitterStrength;
         z += this.jitterRandom.nextGaussian() * jitterStrength;
      }

      super.render(entity, x, y, z, pitch, partialTicks);
   }

   protected NamespacedId selectTexture(Creature entity) {
      // Every creature gets the same texture, and subclasses can override this to vary it.
      return defaultTexture;
   }

   @Override
   public void render(Attachable entity, double x, double y, double z, float pitch, float partialTicks) {
      // Passing anything other than a Creature throws ClassCastException here and in the other
      // overloads.
      this.renderJittered((Creature) entity, x, y, z, pitch, partialTicks);
   }

   @Override
   public void render(LivingEntity entity, double x, double y, double z, float pitch, float partialTicks) {
      this.renderJittered((Creature) entity, x, y, z, pitch, partialTicks);
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.selectTexture((Creature) entity);
   }

   @Override
   public void doRender(Entity entity, double x, double y, double z, float pitch, float partialTicks) {
      this.renderJittered((Creature) entity, x, y, z, pitch, partialTicks);
   }

   private static String decodeTexturePath() {
      return decode("");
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
               key = 109;
               break;
            case 1:
               key = 109;
               break;
            case 2:
               key = 117;
               break;
            case 3:
               key = 54;
               break;
            default:
               key = 113;
               break;
         }
         chars[index] = (char) (chars[index] ^ key);
         index++;
      }
      return new String(chars).intern();
   }

   static {
      // This block must stay after texturePath's initializer, because static initializers run in
      // text order and an earlier run would build the id from null.
      defaultTexture = new NamespacedId(texturePath);
   }
}
