/*
 * Opens outbound connections for server status queries and tracks them in a shared list until they
 * are torn down. connect parses the session's address into host and port, opens a
 * NetworkConnection, registers it, attaches a ResponseHandler for the replies, then sends a
 * handshake in STATUS mode followed by a status request. removeClosed walks the same list and
 * disconnects and drops entries. The list is a synchronized wrapper, so single adds are
 * thread-safe, while iteration must hold the list's monitor, as removeClosed does.
 */
package CysaRen;

import com.google.common.collect.Lists;

import java.net.InetAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConnectionManager {
   static final Logger LOGGER = LogManager.getLogger();
   /**
    * Raw list of NetworkConnection objects, added by connect and removed only by removeClosed.
    */
   private final List connections = Collections.synchronizedList(Lists.newArrayList());
   private static final String[] lookupStrings;

   public void connect(ClientSession session) {
      try {
         // Sessions with no address, or whose address starts with the second table entry, are
         // skipped and no connection is made.
         if(session.address != null && !session.address.startsWith(lookupStrings[1])) {
            Coordinates coordinates = Coordinates.parse(session.address);
            NetworkConnection connection = NetworkConnection.connectTo(InetAddress.getByName(coordinates.getHost()), coordinates.getPort());
            this.connections.add(connection);
            // The listener is attached before any packet is sent, so replies to the handshake and
            // the status request reach the ResponseHandler.
            connection.setPacketListener(new ResponseHandler(this, session, connection));
            try {
               // The handshake carries 14 as its protocol value and asks for the STATUS state; the
               // status request must follow it on the same connection.
               connection.sendPacket(new HandshakeRequestPacket(14, coordinates.getHost(), coordinates.getPort(), ConnectionInfo.STATUS));
               connection.sendPacket(new StatusRequestPacket());
            } catch (Throwable t) {
               // Send failures are only logged, and the connection stays in the list.
               LOGGER.error(t);
            }
         }
      } catch (Throwable e) {
         // Any other failure, such as an unresolvable host from getByName, is rethrown unchanged
         // through sneakyThrow.
         throw sneakyThrow(e);
      }
   }

   public void removeClosed() {
      int flowFlag = Config.debugFlag;
      synchronized(this.connections) {
         // Removal goes through the iterator because removing through the list while iterating
         // would throw ConcurrentModificationException.
         Iterator iterator = this.connections.iterator();

         while(iterator.hasNext()) {
            NetworkConnection connection = (NetworkConnection)iterator.next();
            if(connection.isConnected()) {
               iterator.remove();
               // Each removed entry is disconnected with the first table string as its reason.
               connection.disconnect(new ChatComponentText(lookupStrings[0]));
            }
            if(flowFlag != 0) {
               break;
            }
         }

      }
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original exception propagates unchanged; the
      // RuntimeException return type lets callers write throw sneakyThrow(e).
      throw (T) thrown;
   }

   static {
      // Decode the XOR-encoded string table.
      String[] strings = new String[]{"", ""};
      for(int index = 0; index < strings.length; ++index) {
         char[] chars = strings[index].toCharArray();
         for(int pos = 0; pos < chars.length; ++pos) {
            int key;
            switch(pos % 5) {
            case 0:
               key = 67;
               break;
            case 1:
               key = 40;
               break;
            case 2:
               key = 19;
               break;
            case 3:
               key = 17;
               break;
            default:
               key = 96;
            }
            // The key is chosen by position modulo 5, so the same five keys repeat along each
            // string.
            chars[pos] = (char)(chars[pos] ^ key);
         }
         strings[index] = (new String(chars)).intern();
      }
      lookupStrings = strings;
   }
}
