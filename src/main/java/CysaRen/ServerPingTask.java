/*
 * Runnable that connects the stored session through the shared ReloadAction connector. An
 * UnknownHostException is logged instead of propagating from run.
 */
package CysaRen;

import java.net.UnknownHostException;

class ServerPingTask implements Runnable {
   final ClientSession session;
   final Connection connection;
   private static final String UNKNOWN_HOST_ERROR = "".intern();

   ServerPingTask(Connection connection, ClientSession session) {
      this.connection = connection;
      this.session = session;
   }

   @Override
   public void run() {
      try {
         ReloadAction.connector.connect(this.session);
      } catch (UnknownHostException e) {
         ReloadAction.LOGGER.error(UNKNOWN_HOST_ERROR);
      }

   }
}
