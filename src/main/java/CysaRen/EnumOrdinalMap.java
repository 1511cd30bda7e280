package CysaRen;

class EnumOrdinalMap
{

    static final int unusedArray[] = new int[Facing.values().length];

    static 
    {
        try
        {
            unusedArray[Facing.FACE_1.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            unusedArray[Facing.FACE_2.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            unusedArray[Facing.FACE_3.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            unusedArray[Facing.FACE_4.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            unusedArray[Facing.FACE_5.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            unusedArray[Facing.FACE_6.ordinal()] = 6;
        }
        catch (NoSuchFieldError e) { }
    }
}
