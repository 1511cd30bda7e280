/*
 * Extends StatPacket with five single-byte fields that follow the parent's data on the wire in the
 * order level, rank, kind, tier, flags. readData and writeData both run the parent first and then
 * handle the five bytes in that same order, so the two sides stay aligned. Both constructors mark
 * the packet active.
 */
package CysaRen;

public class FiveBytePacket
extends StatPacket {
   private static final String formatPattern;

   public FiveBytePacket() {
      this.active = true;
   }

   public FiveBytePacket(int n, byte by, byte by2, byte by3, byte by4, byte by5) {
      // The int goes to the parent; the five bytes go into fields declared by the parent.
      super(n);
      this.level = by;
      this.rank = by2;
      this.kind = by3;
      this.tier = by4;
      this.flags = by5;
      this.active = true;
   }

   @Override
   public void readData(PacketBuffer iSimilar) {
      super.readData(iSimilar);
      this.level = iSimilar.readByte();
      this.rank = iSimilar.readByte();
      this.kind = iSimilar.readByte();
      this.tier = iSimilar.readByte();
      this.flags = iSimilar.readByte();
   }

   @Override
   public void writeData(PacketBuffer iSimilar) {
      super.writeData(iSimilar);
      iSimilar.writeByte(this.level);
      iSimilar.writeByte(this.rank);
      iSimilar.writeByte(this.kind);
      iSimilar.writeByte(this.tier);
      iSimilar.writeByte(this.flags);
   }

   @Override
   public String getDebugName() {
      // formatPattern gets the five values in field order; if it held more format specifiers than
      // that, String.format would throw.
      return super.getDebugName() + String.format(formatPattern, this.level, this.rank, this.kind, this.tier, this.flags);
   }

   @Override
   public void handle(WorldEventListener worldEventListener) {
      // Dispatch goes through the parent's accept, and the cast fails with ClassCastException for
      // a listener that is not a PacketVisitor.
      super.accept((PacketVisitor)worldEventListener);
   }

   static {
      char[] chars = "".toCharArray();
      int index = 0;
      // undo the per-character XOR mask of the constant
      while (index < chars.length) {
         int key;
         switch (index % 5) {
            case 0: {
               key = 68;
               break;
            }
            case 1: {
               key = 84;
               break;
            }
            case 2: {
               key = 109;
               break;
            }
            case 3: {
               key = 2;
               break;
            }
            default: {
               key = 90;
            }
         }
         chars[index] = (char)(chars[index] ^ key);
         ++index;
      }
      formatPattern = new String(chars).intern();
   }
}
