/*
 * Builds, on demand, a crash-report coordinate string for one block inside a chunk, turning the
 * chunk-local X and Z into world coordinates before formatting.
 */
package CysaRen;

import java.util.concurrent.Callable;

class ChunkKeyCallable implements Callable {
   final int localX;
   final int localY;
   final int localZ;
   final Chunk chunk;

   ChunkKeyCallable(Chunk chunk, int localX, int localY, int localZ) {
      this.chunk = chunk;
      this.localX = localX;
      this.localY = localY;
      this.localZ = localZ;
   }

   /**
    * World X and Z are the chunk position times 16 plus the local offset (chunk X 2, local X 5
    * gives 37); Y is used unchanged.
    */
   public String toKey() {
      return CrashReportCategory.getCoordinateInfo(new BlockPos(this.chunk.xPosition * 16 + this.localX, this.localY, this.chunk.zPosition * 16 + this.localZ));
   }

   @Override
   public Object call() {
      return this.toKey();
   }
}
