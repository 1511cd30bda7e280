/*
 * Holds one double as a numeric tag: it writes and reads the value as eight bytes, charges the
 * byte budget before each read, and converts to narrower types by flooring and then truncating.
 */
package CysaRen;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class DoubleTag extends NumericValue
{
    private double value;

    DoubleTag()
    {
        super();
    }

    public DoubleTag(final double Value)
    {
        super();
        this.value=Value;
    }

    @Override
    void write(final DataOutput output) throws IOException
    {
        output.writeDouble(this.value);
    }

    @Override
    void read(final DataInput Input,final  int memoryBudget,final  ByteBudget budgetReader) throws IOException
    {
        // The budget is charged before the read, so a spent budget stops reading before the stream
        // moves.
        budgetReader.consume(64L);
        this.value=Input.readDouble();
    }

    @Override
    public byte getTypeId()
    {
        return 6;
    }

    @Override
    public String toString()
    {
        return ""+value+"";
    }

    @Override
    public Tag copy()
    {
        return new DoubleTag(this.value);
    }

    @Override
    public boolean equals(final Object that)
    {
        if (super.equals(that))
        {
            // The cast runs only after super.equals has passed.
            final DoubleTag thatTag=(DoubleTag)that;
            try
            {
                return this.value==thatTag.value;
            }
            catch (GameException GE)
            {
                throw GE;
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
        final long i=Double.doubleToLongBits(this.value);
        // Because >>> binds tighter than ^, this XORs the high 32 bits into the low 32 bits, then
        // mixes in the parent hash.
        return super.hashCode()^(int)(i^i>>>32);
    }

    @Override
    public long getLong()
    {
        // Flooring rounds toward negative infinity, so -1.5 gives -2, not the -1 a plain cast
        // would give.
        return (long)Math.floor(this.value);
    }

    @Override
    public int getInt()
    {
        return MathHelper.floor(this.value);
    }

    @Override
    public short getShort()
    {
        // Keeps the low 16 bits of the floored value, e.g. 70000.7 floors to 70000, and 70000 &
        // 65535 is 4464.
        return ((short)(MathHelper.floor(this.value)&65535)); //0xFFFF
    }

    @Override
    public byte getByte()
    {
        return ((byte)(MathHelper.floor(this.value)&255)); //0xFF
    }

    @Override
    public double getDouble()
    {
        return this.value;
    }

    @Override
    public float getFloat()
    {
        return (float)this.value;
    }
}
