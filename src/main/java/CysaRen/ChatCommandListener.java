package CysaRen;

public class ChatCommandListener implements ServerPacketHandler
{
     private static final String[] TEXTS;

     static
     {
          String[] encoded = { "", "", "", "" };
          TEXTS = new String[4];
          for(int index = 0; index < encoded.length; index++)
          {
               char[] chars = encoded[index].toCharArray();
               int pos = 0;
               // each character is XOR-ed with a five-value key chosen by its position
               do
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
               while(pos < chars.length);
               TEXTS[index] = new String(chars).intern();
          }
     }

     private final ServerThread owner;
     private final NetworkConnection connection;

     public ChatCommandListener(ServerThread owner, NetworkConnection connection)
     {
          this.owner = owner;
          this.connection = connection;
     }

     @Override
     public void visit(RegistryEntry entry)
     {
          int flag = Config.controlFlag;
          // a non-zero flag lets every branch run on into the next one
          switch(EnumOrdinalMap.ordinalMap[entry.getItem().ordinal()])
          {
               case 1:
                    this.connection.setState(ConnectionInfo.LOGIN);
                    if(entry.getId() > 14)
                    {
                         ChatComponentText text = new ChatComponentText(TEXTS[0]);
                         this.connection.sendPacket(new HolderSlot(text));
                         this.connection.close(text);
                         if(flag == 0)
                         {
                              return;
                         }
                    }
                    if(entry.getId() < 14)
                    {
                         ChatComponentText text = new ChatComponentText(TEXTS[1]);
                         this.connection.sendPacket(new HolderSlot(text));
                         this.connection.close(text);
                         if(flag == 0)
                         {
                              return;
                         }
                    }
                    this.connection.setHandler(new LoginSession(this.owner, this.connection));
                    if(flag == 0)
                    {
                         return;
                    }
               case 2:
                    this.connection.setState(ConnectionInfo.STATUS);
                    this.connection.setHandler(new ServerPacketListener(this.owner, this.connection));
                    if(flag == 0)
                    {
                         return;
                    }
               default:
                    throw new UnsupportedOperationException(TEXTS[2] + entry.getItem());
          }
     }

     @Override
     public void onTick()
     {
     }

     @Override
     public void onComponent(ChatComponent component)
     {
     }

     @Override
     public void onEventPair(ConnectionInfo prev, ConnectionInfo next)
     {
          if(next != ConnectionInfo.LOGIN)
          {
               if(next != ConnectionInfo.STATUS)
               {
                    throw new UnsupportedOperationException(TEXTS[3] + next);
               }
          }
     }
}
