/*
 * Renders Passenger entities with a pulsing scale: computeScale interpolates size and height
 * between the previous and current tick by the partial tick and returns (sin(size) + 1) * height,
 * a value from 0 to twice the height. Every entity gets the same texture id, built once in the
 * static initializer. The casts mean only Passenger instances may be passed in.
 */
package CysaRen;

public class PulseAnimation extends LineRenderer {
   public PulseAnimation(RenderManager renderManager, SpawnConfig spawnConfig, float size) {
      super(renderManager, spawnConfig, size);
   }

   protected NamespacedId getEasing(Passenger passenger) {
      return easing;
   }

   /**
    * With f = 0.5, size going from 0 to pi and height 2, sin(pi / 2) = 1, so the result is 4.
    */
   protected float computeScale(Passenger passenger, float f) {
      float size = passenger.prevSize + (passenger.currentSize - passenger.prevSize) * f;
      float height = passenger.prevHeight + (passenger.currentHeight - passenger.prevHeight) * f;
      return (MathHelper.sin(size) + 1.0F) * height;
   }

   @Override
   protected float getInterpolatedValue(LivingEntity entity, float partialTicks) {
      return this.computeScale((Passenger)entity, partialTicks);
   }

   @Override
   protected NamespacedId getEntityTexture(Entity entity) {
      return this.getEasing((Passenger)entity);
   }

   static {
      // Decodes the key with a repeating five-character XOR mask.
      char[] chars = "".toCharArray();
      for (int i = 0; i < chars.length; i++) {
         chars[i] ^= switch (i % 5) {
            case 0 -> 'M';
            case 1 -> 'b';
            case 2 -> 'U';
            case 3 -> '\f';
            default -> '\u001a';
         };
      }
      easingKey = new String(chars).intern();
      easing = new NamespacedId(PulseAnimation.easingKey);
   }

   private static final NamespacedId easing;
   private static final String easingKey;
}
