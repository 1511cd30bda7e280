/*
 * Translates a Facing constant's ordinal into a fixed code from 1 (DOWN) to 6 (EAST), usable as an
 * index lookup.
 */
package CysaRen;

class EnumOrdinalMap
{

    /**
     * Sized from Facing.values() when the class loads. Any slot without an entry below keeps 0.
     * Each NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead of
     * failing initialization.
     */
    static final int ordinalMap[] = new int[Facing.values().length];

    static 
    {
        try
        {
            ordinalMap[Facing.DOWN.ordinal()] = 1;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ordinalMap[Facing.UP.ordinal()] = 2;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ordinalMap[Facing.NORTH.ordinal()] = 3;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ordinalMap[Facing.SOUTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ordinalMap[Facing.WEST.ordinal()] = 5;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ordinalMap[Facing.EAST.ordinal()] = 6;
        }
        catch (NoSuchFieldError e) { }
    }
}
