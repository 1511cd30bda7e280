/*
 * Walks a ListIterator backwards by mapping hasNext and next to hasPrevious and previous, so the
 * cursor must start past the last element to visit the whole list.
 */
package CysaRen;

import java.util.Iterator;
import java.util.ListIterator;

class ReverseIterator implements Iterator
{
   private final ListIterator delegate;
   final TextureStitcher outer;

   ReverseIterator(TextureStitcher outer, ListIterator delegate) {
      this.outer = outer;
      this.delegate = delegate;
   }

   @Override
   public boolean hasNext() {
      return this.delegate.hasPrevious();
   }

   @Override
   public Object next() {
      return this.delegate.previous();
   }

   @Override
   public void remove() {
      this.delegate.remove();
   }
}
