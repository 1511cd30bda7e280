/*
 * Tag holding a single float, written and read as four bytes through DataOutput and DataInput, and
 * converted on demand to the other numeric types. The no-argument constructor leaves the value at
 * 0.0 for read to fill in.
 */
package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class FloatTag extends NumericValue
{
    private float value;

    FloatTag()
    {
    }

    public FloatTag(float value)
    {
        this.value = value;
    }

    @Override
    void write(DataOutput output) throws IOException
    {
        output.writeFloat(this.value);
    }

    @Override
    void read(DataInput input, int depth, ByteBudget budget) throws IOException
    {
        // Each read charges 32 to the budget before reading.
        budget.consume(32L);
        this.value = input.readFloat();
    }

    @Override
    public byte getTypeId()
    {
        return (byte)5;
    }

    @Override
    public String toString()
    {
        return "" + this.value + "";
    }

    @Override
    public Tag copy()
    {
        return new FloatTag(this.value);
    }

    @Override
    public boolean equals(Object other)
    {
        // super.equals decides first; only then is the argument cast and the floats compared with
        // ==.
        if (super.equals(other))
        {
            FloatTag FloatTag = (FloatTag)other;
            return this.value == FloatTag.value;
        }
        else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return super.hashCode() ^ Float.floatToIntBits(this.value);
    }

    @Override
    public long getLong()
    {
        // The cast truncates toward zero while getInt floors: for -1.5, getLong gives -1 and
        // getInt gives -2.
        return (long)this.value;
    }

    @Override
    public int getInt()
    {
        return MathHelper.floorFloat(this.value);
    }

    @Override
    public short getShort()
    {
        // Keeps the low 16 bits of the floor; 70000.5 floors to 70000 and becomes 4464.
        return (short)(MathHelper.floorFloat(this.value) & 65535);
    }

    @Override
    public byte getByte()
    {
        // Keeps the low 8 bits of the floor; 300.7 gives 300 & 255 = 44.
        return (byte)(MathHelper.floorFloat(this.value) & 255);
    }

    @Override
    public double getDouble()
    {
        return (double)this.value;
    }

    @Override
    public float getFloat()
    {
        return this.value;
    }
}
