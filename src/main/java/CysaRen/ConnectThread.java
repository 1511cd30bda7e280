/*
 * Runs one server connection attempt on its own thread. It resolves the host, stores a new
 * NetworkConnection on the shared ServerContext, installs a ServerLoginHandler, then sends a
 * handshake packet followed by a profile packet. The owner's stopped flag is checked before any
 * work and again in each failure path, so a stopped attempt neither connects nor shows an error.
 * Failures are logged and shown as a StatusScreen that leads back to the owner's previous screen.
 */
package CysaRen;

import java.net.InetAddress;
import java.net.UnknownHostException;

class ConnectThread extends Thread {

   /**
    * Filled once in the static block; indices 3 (log text) and 2 and 1 (screen title and message
    * parts) are used by run, and index 0 only when the host cannot be resolved.
    */
   private static final String[] messages;
   final ServerContext owner;
   final String hostName;
   final int port;

   static {
      String[] decoded = new String[4];
      decoded[0] = decode("");
      decoded[1] = decode("");
      decoded[2] = decode("");
      decoded[3] = decode("");
      messages = decoded;
   }

   // Strings are stored XOR-encoded with a five-character key.
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      int index = 0;
      while (index < chars.length) {
         int key;
         // The key cycles with position modulo 5, so position 7 uses the case 2 key (93). XOR is
         // its own inverse, so the same routine both encodes and decodes.
         switch (index % 5) {
            case 0:
               key = 46;
               break;
            case 1:
               key = 54;
               break;
            case 2:
               key = 93;
               break;
            case 3:
               key = 68;
               break;
            default:
               key = 27;
               break;
         }
         chars[index] = (char) (chars[index] ^ key);
         index++;
      }
      return new String(chars).intern();
   }

   ConnectThread(ServerContext owner, String threadName, String hostName, int port) {
      super(threadName);
      this.owner = owner;
      this.hostName = hostName;
      this.port = port;
   }

   public void run() {
      InetAddress pretendItIsNotThereForNow = null;

      try {
         // Checked before resolving, so a stopped owner does no lookup or network work at all.
         if(this.owner.stopped) {
            return;
         }

         pretendItIsNotThereForNow = InetAddress.getByName(this.hostName);
         this.owner.connection = NetworkConnection.connectTo(pretendItIsNotThereForNow, this.port);
         // The listener is set before any packet is sent, so replies to the handshake already
         // reach the login handler.
         this.owner.connection.setPacketListener(new ServerLoginHandler(this.owner.connection, this.owner.game, this.owner.previousScreen));
         this.owner.connection.sendPacket(new HandshakeRequestPacket(14, this.hostName, this.port, ConnectionInfo.LOGIN));
         // Must follow the handshake packet; the two sends keep this order.
         this.owner.connection.sendPacket(new GameProfilePacket(this.owner.game.getSession().getProfile()));
      } catch (UnknownHostException unknownHost) {
         // Once stopped, the error is dropped without logging or a screen change.
         if(this.owner.stopped) {
            return;
         }

         ServerContext.LOGGER.error(messages[3], unknownHost);
         this.owner.game.displayGuiScreen(new StatusScreen(this.owner.previousScreen, messages[2], new ChatMessage(messages[1], messages[0])));
      } catch (Exception failure) {
         if(this.owner.stopped) {
            return;
         }

         ServerContext.LOGGER.error(messages[3], failure);
         String reason = failure.toString();
         // The address stays null when resolution itself failed, so no stripping is tried.
         // replaceAll treats the address-and-port text as a regular expression pattern.
         if(pretendItIsNotThereForNow != null) {
            String addressText = pretendItIsNotThereForNow.toString() + "" + this.port;
            reason = reason.replaceAll(addressText, "");
         }

         this.owner.game.displayGuiScreen(new StatusScreen(this.owner.previousScreen, messages[2], new ChatMessage(messages[1], reason)));
      }

   }
}
