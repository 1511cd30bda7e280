/*
 * Returns the Tag.nameTable entry at the stored index when called; an out-of-range index throws
 * only when the task runs.
 */
package CysaRen;

import java.util.concurrent.Callable;

class IndexedNameTask implements Callable {
   final int index;
   final NbtCompound owner;

   IndexedNameTask(NbtCompound owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   public String getName() {
      return Tag.nameTable[this.index];
   }

   @Override
   public Object call() {
      return this.getName();
   }
}
