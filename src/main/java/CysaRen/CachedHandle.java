/*
 * Obtains one texture id from TextureUtil on first use and keeps it in cachedId, where -1 means
 * none. release frees the id and resets it to -1, so a later getPriority call allocates a fresh
 * one.
 */
package CysaRen;

public abstract class CachedHandle implements StructureSink {
   protected int cachedId = -1;

   @Override
   public int getPriority() {
      try {
         if (this.cachedId == -1) {
            this.cachedId = TextureUtil.genTexture();
         }
      } catch (FormattedArgumentException e) {
         throw e;
      }

      return this.cachedId;
   }

   public void release() {
      try {
         if (this.cachedId != -1) {
            TextureUtil.deleteTexture(this.cachedId);
            this.cachedId = -1;
         }

      } catch (FormattedArgumentException e) {
         throw e;
      }
   }
}
