package CysaRen;

import java.util.concurrent.Callable;

final class BlockPositionCallable implements Callable {
   final BlockPos target;

   BlockPositionCallable(BlockPos pos) {
      this.target = pos;
   }

   public String describe() {
      return CrashReportCategory.getCoordinateInfo(this.target);
   }

   @Override
   public Object call() {
      return this.describe();
   }
}
