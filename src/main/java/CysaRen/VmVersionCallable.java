package CysaRen;

import java.util.concurrent.Callable;

/**
 * Crash report detail: vendor, name and build of the running Java virtual machine.
 */
class VmVersionCallable implements Callable {
   final CrashReport owner;

   VmVersionCallable(CrashReport owner) {
      this.owner = owner;
   }

   public String describeVm() {
      return System.getProperty("java.vm.vendor") + " " + System.getProperty("java.vm.name") + ", " + System.getProperty("java.vm.info");
   }

   @Override
   public Object call() {
      return this.describeVm();
   }
}
