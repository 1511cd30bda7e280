package CysaRen;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * One named section of a {@link CrashReport}: the details its callers add and the part of the stack trace that
 * belongs to the place where the section was made.
 */
public class CrashReportCategory {
   private final CrashReport report;
   private final String name;
   private final List<CrashDetailEntry> details = Lists.newArrayList();
   private StackTraceElement[] stackTrace = new StackTraceElement[0];

   public CrashReportCategory(CrashReport report, String name) {
      this.report = report;
      this.name = name;
   }

   public static String formatLocation(double x, double y, double z) {
      return String.format("%.2f,%.2f,%.2f (%s)", x, y, z, getCoordinateInfo((int)Math.floor(x), (int)Math.floor(y), (int)Math.floor(z)));
   }

   public static String getCoordinateInfo(BaseVector3 pos) {
      return getCoordinateInfo(pos.getX(), pos.getY(), pos.getZ());
   }

   private static String getCoordinateInfo(int x, int y, int z) {
      int chunkX = x >> 4;
      int chunkZ = z >> 4;
      int regionX = chunkX >> 5;
      int regionZ = chunkZ >> 5;
      return String.format("block %d,%d,%d; chunk %d,%d (inside it %d,%d,%d); region %d,%d", x, y, z, chunkX, chunkZ, x & 15, y >> 4, z & 15, regionX, regionZ);
   }

   /** Adds a detail whose value the callable works out now; a failing callable is recorded as that failure. */
   public void addDetail(String key, Callable callable) {
      try {
         this.addDetail(key, callable.call());
      } catch (Throwable throwable) {
         this.addDetail(key, (Object)throwable);
      }
   }

   public void addDetail(String key, Object value) {
      this.details.add(new CrashDetailEntry(key, value));
   }

   /** Keeps the stack of the code that made this section, {@code depth} frames above the report's own methods. */
   public int computeSkip(int depth) {
      StackTraceElement[] trace = Thread.currentThread().getStackTrace();
      if (trace.length <= 0) {
         return 0;
      }
      this.stackTrace = new StackTraceElement[trace.length - 3 - depth];
      System.arraycopy(trace, 3 + depth, this.stackTrace, 0, this.stackTrace.length);
      return this.stackTrace.length;
   }

   /** Whether the cause's frame (and the one after it) is where this section was made; takes the cause's frame if so. */
   public boolean matches(StackTraceElement element, StackTraceElement nextElement) {
      if (this.stackTrace.length == 0 || element == null) {
         return false;
      }
      StackTraceElement first = this.stackTrace[0];
      if (first.isNativeMethod() == element.isNativeMethod() && first.getClassName().equals(element.getClassName())
            && first.getFileName().equals(element.getFileName()) && first.getMethodName().equals(element.getMethodName())) {
         if (nextElement != null != this.stackTrace.length > 1) {
            return false;
         }
         if (nextElement != null && !this.stackTrace[1].equals(nextElement)) {
            return false;
         }
         this.stackTrace[0] = element;
         return true;
      }
      return false;
   }

   /** Drops {@code count} frames from the bottom of this section's stack. */
   public void dropFrames(int count) {
      StackTraceElement[] trimmed = new StackTraceElement[this.stackTrace.length - count];
      System.arraycopy(this.stackTrace, 0, trimmed, 0, trimmed.length);
      this.stackTrace = trimmed;
   }

   public void appendTo(StringBuilder builder) {
      builder.append("== ").append(this.name).append(" ==\n");
      builder.append("Details:");
      for (CrashDetailEntry entry : this.details) {
         builder.append("\n\t").append(entry.getLabel()).append(": ").append(entry.getDetail());
      }
      if (this.stackTrace != null && this.stackTrace.length > 0) {
         builder.append("\nStack trace:");
         for (StackTraceElement element : this.stackTrace) {
            builder.append("\n\tat ").append(element);
         }
      }
   }

   public StackTraceElement[] getStackTrace() {
      return this.stackTrace;
   }
}
