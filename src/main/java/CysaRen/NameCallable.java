/*
 * A Callable that, when run, returns the session name from the world hub of the ChunkWorld it was
 * built with.
 */
package CysaRen;

import java.util.concurrent.Callable;

class NameCallable implements Callable {

   final ChunkWorld owner;


   NameCallable(ChunkWorld owner) {
      this.owner = owner;
   }

   public String getName() {
      return ChunkWorld.getWorldHub(this.owner).getSession().getName();
   }

   @Override
   public Object call() {
      return this.getName();
   }
}
