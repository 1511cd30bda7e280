/*
 * Tests world-space boxes against the frustum from FrustumExtractor.getInstance() after shifting
 * them by an origin set through moveTo. hitTest and intersectsAt both subtract the origin from
 * each corner and ask isBoxVisible; until moveTo is called the origin is 0, 0, 0.
 */
package CysaRen;

public class OffsetBoundsTest implements PositionVisitor
{

    private Frustum shape;
    private double originX;
    private double originY;
    private double originZ;

    public OffsetBoundsTest()
    {
        shape = FrustumExtractor.getInstance();
    }

    @Override
    public void moveTo(double originX, double originY, double originZ)
    {
        this.originX = originX;
        this.originY = originY;
        this.originZ = originZ;
    }

    public boolean intersectsAt(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        return shape.isBoxVisible(minX - this.originX, minY - this.originY, minZ - this.originZ,
                maxX - this.originX, maxY - this.originY, maxZ - this.originZ);
    }

    @Override
    public boolean hitTest(BoundingBox physical)
    {
        return intersectsAt(physical.minX, physical.minY, physical.minZ, physical.maxX, physical.maxY, physical.maxZ);
    }
}
