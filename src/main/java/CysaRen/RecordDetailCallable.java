package CysaRen;

import java.util.concurrent.Callable;

/**
 * Crash report detail of a level's data: the terrain options.
 */
class RecordDetailCallable implements Callable
{
   final DataRecord owner;

   RecordDetailCallable(DataRecord owner) {
      this.owner = owner;
   }

   public String describe() {
      return DataRecord.peekGeneratorOptions(this.owner);
   }

   @Override
   public Object call() {
      return this.describe();
   }
}
