/*
 * Base for network tasks run as a Runnable that report to a LongTaskScreen. setProgressScreen must
 * be called first, because the error, title, game and cancel helpers all read that screen. The
 * three hooks do nothing unless a subclass overrides them.
 */
package CysaRen;

public abstract class AbstractNetHandler implements Runnable {
   protected LongTaskScreen progressScreen;

   public void setProgressScreen(LongTaskScreen progressScreen) {
      this.progressScreen = progressScreen;
   }

   public void showError(String message) {
      this.progressScreen.showError(message);
   }

   public void setTitle(String title) {
      this.progressScreen.setTitle(title);
   }

   public GameClient getGame() {
      return this.progressScreen.game;
   }

   public boolean isCancelled() {
      return this.progressScreen.isAborted();
   }

   public void onDisconnect() {
   }

   public void onEvent(ButtonWidget button) {
   }

   public void onTick() {
   }
}
