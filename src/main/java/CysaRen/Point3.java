package CysaRen;

public class Point3 implements EntityData {

    protected final double posX, posY, posZ;

    public Point3(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    @Override
    public double getX() {
        return posX;
    }

    @Override
    public double getY() {
        return posY;
    }

    @Override
    public double getZ() {
        return posZ;
    }

}
