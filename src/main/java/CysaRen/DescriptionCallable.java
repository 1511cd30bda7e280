package CysaRen;

import java.util.concurrent.Callable;

/**
 * Crash report detail of a level's data: its terrain kind, the kind's version and whether structures are on.
 */
class DescriptionCallable implements Callable
{
   final DataRecord owner;

   DescriptionCallable(DataRecord owner) {
      this.owner = owner;
   }

   public String describe() {
      return DataRecord.peekWorldType(this.owner).getLabel() + ", " + DataRecord.peekWorldType(this.owner).getLevel() + ", " + DataRecord.peekStructuresEnabled(this.owner);
   }

   @Override
   public Object call() {
      return this.describe();
   }
}
