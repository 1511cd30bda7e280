package CysaRen;

final class BoundedIntRange extends BoundedCounter {

   BoundedIntRange(Class type, int min, int max) {
      super(type, min, max);
   }

   @Override
   public boolean hasCapacity(int value) {
      if(super.hasCapacity(value)) {
         if(value > 5) {
            return true;
         }
      }

      return false;
   }
}
