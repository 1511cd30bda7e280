package CysaRen;

import java.util.concurrent.Callable;

class ToStringCallable implements Callable {
   final GameInstance host;

   ToStringCallable(GameInstance host) {
      super();

      this.host = host;
   }

   public String toText() {
      return this.host.context.target.toString();
   }

   @Override
   public Object call() {
      return this.toText();
   }
}
