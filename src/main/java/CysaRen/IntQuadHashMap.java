/*
 * Zoom layer whose four-value hash packs its inputs into an array and delegates to the inherited
 * lookup.
 */
package CysaRen;

public class IntQuadHashMap extends ZoomLayer {
   public IntQuadHashMap(long seed, GenLayer parent) {
      super(seed, parent);
   }

   @Override
   protected int hash(int first, int second, int third, int fourth) {
      return this.lookup(new int[]{first, second, third, fourth});
   }
}
