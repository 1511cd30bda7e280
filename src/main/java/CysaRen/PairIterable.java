/*
 * Holds two BlockPos values and gives a fresh CellIterator over itself each time iteration starts.
 */
package CysaRen;

import java.util.Iterator;

final class PairIterable implements Iterable {
   final BlockPos first;
   final BlockPos second;

   PairIterable(BlockPos first, BlockPos second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public Iterator iterator() {
      return new CellIterator(this);
   }
}
