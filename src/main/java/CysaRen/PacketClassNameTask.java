package CysaRen;

import java.util.concurrent.Callable;

class PacketClassNameTask implements Callable {

   final Packet target;
   final ChannelServer scheduler;

   PacketClassNameTask(ChannelServer scheduler, Packet target) {
      this.scheduler = scheduler;
      this.target = target;
   }

   public String getClassName() {
      return this.target.getClass().getCanonicalName();
   }

   @Override
   public Object call() {
      return this.getClassName();
   }
}
