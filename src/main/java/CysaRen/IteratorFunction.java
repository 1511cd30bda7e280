/*
 * A Guava Function that maps a ChatComponent to its own iterator, for use where a Function over
 * plain Objects is required.
 */
package CysaRen;

import com.google.common.base.Function;

import java.util.Iterator;

final class IteratorFunction implements Function {
   public Iterator iteratorOf(ChatComponent component) {
      return component.iterator();
   }

   @Override
   public Object apply(Object value) {
      // Any value that is not a ChatComponent fails here with a ClassCastException.
      return this.iteratorOf((ChatComponent)value);
   }
}
