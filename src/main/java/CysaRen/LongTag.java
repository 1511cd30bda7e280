/*
 * Holds one long as tag type 4, writing and reading it as eight bytes and narrowing it on demand
 * for the other numeric getters.
 */
package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class LongTag extends NumericValue {
    private long value;

    LongTag() {
    }

    public LongTag(long value) {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeLong(this.value);
    }

    @Override
    void read(DataInput input, int depth, ByteBudget budget) throws IOException {
        budget.consume(64L);
        this.value = input.readLong();
    }

    @Override
    public byte getTypeId() {
        return (byte)4;
    }

    @Override
    public String toString() {
        return "" + this.value + "";
    }

    @Override
    public Tag copy() {
        return new LongTag(this.value);
    }

    public boolean equals(Object other) {
        if(super.equals(other)) {
            // The cast relies on super.equals having accepted other; only then are the two values
            // compared.
            LongTag tag = (LongTag)other;
            try {
                return this.value == tag.value;
            } catch (FormattedArgumentException e) {
                throw e;
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Folds the high and low 32 bits together, so 4294967297 (2^32 + 1) gives 1 ^ 1 = 0 before
        // mixing with super.hashCode().
        return super.hashCode() ^ (int)(this.value ^ this.value >>> 32);
    }

    @Override
    public long getLong() {
        return this.value;
    }

    @Override
    public int getInt() {
        return (int)(this.value & -1L);
    }

    @Override
    public short getShort() {
        // Keeps only the low 16 bits, so 65536 becomes 0 and 65535 becomes -1.
        return (short)((int)(this.value & 65535L));
    }

    @Override
    public byte getByte() {
        return (byte)((int)(this.value & 255L));
    }

    @Override
    public double getDouble() {
        return (double)this.value;
    }

    @Override
    public float getFloat() {
        // Beyond 2^24 in magnitude the float may not hold the exact value.
        return (float)this.value;
    }
}
