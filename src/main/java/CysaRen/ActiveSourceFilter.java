package CysaRen;

import com.google.common.base.Predicate;

/** Lets through the living entities that hold slots of stacks. */
final class ActiveSourceFilter implements Predicate {
   @Override
   public boolean apply(Object input) {
      return input instanceof SlotContainer && ((Entity) input).isAlive();
   }
}
