package CysaRen;

import java.util.Random;

public class OctavePerlinNoise extends BaseComponent
{
    private PerlinNoise octaves[];
    private int octaveCount;

    public OctavePerlinNoise(Random random, int i)
    {
        octaveCount = i;
        octaves = new PerlinNoise[i];

        for (int j = 0; j < i; j++)
        {
            octaves[j] = new PerlinNoise(random);
        }
    }

    public double[] generateNoise(double ad[], int i, int j, int k, int l, int i1, int j1, double d, 
            double d1, double d2)
    {
        if (ad == null)
        {
            ad = new double[l * i1 * j1];
        }
        else
        {
            for (int k1 = 0; k1 < ad.length; k1++)
            {
                ad[k1] = 0.0D;
            }
        }

        double d3 = 1.0D;

        for (int l1 = 0; l1 < octaveCount; l1++)
        {
            double d4 = (double)i * d3 * d;
            double d5 = (double)j * d3 * d1;
            double d6 = (double)k * d3 * d2;
            long l2 = MathHelper.floorToLong(d4);
            long l3 = MathHelper.floorToLong(d6);
            d4 -= l2;
            d6 -= l3;
            // wrap the integer part to keep precision for large coordinates
            l2 %= 0x1000000L;
            l3 %= 0x1000000L;
            octaves[l1].fillNoise(ad, d4 + (double)l2, d5, d6 + (double)l3, l, i1, j1, d * d3, d1 * d3, d2 * d3, d3);
            d3 /= 2D;
        }

        return ad;
    }

    public double[] generateNoise2D(double ad[], int i, int j, int k, int l, double d, double d1, 
            double d2)
    {
        return generateNoise(ad, i, 10, j, k, 1, l, d, 1.0D, d1);
    }
}
