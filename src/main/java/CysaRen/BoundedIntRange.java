/*
 * Accepts a value only if the inherited hasRoom check passes and the value is also greater than 5.
 */
package CysaRen;

final class BoundedIntRange extends SlotLimit {

   BoundedIntRange(Class type, int min, int max) {
      super(type, min, max);
   }

   @Override
   public boolean hasRoom(int value) {
      if(super.hasRoom(value)) {
         if(value > 5) {
            return true;
         }
      }

      return false;
   }
}
