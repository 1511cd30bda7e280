package CysaRen;

/** The colours leaves are tinted in, looked up by the warmth and wetness of a biome in a 256 by 256 image. */
public class FoliageColorTable
{
    private static int[] pixels = new int[65536];

    public static void setPixels(int[] pixels)
    {
        FoliageColorTable.pixels = pixels;
    }

    public static int getColor(double temperature, double humidity)
    {
        humidity *= temperature;
        int x = (int)((1.0D - temperature) * 255.0D);
        int y = (int)((1.0D - humidity) * 255.0D);
        return pixels[y << 8 | x];
    }
}
