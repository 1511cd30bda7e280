/*
 * Carries one string in a packet, capped at 32767 characters both when read and when written. The
 * no-argument constructor leaves text null until readData fills it; handle passes the packet to
 * the listener cast to Visitor, so a listener that does not implement Visitor makes the cast fail.
 */
package CysaRen;

import org.apache.commons.lang3.StringUtils;

public class StringPacket extends Packet
{
   private String text;
   private static final String formatPattern;
   
   public StringPacket()
   {
      super();
   }
   
   public StringPacket(String str)
   {
      text = str;
   }
   
   @Override
   public void readData(PacketBuffer buffer)
   {
      text = buffer.readString(32767);
   }
   
   @Override
   public void writeData(PacketBuffer buffer)
   {
      // Cuts the text to the same 32767 limit that readData passes, so the writer never sends more
      // than readData asks for.
      buffer.writeString(StringUtils.substring(text, 0, 32767));
   }
   
   public void accept(Visitor visitor)
   {
      visitor.visit(this);
   }
   
   public String getText()
   {
      return text;
   }
   
   @Override
   public String getDebugName()
   {
      // The pattern is decoded once at class initialization and receives text as its only
      // argument.
      return String.format(formatPattern, new Object[] {text});
   }
   
   @Override
   public void handle(WorldEventListener listener)
   {
      accept((Visitor)listener);
   }
   
   static
   {
      formatPattern = decode("");
   }
   
   // Undoes the per-character XOR applied to the stored string constant
   private static String decode(String encoded)
   {
      char[] chars = encoded.toCharArray();
      int index = 0;
      while (index < chars.length)
      {
         int mask;
         switch (index % 5)
         {
         case 0:
            mask = 110;
            break;
         case 1:
            mask = 45;
            break;
         case 2:
            mask = 41;
            break;
         case 3:
            mask = 57;
            break;
         default:
            mask = 44;
            break;
         }
         chars[index] = (char) (chars[index] ^ mask);
         index++;
      }
      return new String(chars).intern();
   }
}
