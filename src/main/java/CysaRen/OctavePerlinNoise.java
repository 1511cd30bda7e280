/*
 * Sums a fixed number of PerlinNoise octaves over a grid of xSize*ySize*zSize samples, creating
 * each octave in turn from one shared Random. Each octave samples at half the previous frequency
 * (1, 0.5, 0.25, and so on), which scales both the start coordinates and the step sizes. The 2D
 * form reuses the same path with a single y layer.
 */
package CysaRen;

import java.util.Random;

public class OctavePerlinNoise extends BaseComponent
{
    private PerlinNoise octaves[];
    private int octaveCount;

    public OctavePerlinNoise(Random random, int count)
    {
        octaveCount = count;
        octaves = new PerlinNoise[count];

        for (int index = 0; index < count; index++)
        {
            octaves[index] = new PerlinNoise(random);
        }
    }

    public double[] generateNoise(double noise[], int xOffset, int yOffset, int zOffset, int xSize, int ySize, int zSize, double xScale, 
            double yScale, double zScale)
    {
        if (noise == null)
        {
            // A supplied array is used at its own length and cleared, so nothing from an earlier
            // call remains.
            noise = new double[xSize * ySize * zSize];
        }
        else
        {
            for (int index = 0; index < noise.length; index++)
            {
                noise[index] = 0.0D;
            }
        }

        double frequency = 1.0D;

        for (int octave = 0; octave < octaveCount; octave++)
        {
            double x = (double)xOffset * frequency * xScale;
            double y = (double)yOffset * frequency * yScale;
            double z = (double)zOffset * frequency * zScale;
            long xFloor = MathHelper.floorToLong(x);
            long zFloor = MathHelper.floorToLong(z);
            x -= xFloor;
            z -= zFloor;
            // wrap the integer part to keep precision for large coordinates
            xFloor %= 0x1000000L;
            // With xOffset 20000000 and both frequency and xScale at 1, xFloor 20000000 becomes
            // 3222784 and the fraction stays 0. y is not wrapped, and negative floors keep their
            // sign under %.
            zFloor %= 0x1000000L;
            octaves[octave].fillNoise(noise, x + (double)xFloor, y, z + (double)zFloor, xSize, ySize, zSize, xScale * frequency, yScale * frequency, zScale * frequency, frequency);
            frequency /= 2D;
        }

        return noise;
    }

    public double[] generateNoise2D(double noise[], int xOffset, int zOffset, int xSize, int zSize, double xScale, double zScale, 
            double unused)
    {
        // Samples one y layer at offset 10 with y scale 1. The final argument is not passed on.
        return generateNoise(noise, xOffset, 10, zOffset, xSize, 1, zSize, xScale, 1.0D, zScale);
    }
}
