package CysaRen;

import java.net.UnknownHostException;

class UnknownHostHandler implements Runnable {

   private static final String[] messages;
   final LeadingSlot slot;


   UnknownHostHandler(LeadingSlot slot) {
      this.slot = slot;
   }

   @Override
   public void run() {
      try {
         this.slot.pinger.getExecutor().execute(this.slot.server);
      } catch (UnknownHostException e) {
         this.slot.server.ping = -1L;
         this.slot.server.motd = ChatFormatting.PREFIX + messages[0];
      } catch (Exception e) {
         this.slot.server.ping = -1L;
         this.slot.server.motd = ChatFormatting.PREFIX + messages[1];
      }

   }

   static {
      String[] decoded = new String[2];
      String[] encoded = new String[] {"", ""};

      for (int index = 0; index < encoded.length; ++index) {
         char[] chars = encoded[index].toCharArray();
         int position = 0;

         // repeating five-value XOR key
         while (position < chars.length) {
            int key;
            switch(position % 5) {
            case 0:
               key = 56;
               break;
            case 1:
               key = 28;
               break;
            case 2:
               key = 44;
               break;
            case 3:
               key = 41;
               break;
            default:
               key = 45;
            }

            chars[position] = (char)(chars[position] ^ key);
            ++position;
         }

         decoded[index] = (new String(chars)).intern();
      }

      messages = decoded;
   }
}
