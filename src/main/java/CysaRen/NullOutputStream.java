/*
 * An output stream that discards every byte written. The owner it stores is never read here.
 */
package CysaRen;

import java.io.IOException;
import java.io.OutputStream;

class NullOutputStream extends OutputStream {
   final StreamOwner owner;

   private NullOutputStream(StreamOwner owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void write(int b) throws IOException {
   }
}
