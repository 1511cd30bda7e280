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

    public boolean intersectsAt(double originX, double originY, double originZ, double originZ1, double originY1, double originX1)
    {
        return shape.isBoxVisible(originX - this.originX, originY - this.originY, originZ - this.originZ,
                originZ1 - this.originX, originY1 - this.originY, originX1 - this.originZ);
    }

    @Override
    public boolean hitTest(BoundingBox physical)
    {
        return intersectsAt(physical.minX, physical.minY, physical.minZ, physical.maxX, physical.maxY, physical.maxZ);
    }
}
