package CysaRen;

class ModeOrdinalMap
{
    static final int[] ordinalMap;
    
    static
    {
        ordinalMap = new int[ButtonEntry.values().length];
        try
        {
            ordinalMap[ButtonEntry.FIRST.ordinal()] = 1;
        }
        catch (NoSuchFieldError ex) { }
        try
        {
            ordinalMap[ButtonEntry.SECOND.ordinal()] = 2;
        }
        catch (NoSuchFieldError ex2) { }
        try
        {
            ordinalMap[ButtonEntry.THIRD.ordinal()] = 3;
        }
        catch (NoSuchFieldError ex3) { }
        try
        {
            ordinalMap[ButtonEntry.FOURTH.ordinal()] = 4;
        }
        catch (NoSuchFieldError ex4) { }
        try
        {
            ordinalMap[ButtonEntry.FIFTH.ordinal()] = 5;
        }
        catch (NoSuchFieldError ex5) { }
        try
        {
            ordinalMap[ButtonEntry.SIXTH.ordinal()] = 6;
        }
        catch (NoSuchFieldError ex6) { }
        try
        {
            ordinalMap[ButtonEntry.SEVENTH.ordinal()] = 7;
        }
        catch (NoSuchFieldError ex7) { }
        try
        {
            ordinalMap[ButtonEntry.EIGHTH.ordinal()] = 8;
        }
        catch (NoSuchFieldError ex8) { }
        try
        {
            ordinalMap[ButtonEntry.NINTH.ordinal()] = 9;
        }
        catch (NoSuchFieldError ex9) { }
        try
        {
            ordinalMap[ButtonEntry.TENTH.ordinal()] = 10;
        }
        catch (NoSuchFieldError ex10) { }
        try
        {
            ordinalMap[ButtonEntry.ELEVENTH.ordinal()] = 11;
        }
        catch (NoSuchFieldError ex11) { }
        try
        {
            ordinalMap[ButtonEntry.TWELFTH.ordinal()] = 12;
        }
        catch (NoSuchFieldError ex12) { }
        try
        {
            ordinalMap[ButtonEntry.THIRTEENTH.ordinal()] = 13;
        }
        catch (NoSuchFieldError ex13) { }
        try
        {
            ordinalMap[ButtonEntry.FOURTEENTH.ordinal()] = 14;
        }
        catch (NoSuchFieldError ex14) { }
        try
        {
            ordinalMap[ButtonEntry.FIFTEENTH.ordinal()] = 15;
        }
        catch (NoSuchFieldError ex15) { }
        try
        {
            ordinalMap[ButtonEntry.SIXTEENTH.ordinal()] = 16;
        }
        catch (NoSuchFieldError ex16) { }
    }
}
