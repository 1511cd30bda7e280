package CysaRen;

import java.util.concurrent.Callable;

class ScreenHandlerClassCallable implements Callable
{
   final GuiScreen screen;

   ScreenHandlerClassCallable(GuiScreen screen) {
      this.screen = screen;
   }
   public String canonicalName() {
      return GuiScreen.getHandler(this.screen).handler.getClass().getCanonicalName();
   }
   @Override
   public Object call() {
      return this.canonicalName();
   }
}
