package CysaRen;

public abstract class AbstractNetHandler implements Runnable {
   protected LongTaskScreen connection;

   public void setConnection(LongTaskScreen connection) {
      this.connection = connection;
   }

   public void sendChat(String message) {
      this.connection.showError(message);
   }

   public void sendCommand(String title) {
      this.connection.setTitle(title);
   }

   public GameClient getSession() {
      return this.connection.game;
   }

   public boolean isConnected() {
      return this.connection.isConfirmed();
   }

   public void onDisconnect() {
   }

   public void onEvent(ButtonWidget button) {
   }

   public void onTick() {
   }
}
