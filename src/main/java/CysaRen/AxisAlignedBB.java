package CysaRen;

/** A box under its other name; {@link BoundingBox} holds it. */
public class AxisAlignedBB extends BoundingBox
{
    public AxisAlignedBB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
    {
        super(minX, minY, minZ, maxX, maxY, maxZ);
    }
}
