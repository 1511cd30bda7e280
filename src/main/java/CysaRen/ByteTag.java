/*
 * Holds one signed byte as a numeric tag: it is serialised as a single byte and widened or
 * narrowed to whatever type each numeric getter returns.
 */
package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class ByteTag extends NumericValue {
    private byte value;

    ByteTag() {
    }

    public ByteTag(byte valueIn) {
        this.value = valueIn;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeByte(this.value);
    }

    @Override
    void read(DataInput input, int depth, ByteBudget budget) throws IOException {
        // Charges 8 units to the shared budget before the byte is read.
        budget.consume(8L);
        this.value = input.readByte();
    }

    @Override
    public byte getTypeId() {
        return 1;
    }

    @Override
    public String toString() {
        return "" + this.value + "";
    }

    @Override
    public Tag copy() {
        return new ByteTag(this.value);
    }

    @Override
    public boolean equals(Object other) {
        // The cast below runs only after super.equals has accepted other.
        if (super.equals(other)) {
            ByteTag tag = (ByteTag) other;
            return this.value == tag.value;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The byte is sign-extended before the XOR, so a value of -1 becomes 0xFFFFFFFF and flips
        // every bit of the parent hash, while 3 flips only the low two bits.
        return super.hashCode() ^ this.value;
    }

    @Override
    public long getLong() {
        return this.value;
    }

    @Override
    public int getInt() {
        return this.value;
    }

    @Override
    public short getShort() {
        // The sign is kept, so -5 stays -5.
        return (short) this.value;
    }

    @Override
    public byte getByte() {
        return this.value;
    }

    @Override
    public double getDouble() {
        return this.value;
    }

    @Override
    public float getFloat() {
        return this.value;
    }
}
