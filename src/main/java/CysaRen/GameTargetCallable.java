package CysaRen;

import java.util.concurrent.Callable;

class GameTargetCallable implements Callable {
   final GameInstance host;

   GameTargetCallable(GameInstance host) {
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
