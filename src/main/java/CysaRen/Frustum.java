/*
 * Decides whether an axis-aligned box may be visible by testing its eight corners against the rows
 * of planes. It reads ControlFlags.earlyExit to cut the test short, and it returns true unless
 * some plane it checks has every corner on or behind it.
 */
package CysaRen;

public class Frustum
{
    /**
     * Only rows 0 to 5 are read, each as a, b, c, d; a point is in front when a*x + b*y + c*z + d
     * is above zero.
     */
    public float[][] planes = new float[16][16];
    public float[] scratchA = new float[16];
    public float[] scratchB = new float[16];
    public float[] scratchC = new float[16];

    public boolean isBoxVisible(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        int earlyExit = ControlFlags.earlyExit;
        int i = 0;
        while (i < 6)
        {
            // the box is hidden when all eight corners lie behind one plane
            if (!(planes[i][0] * minX + planes[i][1] * minY + planes[i][2] * minZ + planes[i][3] > 0.0
                    || planes[i][0] * maxX + planes[i][1] * minY + planes[i][2] * minZ + planes[i][3] > 0.0
                    || planes[i][0] * minX + planes[i][1] * maxY + planes[i][2] * minZ + planes[i][3] > 0.0
                    || planes[i][0] * maxX + planes[i][1] * maxY + planes[i][2] * minZ + planes[i][3] > 0.0
                    || planes[i][0] * minX + planes[i][1] * minY + planes[i][2] * maxZ + planes[i][3] > 0.0
                    || planes[i][0] * maxX + planes[i][1] * minY + planes[i][2] * maxZ + planes[i][3] > 0.0
                    || planes[i][0] * minX + planes[i][1] * maxY + planes[i][2] * maxZ + planes[i][3] > 0.0
                    || planes[i][0] * maxX + planes[i][1] * maxY + planes[i][2] * maxZ + planes[i][3] > 0.0))
            {
                // Example: for plane (1, 0, 0, -5) and a box with x from 0 to 4, the largest value
                // is -1, so the box is culled.
                return false;
            }
            i++;
            // a set flag stops the test after the first plane
            if (earlyExit != 0)
            {
                break;
            }
        }
        return true;
    }
}
