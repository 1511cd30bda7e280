/*
 * Holds one packet together with the future listeners given as varargs, in package-visible final
 * fields.
 */
package CysaRen;

import io.netty.util.concurrent.GenericFutureListener;

class ListenerBundle {

   final Packet packet;
   final GenericFutureListener[] listeners;


   public ListenerBundle(Packet packet, GenericFutureListener ... listeners) {
      super();
      this.packet = packet;
      this.listeners = listeners;
   }
}
