package CysaRen;

import java.util.concurrent.Callable;

final class ToStringCallable implements Callable {
   final BlockPos target;

   ToStringCallable(BlockPos pos) {
      this.target = pos;
   }

   public String describe() {
      return CrashReportCategory.describePosition(this.target);
   }

   @Override
   public Object call() {
      return this.describe();
   }
}
