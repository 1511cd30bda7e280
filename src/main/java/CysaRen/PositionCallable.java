/*
 * Stores x, y and z when built and, when called, returns them as text from
 * CrashReportCategory.formatLocation. The position is therefore formatted only when the Callable
 * runs.
 */
package CysaRen;

import java.util.concurrent.Callable;

class PositionCallable implements Callable {
   final LevelRenderer sessionContext;
   final double originX;
   final double originY;
   final double originZ;

   PositionCallable(LevelRenderer contextIn, double x, double y, double z) {
      this.sessionContext = contextIn;
      this.originX = x;
      this.originY = y;
      this.originZ = z;
   }

   public String formatPosition() {
      return CrashReportCategory.formatLocation(this.originX, this.originY, this.originZ);
   }

   @Override
   public Object call() {
      return this.formatPosition();
   }
}
