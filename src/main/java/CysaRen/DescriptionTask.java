/*
 * Callable whose call returns CrashReportCategory's coordinate description of the stored position,
 * built by buildName.
 */
package CysaRen;

import java.util.concurrent.Callable;

final class DescriptionTask implements Callable {
   final BlockPos source;

   DescriptionTask(BlockPos source) {
      this.source = source;
   }

   public String buildName() {
      return CrashReportCategory.getCoordinateInfo(this.source);
   }

   @Override
   public Object call() {
      return this.buildName();
   }
}
