/*
 * Handles the status phase of one connection. A status request is answered with the server's
 * current status response wrapped in a JsonStateTag, and a ping is answered with a LongPacket
 * carrying the same value. A phase change is accepted only into STATUS. Chat-component and tick
 * callbacks do nothing.
 */
package CysaRen;

public class ServerPacketListener implements ModelVisitor {
   private final MinecraftServer connection;
   private final NetworkConnection sender;
   private static final String UNSUPPORTED_MESSAGE;

   public ServerPacketListener(MinecraftServer connection, NetworkConnection sender) {
      this.connection = connection;
      this.sender = sender;
   }

   @Override
   public void onChatComponent(ChatComponent reason) {
   }

   @Override
   public void onEventPair(ConnectionInfo oldState, ConnectionInfo newState) {
      // Any other target state throws, and the message is the decoded prefix followed by that
      // state.
      if (newState != ConnectionInfo.STATUS) {
         throw new UnsupportedOperationException(UNSUPPORTED_MESSAGE + newState);
      }
   }

   @Override
   public void onTick() {
   }

   @Override
   public void visitSecond(StatusRequestPacket request) {
      this.sender.sendPacket(new JsonStateTag(this.connection.getStatusResponse()));
   }

   @Override
   public void visitFirst(LongDataPacket ping) {
      // The reply carries the ping's value unchanged.
      this.sender.sendPacket(new LongPacket(ping.getValue()));
   }

   // strings are stored XOR-masked and unmasked on class load
   private static String decode(String encoded) {
      // Same positional scheme as the decoder in DefaultCommandName, but with masks 8, 33, 61, 86
      // and 112 for positions 0 to 4 of each group of five.
      char[] chars = encoded.toCharArray();
      for (int index = 0; index < chars.length; index++) {
         int mask;
         switch (index % 5) {
            case 0:
               mask = 8;
               break;
            case 1:
               mask = 33;
               break;
            case 2:
               mask = 61;
               break;
            case 3:
               mask = 86;
               break;
            default:
               mask = 112;
               break;
         }
         chars[index] = (char) (chars[index] ^ mask);
      }
      return new String(chars).intern();
   }

   static {
      UNSUPPORTED_MESSAGE = decode("");
   }
}
