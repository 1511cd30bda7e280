package CysaRen;

/**
 * Three int coordinates; the base of block positions and the face normals.
 */
public class BaseVector3 implements Comparable {
    protected final int x;
    protected final int y;
    protected final int z;

    public BaseVector3(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BaseVector3(double x, double y, double z) {
        this(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    public int x() {
        return x;
    }

    public int z() {
        return z;
    }

    public double distanceSq(double px, double py, double pz) {
        double dx = x - px;
        double dy = y - py;
        double dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSq(BaseVector3 other) {
        return distanceSq(other.getX(), other.getY(), other.getZ());
    }

    public double distanceSquared(BaseVector3 other) {
        return distanceSq(other);
    }

    public double distanceTo(BaseVector3 other) {
        return Math.sqrt(distanceSq(other));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BaseVector3)) {
            return false;
        }
        BaseVector3 other = (BaseVector3) o;
        return x == other.getX() && y == other.getY() && z == other.getZ();
    }

    @Override
    public int hashCode() {
        return (y + z * 31) * 31 + x;
    }

    /** Orders by y, then z, then x. */
    @Override
    public int compareTo(Object o) {
        BaseVector3 other = (BaseVector3) o;
        return y == other.getY() ? (z == other.getZ() ? x - other.getX() : z - other.getZ()) : y - other.getY();
    }
}
