/*
 * Holds a mutable vector of three doubles and the arithmetic on it. Methods that build a result,
 * such as offset, cross, vectorTo and normalize, get a new vector from the instance's factory. The
 * rotate methods and set overwrite this vector's own fields and return it. Several alias methods
 * simply delegate to offset or distanceSquaredTo. The static initializer builds the text separator
 * and the shared default factory that create and the three-argument constructor use.
 */
package CysaRen;

public class Vec3 {

    public static Vec3 create(double x, double y, double z) {
        return new Vec3(defaultFactory, x, y, z);
    }

    public static final ObjectPool defaultFactory;
    public double x;
    public double y;
    public double z;
    /**
     * Pool that this vector's derived results are obtained from.
     */
    public final ObjectPool factory;

    public Vec3(double x, double y, double z) {
        this(defaultFactory, x, y, z);
    }

    public Vec3(ObjectPool factory, double x, double y, double z) {
        // Since -0.0 == 0.0 is true in Java, these checks store positive zero for either zero, so
        // negative zero never reaches the fields.
        if (x == -0.0) x = 0.0;
        if (y == -0.0) y = 0.0;
        if (z == -0.0) z = 0.0;
        this.x = x;
        this.y = y;
        this.z = z;
        this.factory = factory;
    }

    public Vec3 offset(double dx, double dy, double dz) {
        // Leaves this vector unchanged and returns a separate vector from the factory.
        return factory.obtain(x + dx, y + dy, z + dz);
    }

    public Vec3 add(double dx, double dy, double dz) {
        return offset(dx, dy, dz);
    }

    public Vec3 shift(double dx, double dy, double dz) {
        return offset(dx, dy, dz);
    }

    public Vec3 translate(double dx, double dy, double dz) {
        return offset(dx, dy, dz);
    }

    /** This vector less the other one. */
    public Vec3 subtract(Vec3 other) {
        // The result comes from other's factory, not this one's.
        return other.vectorTo(this);
    }

    public Vec3 cross(Vec3 other) {
        // Example: (1,0,0) crossed with (0,1,0) gives (0*0-0*1, 0*0-1*0, 1*1-0*0) = (0,0,1).
        return factory.obtain(y * other.z - z * other.y, z * other.x - x * other.z, x * other.y - y * other.x);
    }

    public double distanceTo(Vec3 other) {
        double dx = other.x - x;
        double dy = other.y - y;
        double dz = other.z - z;
        return MathHelper.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public double dot(Vec3 other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public Vec3 intersectX(Vec3 other, double xValue) {
        double dx = other.x - x;
        double dy = other.y - y;
        double dz = other.z - z;
        // A segment whose x extent, squared, is below this threshold yields null, which avoids
        // dividing by a near-zero dx.
        if (dx * dx < 1.0000000116860974E-7) {
            return null;
        } else {
            // t is the fraction along the segment from this to other. Example: x goes from 0 to 10
            // and xValue is 4, so t = 0.4 and the point lies 40% of the way.
            double t = (xValue - x) / dx;
            // Planes hit before this point or beyond other give null, so callers must check for
            // null.
            return t >= 0.0 && t <= 1.0 ? factory.obtain(x + dx * t, y + dy * t, z + dz * t) : null;
        }
    }

    public Vec3 intersectY(Vec3 other, double yValue) {
        double dx = other.x - x;
        double dy = other.y - y;
        double dz = other.z - z;
        // Same as intersectX, but the plane is set by y.
        if (dy * dy < 1.0000000116860974E-7) {
            return null;
        } else {
            double t = (yValue - y) / dy;
            return t >= 0.0 && t <= 1.0 ? factory.obtain(x + dx * t, y + dy * t, z + dz * t) : null;
        }
    }

    public Vec3 intersectZ(Vec3 other, double zValue) {
        double dx = other.x - x;
        double dy = other.y - y;
        double dz = other.z - z;
        // Same as intersectX, but the plane is set by z.
        if (dz * dz < 1.0000000116860974E-7) {
            return null;
        } else {
            double t = (zValue - z) / dz;
            return t >= 0.0 && t <= 1.0 ? factory.obtain(x + dx * t, y + dy * t, z + dz * t) : null;
        }
    }

    public double length() {
        return MathHelper.sqrt(x * x + y * y + z * z);
    }

    public Vec3 normalize() {
        double len = MathHelper.sqrt(x * x + y * y + z * z);
        // Near-zero vectors give the zero vector instead of dividing by a tiny length. Example:
        // (3,0,4) has length 5 and gives (0.6,0,0.8).
        if (len < 1.0E-4) return factory.obtain(0.0, 0.0, 0.0);
        return factory.obtain(x / len, y / len, z / len);
    }

    public Vec3 rotateX(float angle) {
        float cos = MathHelper.cos(angle);
        float sin = MathHelper.sin(angle);
        double nx = x;
        double ny = y * cos + z * sin;
        double nz = z * cos - y * sin;
        // All three new values are computed before any field is written, so no formula reads an
        // already rotated component.
        x = nx;
        y = ny;
        z = nz;
        return this;
    }

    public Vec3 rotateY(float angle) {
        float cos = MathHelper.cos(angle);
        float sin = MathHelper.sin(angle);
        double nx = x * cos + z * sin;
        double ny = y;
        // Example: with cos 0 and sin 1, (1,0,0) becomes (0,0,-1).
        double nz = z * cos - x * sin;
        x = nx;
        y = ny;
        z = nz;
        return this;
    }

    public Vec3 rotateZ(float angle) {
        float cos = MathHelper.cos(angle);
        float sin = MathHelper.sin(angle);
        double nx = x * cos + y * sin;
        double ny = y * cos - x * sin;
        double nz = z;
        x = nx;
        y = ny;
        z = nz;
        return this;
    }

    public Vec3 set(double nx, double ny, double nz) {
        // Mutates in place, so every holder of a reference to this vector sees the change.
        x = nx;
        y = ny;
        z = nz;
        return this;
    }

    public double distanceSquared(double px, double py, double pz) {
        double dx = px - x;
        double dy = py - y;
        double dz = pz - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSquaredTo(Vec3 other) {
        double dx = other.x - x;
        double dy = other.y - y;
        double dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double squaredDistanceTo(Vec3 other) {
        return distanceSquaredTo(other);
    }

    public double squareDistanceTo(Vec3 other) {
        return distanceSquaredTo(other);
    }

    public Vec3 vectorTo(Vec3 other) {
        // Gives other minus this.
        return factory.obtain(other.x - x, other.y - y, other.z - z);
    }

    private static final String SEPARATOR;
    @Override
    public String toString() {
        return "(" + x + SEPARATOR + y + SEPARATOR + z + ")";
    }

    static {
        // Decodes the encoded separator string with a repeating XOR key
        char[] chars = "".toCharArray();
        char c;
        int offset = 0;
        while (offset < chars.length) {
            c = chars[offset];
            switch(offset % 5) {
                case 0:
                    c ^= '\n';
                    break;
                case 1:
                    c ^= 'V';
                    break;
                case 2:
                    c ^= '2';
                    break;
                case 3:
                    c ^= '*';
                    break;
                default:
                    c ^= 'v';
                    break;
            }

            chars[offset] = c;
            offset++;
        }

        SEPARATOR = (new String(chars)).intern();
        // create and the three-argument constructor read this field, so it must be assigned here
        // during class initialization.
        defaultFactory = new ObjectPool(-1, -1);
    }
}
