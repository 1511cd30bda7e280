package CysaRen;

import com.google.common.base.Predicate;

/** Lets through the entities that are alive. */
final class ActiveFilter implements Predicate {
   @Override
   public boolean apply(Object input) {
      return ((Entity) input).isAlive();
   }
}
