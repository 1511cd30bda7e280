package CysaRen;

import java.util.concurrent.Callable;

class ValueStringCallable implements Callable
{
   final DataRecord record;

   ValueStringCallable(DataRecord record) {
      this.record = record;
   }
   public String asString() {
      return String.valueOf(this.record.getSeed());
   }
   @Override
   public Object call() {
      return this.asString();
   }
}
