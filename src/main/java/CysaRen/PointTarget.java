/*
 * Holds a center point with an associated Rect and measures squared distance from any point to
 * that center.
 */
package CysaRen;

public class PointTarget {

    private float centerX, centerY;
    private Rect target;
    public static int sharedCounter;

    public PointTarget(float centerX, float centerY, Rect target) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.target = target;
    }

    /**
     * Skipping the square root keeps the ordering of true distances; a center at (0,0) and point
     * (3,4) gives 25.
     */
    public float distanceSquared(float x, float y) {
        float a = x - centerX;
        float b = y - centerY;
        return a * a + b * b;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public Rect getTarget() {
        return target;
    }
}
