package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

/**
 * A tag holding an array of ints.
 */
public class IntegerArrayTag extends Tag {
    private int[] data;

    IntegerArrayTag() {
    }

    public IntegerArrayTag(int[] data) {
        this.data = data;
    }

    @Override
    void write(DataOutput output) throws IOException {
        output.writeInt(this.data.length);
        for (int value : this.data) {
            output.writeInt(value);
        }
    }

    @Override
    void read(DataInput input, int depth, ByteBudget budget) throws IOException {
        int length = input.readInt();
        budget.consume(32L * length);
        this.data = new int[length];
        for (int i = 0; i < length; ++i) {
            this.data[i] = input.readInt();
        }
    }

    @Override
    public byte getTypeId() {
        return 11;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("[");
        for (int value : this.data) {
            builder.append(value).append(',');
        }
        return builder.append(']').toString();
    }

    @Override
    public Tag copy() {
        return new IntegerArrayTag(Arrays.copyOf(this.data, this.data.length));
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj) && Arrays.equals(this.data, ((IntegerArrayTag)obj).data);
    }

    @Override
    public int hashCode() {
        return super.hashCode() ^ Arrays.hashCode(this.data);
    }

    public int[] getData() {
        return this.data;
    }
}
