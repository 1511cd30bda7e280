package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * An integer tag, containing a Java {@code int} value (binary: {@code 32} bits, signed).
 */
public class IntegerTag extends NumericValue
{
    private int value;

    IntegerTag()
    {
    }

    /**
     * Creates an integer tag with the given value.
     */
    public IntegerTag(int value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeInt(this.value);
    }

    @Override
    void read(DataInput input, int depth, ByteBudget budget) throws IOException
    {
        budget.consume(32L);
        this.value = input.readInt();
    }

    @Override
    public byte getTypeId()
    {
        return 3;
    }

    @Override
    public String toString()
    {
        return "" + this.value;
    }

    /**
     * Returns a clone of this integer tag.
     */
    @Override
    public Tag copy()
    {
        return new IntegerTag(this.value);
    }

    @Override
    public boolean equals(Object object)
    {
        if (super.equals(object))
        {
            IntegerTag intTag = (IntegerTag) object;
            try {
                return this.value == intTag.value;
            } catch (FormattedArgumentException e) {
                throw e;
            }
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() ^ this.value;
    }

    @Override
    public long getLong()
    {
        return value;
    }

    @Override
    public int getInt()
    {
        return value;
    }

    @Override
    public short getShort()
    {
        return (short) (value & 0xFFFF);
    }

    @Override
    public byte getByte()
    {
        return (byte) (value & 0xFF);
    }

    @Override
    public double getDouble()
    {
        return value;
    }

    @Override
    public float getFloat()
    {
        return value;
    }
}
