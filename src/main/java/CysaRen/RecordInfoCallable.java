package CysaRen;

import java.util.concurrent.Callable;

/**
 * Crash report detail of a level's data: the spawn point.
 */
class RecordInfoCallable implements Callable
{
   final DataRecord owner;

   RecordInfoCallable(DataRecord owner) {
      this.owner = owner;
   }

   public String describe() {
      return DataRecord.peekSpawnX(this.owner) + ", " + DataRecord.peekSpawnY(this.owner) + ", " + DataRecord.peekSpawnZ(this.owner);
   }

   @Override
   public Object call() {
      return this.describe();
   }
}
