/*
 * Interface with a bounding-box hit test and a move to x, y, z coordinates.
 */
package CysaRen;

public interface PositionVisitor {

    public boolean hitTest(BoundingBox box);

    public void moveTo(double x, double y, double z);

}
