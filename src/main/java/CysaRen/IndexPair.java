/*
 * Immutable pair of ints. The one-argument constructor sets secondary to -1, which isUnset
 * reports; the same is true if -1 is passed explicitly.
 */
package CysaRen;

public class IndexPair {
   private final int primary;
   private final int secondary;

   public IndexPair(int primary) {
      this(primary, -1);
   }

   public IndexPair(int primary, int secondary) {
      this.primary = primary;
      this.secondary = secondary;
   }

   public boolean isUnset() {
      try {
         return this.secondary == -1;
      } catch (FormattedArgumentException e) {
         throw e;
      }
   }

   public int getSecondary() {
      return this.secondary;
   }

   public int getPrimary() {
      return this.primary;
   }
}
