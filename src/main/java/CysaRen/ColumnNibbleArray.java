package CysaRen;

public class ColumnNibbleArray {
   public final byte[] data;
   private final int zShift;
   private final int xShift;

   public ColumnNibbleArray(byte[] bytes, int shift) {
      this.data = bytes;
      this.zShift = shift;
      this.xShift = shift + 4;
   }

   public int getNibble(int x, int y, int z) {
      int index = x << this.xShift | z << this.zShift | y;
      int byteIndex = index >> 1;
      int lowBit = index & 1;
      // two 4-bit values per byte: even indices use the low half, odd ones the high half
      if (lowBit == 0) {
         return this.data[byteIndex] & 15;
      } else {
         return this.data[byteIndex] >> 4 & 15;
      }
   }
}
