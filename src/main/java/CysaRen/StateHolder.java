package CysaRen;

public class StateHolder
{
    boolean flag;
    int count;
    Short boxedShort;
    public short shortA;
    public short shortB;
    public Object value;

    StateHolder() {}
}
