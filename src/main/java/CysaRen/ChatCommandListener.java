/*
 * Handles the first handshake packet on a server connection and hands the connection to a login or
 * a status listener, chosen by the requested next state. For login, the handshake id must equal
 * 14; any other id gets a message packet and a disconnect. The message texts come from a static
 * table that is built once when the class loads. The tick and chat callbacks do nothing, and
 * onEventPair rejects any next state other than LOGIN or STATUS.
 */
package CysaRen;

public class ChatCommandListener implements ServerPacketHandler
{
     /**
      * Four texts: 0 and 1 are the two handshake rejection messages, and 2 and 3 are the prefixes
      * for the exception messages below.
      */
     private static final String[] TEXTS;

     static
     {
          String[] encoded = { "", "", "", "" };
          TEXTS = new String[4];
          for(int index = 0; index < encoded.length; index++)
          {
               // Each entry is decoded character by character into a copy, so its length stays the
               // same.
               char[] chars = encoded[index].toCharArray();
               int pos = 0;
               // each character is XOR-ed with a five-value key chosen by its position
               while (pos < chars.length)
               {
                    int key;
                    switch(pos % 5)
                    {
                         case 0:
                              key = 102;
                              break;
                         case 1:
                              key = 43;
                              break;
                         case 2:
                              key = 114;
                              break;
                         case 3:
                              key = 10;
                              break;
                         default:
                              key = 5;
                              break;
                    }
                    chars[pos] = (char)(chars[pos] ^ key);
                    pos++;
               }
               // Interning makes equal texts share one String instance.
               TEXTS[index] = new String(chars).intern();
          }
     }

     private final MinecraftServer owner;
     private final NetworkConnection connection;

     public ChatCommandListener(MinecraftServer owner, NetworkConnection connection)
     {
          this.owner = owner;
          this.connection = connection;
     }

     @Override
     public void visit(HandshakeRequestPacket entry)
     {
          int flag = Config.controlFlag;
          // a non-zero flag lets every branch run on into the next one
          switch(ConnectionInfoOrdinalMap.ordinalMap[entry.getInfo().ordinal()])
          {
               case 1:
                    // The protocol switches to LOGIN before the id check, so any rejection packet
                    // below is sent after that switch.
                    this.connection.setProtocol(ConnectionInfo.LOGIN);
                    // An id above 14 gets TEXTS[0] and an id below it gets TEXTS[1]. For example,
                    // id 13 skips this block, then is sent TEXTS[1] and disconnected; only 14
                    // reaches LoginSession.
                    if(entry.getId() > 14)
                    {
                         ChatComponentText text = new ChatComponentText(TEXTS[0]);
                         // The same text goes out in a HolderSlot packet and is also given as the
                         // disconnect reason.
                         this.connection.sendPacket(new HolderSlot(text));
                         this.connection.disconnect(text);
                         if(flag == 0)
                         {
                              return;
                         }
                    }
                    if(entry.getId() < 14)
                    {
                         ChatComponentText text = new ChatComponentText(TEXTS[1]);
                         this.connection.sendPacket(new HolderSlot(text));
                         this.connection.disconnect(text);
                         if(flag == 0)
                         {
                              return;
                         }
                    }
                    // The connection's later packets go to the new LoginSession.
                    this.connection.setPacketListener(new LoginSession(this.owner, this.connection));
                    if(flag == 0)
                    {
                         return;
                    }
               case 2:
                    this.connection.setProtocol(ConnectionInfo.STATUS);
                    this.connection.setPacketListener(new ServerPacketListener(this.owner, this.connection));
                    if(flag == 0)
                    {
                         return;
                    }
               default:
                    // Reached for any state the ordinal map does not send to case 1 or 2, and the
                    // state is appended to the message.
                    throw new UnsupportedOperationException(TEXTS[2] + entry.getInfo());
          }
     }

     @Override
     public void onTick()
     {
     }

     @Override
     public void onChatComponent(ChatComponent component)
     {
     }

     @Override
     public void onEventPair(ConnectionInfo prev, ConnectionInfo next)
     {
          // Only LOGIN and STATUS pass. Any other value, null included, throws, with the value
          // appended as text.
          if(next != ConnectionInfo.LOGIN)
          {
               if(next != ConnectionInfo.STATUS)
               {
                    throw new UnsupportedOperationException(TEXTS[3] + next);
               }
          }
     }
}
