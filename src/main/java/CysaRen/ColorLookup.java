package CysaRen;

public class ColorLookup
{
    private static int[] colorTable;
    
    public static void setColorTable(int[] colorTable)
    {
        ColorLookup.colorTable = colorTable;
    }
    
    public static int lookup(double temperature, double humidity)
    {
        int i = (int)((1.0D - humidity * temperature) * 255.0D);
        int j = (int)((1.0D - temperature) * 255.0D);
        int k = i << 8 | j;
        return k > colorTable.length ? -65281 : colorTable[k];
    }
    
    static
    {
        ColorLookup.colorTable = new int[65536];
    }
}
