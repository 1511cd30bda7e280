/*
 * A numeric tag holding one 16-bit value that it writes and reads as two bytes through DataOutput
 * and DataInput, reports type id 2, and widens or narrows the value for each numeric getter.
 */
package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ShortTag extends NumericValue {
   private short value;


   public ShortTag() {}

   public ShortTag(short value) {
      this.value = value;
   }

   @Override
   void write(DataOutput output) throws IOException {
      output.writeShort(this.value);
   }

   @Override
   void read(DataInput input, int depth, ByteBudget limiter) throws IOException {
      // The budget is charged 16 before the two bytes are read.
      limiter.consume(16L);
      this.value = input.readShort();
   }

   @Override
   public byte getTypeId() {
      return 2;
   }

   @Override
   public String toString() {
      return "" + this.value + "";
   }

   @Override
   public Tag copy() {
      return new ShortTag(this.value);
   }

   @Override
   public boolean equals(Object other) {
      if(super.equals(other)) {
         // The cast runs only after super.equals has accepted the other object.
         ShortTag tag = (ShortTag)other;
         return this.value == tag.value;
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      return super.hashCode() ^ this.value;
   }

   @Override
   public long getLong() {
      return (long)this.value;
   }

   @Override
   public int getInt() {
      return this.value;
   }

   @Override
   public short getShort() {
      return this.value;
   }

   @Override
   public byte getByte() {
      // Keeps the low eight bits: 300 is 0x12C, masked to 0x2C, giving 44.
      return (byte)(this.value & 255);
   }

   @Override
   public double getDouble() {
      return (double)this.value;
   }

   @Override
   public float getFloat() {
      return (float)this.value;
   }
}
