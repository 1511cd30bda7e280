/*
 * A packet carrying two longs, X then Y, that writeData and readData handle in the same order.
 * When its flag is false, the three-argument constructor negates Y and substitutes -1 if the
 * result is zero, so such a packet never carries a Y of 0. handle casts the listener to
 * PacketVisitor and dispatches through accept. getDebugName formats both values with a format
 * string fixed at class load.
 */
package CysaRen;

public class TimeUpdatePacket extends Packet {
   private long packedX;
   private long packedY;
   private static final String toStringFormat;

   static {
      // XOR-decodes the literal with a rolling five-value key
      char[] chars = "".toCharArray();
      int length = chars.length;
      int index = 0;
      int end = length;
      char[] buffer = chars;
      int mode;
      if (length == 1) {
         mode = 0;
      } else {
         mode = 1;
      }
      while (true) {
         if (mode == 0) {
            char[] target = buffer;
            int position = index;
            while (true) {
               char c = target[position];
               int key;
               switch (index % 5) {
                  case 0:
                     key = 37;
                     break;
                  case 1:
                     key = 18;
                     break;
                  case 2:
                     key = 60;
                     break;
                  case 3:
                     key = 115;
                     break;
                  default:
                     key = 41;
                     break;
               }
               target[position] = (char) (c ^ key);
               index++;
               if (end != 0) {
                  break;
               }
               target = buffer;
               position = end;
            }
            mode = 1;
            continue;
         }
         if (end <= index) {
            String decoded = new String(buffer).intern();
            toStringFormat = decoded;
            break;
         }
         mode = 0;
      }
   }

   /**
    * Leaves both fields at 0 for readData to fill.
    */
   public TimeUpdatePacket() {
   }

   public TimeUpdatePacket(long x, long y, boolean constructFlag) {
      this.packedX = x;
      this.packedY = y;
      if(!constructFlag) {
         try {
            // For example, y = 5 becomes -5, and y = 0 becomes -1 instead of 0.
            this.packedY = -this.packedY;
            if(this.packedY == 0L) {
               this.packedY = -1L;
            }
         } catch (FormattedArgumentException e) {
            throw e;
         }
      }

   }

   @Override
   public void readData(PacketBuffer buffer) {
      // Must read in the same order as writeData, or the two values would swap.
      this.packedX = buffer.readLong();
      this.packedY = buffer.readLong();
   }

   @Override
   public void writeData(PacketBuffer buffer) {
      buffer.writeLong(this.packedX);
      buffer.writeLong(this.packedY);
   }

   public void accept(PacketVisitor visitor) {
      visitor.visit(this);
   }

   @Override
   public String getDebugName() {
      // The format receives X then Y, boxed as Long, in that order.
      return String.format(toStringFormat, new Object[]{Long.valueOf(this.packedX), Long.valueOf(this.packedY)});
   }

   public long getPackedX() {
      return this.packedX;
   }

   public long getPackedY() {
      return this.packedY;
   }

   @Override
   public void handle(WorldEventListener listener) {
      // The listener must also implement PacketVisitor, or this cast throws ClassCastException.
      this.accept((PacketVisitor)listener);
   }
}
