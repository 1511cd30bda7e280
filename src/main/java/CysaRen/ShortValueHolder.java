package CysaRen;

public class ShortValueHolder
{
    boolean flag;
    int count;
    Short boxedShort;
    public short shortA;
    public short shortB;
    public Object value;

    ShortValueHolder() {}
}
