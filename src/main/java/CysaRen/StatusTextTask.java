package CysaRen;

import java.util.concurrent.Callable;

/**
 * Crash report detail of a level's data: the game mode, hardcore and whether commands are allowed.
 */
class StatusTextTask implements Callable
{
   final DataRecord owner;

   StatusTextTask(DataRecord owner) {
      this.owner = owner;
   }

   public String describe() {
      return DataRecord.peekGameMode(this.owner) + ", " + DataRecord.peekHardcore(this.owner) + ", " + DataRecord.peekCommandsAllowed(this.owner);
   }

   @Override
   public Object call() {
      return this.describe();
   }
}
