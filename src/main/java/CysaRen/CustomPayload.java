/*
 * Network packet carrying a named byte array. writeData emits the name, a short length and the
 * bytes, and readData reads them back in the same order. The no-argument constructor leaves both
 * fields null for readData to fill, and handle hands the packet to the listener as a
 * PacketVisitor.
 */
package CysaRen;

import io.netty.buffer.ByteBuf;

public class CustomPayload extends Packet {
   private String name;
   private byte[] data;
   private static final String tooLargeMessage;

   public CustomPayload() {
   }

   public CustomPayload(String name, ByteBuf buffer) {
      // The payload is the buffer's whole backing array, so the buffer must expose an accessible
      // array.
      this(name, buffer.array());
   }

   public CustomPayload(String name, byte[] data) {
      this.name = name;
      this.data = data;
      // Caps the payload below 32767 bytes so its length fits the short written by writeData;
      // 32766 bytes pass and 32767 bytes throw.
      if (data.length >= 32767) {
         throw new IllegalArgumentException(tooLargeMessage);
      }
   }

   @Override
   public void readData(PacketBuffer buffer) {
      // The channel name is read with a limit of 20 characters.
      this.name = buffer.readString(20);
      // The length is read as unsigned, so incoming payloads from 0 to 65535 bytes are allocated
      // here.
      int length = buffer.readUnsignedShort();
      this.data = new byte[length];
      buffer.readBytes(this.data);
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      buffer.writeString(this.name);
      buffer.writeShort(this.data.length);
      buffer.writeBytes(this.data);
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   public String getName() {
      return this.name;
   }

   public byte[] getData() {
      return this.data;
   }

   @Override
   public void handle(WorldEventListener listener) {
      // The listener must also be a PacketVisitor, otherwise the cast throws ClassCastException.
      this.accept((PacketVisitor)listener);
   }

   static {
      char[] chars = "".toCharArray();
      int i = 0;
      // each character is XOR-ed with a repeating five-value key
      while (i < chars.length) {
         int key;
         switch(i % 5) {
         case 0:
            key = 52;
            break;
         case 1:
            key = 24;
            break;
         case 2:
            key = 7;
            break;
         case 3:
            key = 26;
            break;
         default:
            key = 97;
         }

         chars[i] = (char)(chars[i] ^ key);
         ++i;
      }

      // Interned once when the class loads, and used only as the constructor's exception message.
      tooLargeMessage = (new String(chars)).intern();
   }
}
