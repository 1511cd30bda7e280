package CysaRen;

import java.util.concurrent.Callable;

/**
 * Crash report detail of a level's data: the total time and the time of day.
 */
class RecordStateCallable implements Callable
{
   final DataRecord owner;

   RecordStateCallable(DataRecord owner) {
      this.owner = owner;
   }

   public String describe() {
      return DataRecord.peekTotalTime(this.owner) + ", " + DataRecord.peekDayTime(this.owner);
   }

   @Override
   public Object call() {
      return this.describe();
   }
}
