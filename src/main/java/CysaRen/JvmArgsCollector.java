package CysaRen;

import java.lang.management.ManagementFactory;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Crash report detail: the -X flags the Java virtual machine was started with, and how many there are.
 */
class JvmArgsCollector implements Callable {
   final CrashReport owner;

   JvmArgsCollector(CrashReport owner) {
      this.owner = owner;
   }

   public String collectFlags() {
      List<String> arguments = ManagementFactory.getRuntimeMXBean().getInputArguments();
      StringBuilder builder = new StringBuilder();
      int count = 0;
      for (String argument : arguments) {
         if (argument.startsWith("-X")) {
            if (count++ > 0) {
               builder.append(" ");
            }
            builder.append(argument);
         }
      }
      return String.format("%d flags: %s", count, builder.toString());
   }

   @Override
   public Object call() {
      return this.collectFlags();
   }
}
