package CysaRen;

import io.netty.util.concurrent.GenericFutureListener;

/**
 * Holds a packet and its listeners. The varargs array is stored as passed, not copied.
 */
class ListenerBundle {

   final Packet future;
   final GenericFutureListener[] listeners;


   public ListenerBundle(Packet packet, GenericFutureListener ... listeners) {
      super();
      this.future = packet;
      this.listeners = listeners;
   }
}
