/*
 * Netty future listener that, once the watched operation finishes, adds its connection to the
 * owner's task list; Netty also calls it on failure or cancellation.
 */
package CysaRen;

import io.netty.util.concurrent.Future;
import io.netty.util.concurrent.GenericFutureListener;

class CompletionListener implements GenericFutureListener {
   final NetworkConnection target;
   final ChannelServer owner;

   CompletionListener(ChannelServer owner, NetworkConnection target) {
      this.owner = owner;
      this.target = target;
   }

   public void operationComplete(Future future) {
      this.owner.tasks.add(this.target);
   }
}
