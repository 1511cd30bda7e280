package CysaRen;

/**
 * The superclass of tags containing numeric data.
 */
public abstract class NumericValue extends Tag {
    protected NumericValue() {}

    public abstract long getLong();

    public abstract int getInt();

    public abstract short getShort();

    public abstract byte getByte();

    public abstract double getDouble();

    public abstract float getFloat();
}
