/*
 * A callable whose result is the decimal text of GridCell.pack applied to the stored x and z pair;
 * the stored generator is not read here.
 */
package CysaRen;

import java.util.concurrent.Callable;

class ChunkTextCallable implements Callable {
   final int x;
   final StructureGenerator generator;
   final int z;

   ChunkTextCallable(StructureGenerator generator, int x, int z) {
      this.generator = generator;
      this.x = x;
      this.z = z;
   }

   public String toText() {
      return String.valueOf(GridCell.pack(this.x, this.z));
   }

   @Override
   public Object call() {
      return this.toText();
   }
}
