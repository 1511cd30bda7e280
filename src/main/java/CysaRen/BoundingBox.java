/*
 * Represents an axis-aligned box in 3D space as six public double bounds and provides the geometry
 * used against other boxes, points and line segments. Most transforms return a new box, built
 * either directly with the constructor or through a pool object bound to the calling thread. Only
 * move, setBounds and setBoundsFrom change the receiver in place. The offset methods clamp a
 * movement distance along one axis so a box cannot pass into this one, and clip finds where a
 * segment first meets the box surface and which face it hits.
 */
package CysaRen;

public class BoundingBox
{
    public double minX;
    public double minY;
    public double minZ;
    public double maxX;
    public double maxY;
    public double maxZ;
    /**
     * Three string pieces used by toString, filled once by the static initializer at class load.
     */
    private static final String[] toStringParts;
    /**
     * One pool object per thread; getPool casts its value, so every thread gets its own allocator
     * for the pool-backed methods.
     */
    private static final ThreadLocal POOL = new ThreadLocalBufferPool();
    
    public BoundingBox(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }
    
    /**
     * Static factory equivalent to the constructor; it does not go through the thread pool.
     */
    public static BoundingBox create(final double minX, final double minY, final double minZ, final double maxX, final double maxY, final double maxZ) {
        return new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Widens the box toward the sign of each component: negative values lower the min bound and
     * positive values raise the max bound, while zero leaves both alone. Example: box
     * (0,0,0)-(1,1,1) with (-2,3,0) becomes (-2,0,0)-(1,4,1).
     */
    public BoundingBox addCoordinate(final double x, final double y, final double z) {
        double minX = this.minX;
        double minY = this.minY;
        double minZ = this.minZ;
        double maxX = this.maxX;
        double maxY = this.maxY;
        double maxZ = this.maxZ;
        if (x < 0.0) {
            minX += x;
        }
        if (x > 0.0) {
            maxX += x;
        }
        if (y < 0.0) {
            minY += y;
        }
        if (y > 0.0) {
            maxY += y;
        }
        if (z < 0.0) {
            minZ += z;
        }
        if (z > 0.0) {
            maxZ += z;
        }
        // The result comes from the current thread's pool rather than from new, so the receiver
        // stays unchanged.
        return this.getPool().acquire(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Shrinks every face inward by the given amount per axis, using the pool. There is no check
     * that min stays below max; for example, x=3 on a 0..4 span yields 3..1.
     */
    public BoundingBox contract(final double x, final double y, final double z) {
        final double minX = this.minX + x;
        final double minY = this.minY + y;
        final double minZ = this.minZ + z;
        final double maxX = this.maxX - x;
        final double maxY = this.maxY - y;
        final double maxZ = this.maxZ - z;
        return this.getPool().acquire(minX, minY, minZ, maxX, maxY, maxZ);
    }

    /**
     * Produces a box with the same six bounds, obtained from the thread's pool.
     */
    public BoundingBox copy() {
        return this.getPool().acquire(this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ);
    }

    /**
     * The cast assumes the thread-local value is a PoolAllocator; the other pool-based methods
     * depend on this call.
     */
    public PoolAllocator getPool() {
        return (PoolAllocator) POOL.get();
    }

    /**
     * Mean of the three side lengths, for example a 2 by 4 by 6 box gives (2+4+6)/3 = 4.
     */
    public double getAverageEdgeLength() {
        return (this.maxX - this.minX + (this.maxY - this.minY) + (this.maxZ - this.minZ)) / 3.0;
    }

    /**
     * Translates both corners by the same vector, so the size is preserved; the result comes from
     * the pool and the receiver is left untouched.
     */
    public BoundingBox shift(final double x, final double y, final double z) {
        return this.getPool().acquire(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    /**
     * Uses strict comparisons, so a point lying exactly on a face counts as outside.
     */
    public boolean isVecInside(final Vec3 vec) {
        return vec.x > this.minX && vec.x < this.maxX && vec.y > this.minY && vec.y < this.maxY && vec.z > this.minZ && vec.z < this.maxZ;
    }

    /**
     * Unlike shift and offset, this mutates the receiver and returns it, so callers holding a
     * reference see the moved bounds.
     */
    public BoundingBox move(final double x, final double y, final double z) {
        this.minX += x;
        this.minY += y;
        this.minZ += z;
        this.maxX += x;
        this.maxY += y;
        this.maxZ += z;
        return this;
    }

    /**
     * Copies all six bounds from other into this box; other must be non-null.
     */
    public void setBoundsFrom(final BoundingBox other) {
        this.minX = other.minX;
        this.minY = other.minY;
        this.minZ = other.minZ;
        this.maxX = other.maxX;
        this.maxY = other.maxY;
        this.maxZ = other.maxZ;
    }

    /**
     * Overwrites the receiver in place and returns it to allow chaining.
     */
    public BoundingBox setBounds(final double minX, final double minY, final double minZ, final double maxX, final double maxY, final double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        return this;
    }

    /**
     * Same directional growth as addCoordinate, but the result is built with new instead of the
     * pool.
     */
    public BoundingBox expand(final double dx, final double dy, final double dz) {
        // The flag only decides whether the labelled breaks run. Each break skips a positive test
        // that cannot pass once the delta is negative, so the resulting bounds are the same for
        // either flag value.
        final int checkFlag = Config.checkFlag;
        double newMinX = this.minX;
        double newMinY = this.minY;
        double newMinZ = this.minZ;
        double newMaxX = this.maxX;
        double newMaxY = this.maxY;
        double newMaxZ = this.maxZ;
        expandZ: {
            expandY: {
                expandX: {
                    if (dx < 0.0) {
                        newMinX += dx;
                        if (checkFlag == 0) {
                            break expandX;
                        }
                    }
                    // Each catch in this class only rethrows, so exceptions propagate unchanged.
                    try {
                        if (dx > 0.0) {
                            newMaxX += dx;
                        }
                    }
                    catch (FormattedArgumentException e) {
                        throw e;
                    }
                }
                try {
                    if (dy < 0.0) {
                        newMinY += dy;
                        if (checkFlag == 0) {
                            break expandY;
                        }
                    }
                    if (dy > 0.0) {
                        newMaxY += dy;
                    }
                }
                catch (FormattedArgumentException e) {
                    throw e;
                }
            }
            try {
                if (dz < 0.0) {
                    newMinZ += dz;
                    if (checkFlag == 0) {
                        break expandZ;
                    }
                }
                if (dz > 0.0) {
                    newMaxZ += dz;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
        }
        // Example: box (0,0,0)-(1,1,1) with (-1,0,2) becomes (-1,0,0)-(1,1,3).
        return new BoundingBox(newMinX, newMinY, newMinZ, newMaxX, newMaxY, newMaxZ);
    }
    
    /**
     * Grows every face outward by the given amount, so each side lengthens by twice the argument.
     */
    public BoundingBox inflate(final double x, final double y, final double z) {
        return new BoundingBox(this.minX - x, this.minY - y, this.minZ - z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }
    
    /**
     * Smallest box enclosing both, taking the per-axis minimum of the mins and maximum of the
     * maxes. Example: (0,0,0)-(1,1,1) with (2,-1,0)-(3,0,1) gives (0,-1,0)-(3,1,1).
     */
    public BoundingBox union(final BoundingBox boundingBox) {
        return new BoundingBox(Math.min(this.minX, boundingBox.minX), Math.min(this.minY, boundingBox.minY), Math.min(this.minZ, boundingBox.minZ), Math.max(this.maxX, boundingBox.maxX), Math.max(this.maxY, boundingBox.maxY), Math.max(this.maxZ, boundingBox.maxZ));
    }
    
    /**
     * Builds a new translated box with the constructor, unlike shift, which uses the pool.
     */
    public BoundingBox offset(final double x, final double y, final double z) {
        return new BoundingBox(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }
    
    /**
     * Clamps a proposed X movement of boundingBox so it stops at this box's faces. The clamp
     * applies only when the two boxes overlap on both Y and Z; otherwise offset is returned
     * unchanged.
     */
    public double calculateXOffset(final BoundingBox boundingBox, double offset) {
        try {
            // Separation on Y or Z, including merely touching faces, means the boxes can slide
            // past each other, so no clamp is needed.
            if (boundingBox.maxY <= this.minY) {
                return offset;
            }
            try {
                if (boundingBox.minY >= this.maxY) {
                    return offset;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            try {
                if (boundingBox.maxZ <= this.minZ) {
                    return offset;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            try {
                if (boundingBox.minZ >= this.maxZ) {
                    return offset;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            try {
                // Moving in +X from the left side: the gap limits the distance. Example:
                // this.minX=5, other.maxX=3, offset 4 gives a gap of 2, so 2 is returned.
                if (offset > 0.0 && boundingBox.maxX <= this.minX) {
                    final double distance = this.minX - boundingBox.maxX;
                    if (distance < offset) {
                        offset = distance;
                    }
                    // After the positive clamp the offset is at least zero, so the negative branch
                    // below could not fire anyway; returning early or falling through yields the
                    // same value.
                    if (Config.checkFlag == 0) {
                        return offset;
                    }
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            // Moving in -X from the right side: the larger of two negatives is the shorter move.
            // Example: this.maxX=0, other.minX=2, offset -5 gives a distance of -2, so -2 is
            // returned.
            if (offset < 0.0 && boundingBox.minX >= this.maxX) {
                final double distance = this.maxX - boundingBox.minX;
                if (distance > offset) {
                    offset = distance;
                }
            }
            return offset;
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
    }
    
    /**
     * Same clamp as calculateXOffset but along Y, and it requires overlap on X and Z.
     */
    public double calculateYOffset(final BoundingBox boundingBox, double offset) {
        try {
            if (boundingBox.maxX <= this.minX) {
                return offset;
            }
            try {
                if (boundingBox.minX >= this.maxX) {
                    return offset;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            try {
                if (boundingBox.maxZ <= this.minZ) {
                    return offset;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            try {
                if (boundingBox.minZ >= this.maxZ) {
                    return offset;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            try {
                if (offset > 0.0 && boundingBox.maxY <= this.minY) {
                    final double distance = this.minY - boundingBox.maxY;
                    if (distance < offset) {
                        offset = distance;
                    }
                    if (Config.checkFlag == 0) {
                        return offset;
                    }
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (offset < 0.0 && boundingBox.minY >= this.maxY) {
                final double distance = this.maxY - boundingBox.minY;
                if (distance > offset) {
                    offset = distance;
                }
            }
            return offset;
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
    }
    
    /**
     * Same clamp along Z, requiring overlap on X and Y. A zero offset matches neither branch and
     * is returned as is.
     */
    public double calculateZOffset(final BoundingBox boundingBox, double offset) {
        try {
            if (boundingBox.maxX <= this.minX) {
                return offset;
            }
            if (boundingBox.minX >= this.maxX) {
                return offset;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (boundingBox.maxY <= this.minY) {
                return offset;
            }
            if (boundingBox.minY >= this.maxY) {
                return offset;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (offset > 0.0 && boundingBox.maxZ <= this.minZ) {
                final double distance = this.minZ - boundingBox.maxZ;
                if (distance < offset) {
                    offset = distance;
                }
                if (Config.checkFlag == 0) {
                    return offset;
                }
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (offset < 0.0 && boundingBox.minZ >= this.maxZ) {
                final double distance = this.maxZ - boundingBox.minZ;
                if (distance > offset) {
                    offset = distance;
                }
            }
            return offset;
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
    }
    
    /**
     * Overlap test with strict comparisons on all three axes, so boxes that share only a face do
     * not intersect.
     */
    public boolean intersects(final BoundingBox boundingBox) {
        try {
            if (boundingBox.maxX <= this.minX || boundingBox.minX >= this.maxX || boundingBox.maxY <= this.minY || boundingBox.minY >= this.maxY) {
                return false;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (boundingBox.maxZ <= this.minZ) {
                return false;
            }
            if (boundingBox.minZ >= this.maxZ) {
                return false;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        return true;
    }
    
    /**
     * Same strict interior test as isVecInside; points on any face return false.
     */
    public boolean contains(final Vec3 point) {
        try {
            if (point.x <= this.minX || point.x >= this.maxX || point.y <= this.minY || point.y >= this.maxY) {
                return false;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (point.z <= this.minZ) {
                return false;
            }
            if (point.z >= this.maxZ) {
                return false;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        return true;
    }
    
    /**
     * Computes the same value as getAverageEdgeLength.
     */
    public double getAverageSideLength() {
        return (this.maxX - this.minX + (this.maxY - this.minY) + (this.maxZ - this.minZ)) / 3.0;
    }
    
    /**
     * Builds a new box with every face pulled inward, like contract but without the pool. Example:
     * 0..4 on each axis with (1,1,1) gives 1..3.
     */
    public BoundingBox deflate(final double x, final double y, final double z) {
        return new BoundingBox(this.minX + x, this.minY + y, this.minZ + z, this.maxX - x, this.maxY - y, this.maxZ - z);
    }
    
    /**
     * Intersects the segment from start to end with the six face planes, keeps only hits that lie
     * within the face's extent, and returns the hit nearest start together with the face it lies
     * on, or null if there is none.
     */
    public ExecutionContext clip(final Vec3 start, final Vec3 end) {
        // Each call yields the point on the segment at the given plane coordinate. The contains
        // helpers below also accept null, in which case that face is dropped.
        Vec3 intermediateWithXValue = start.intersectX(end, this.minX);
        Vec3 intermediateWithXValue2 = start.intersectX(end, this.maxX);
        Vec3 intermediateWithYValue = start.intersectY(end, this.minY);
        Vec3 intermediateWithYValue2 = start.intersectY(end, this.maxY);
        Vec3 intermediateWithZValue = start.intersectZ(end, this.minZ);
        Vec3 intermediateWithZValue2 = start.intersectZ(end, this.maxZ);
        // A plane hit counts only if its other two coordinates lie within the box. These checks
        // are inclusive, so hits on edges and corners are kept.
        if (!this.containsYZ(intermediateWithXValue)) {
            intermediateWithXValue = null;
        }
        if (!this.containsYZ(intermediateWithXValue2)) {
            intermediateWithXValue2 = null;
        }
        if (!this.containsXZ(intermediateWithYValue)) {
            intermediateWithYValue = null;
        }
        if (!this.containsXZ(intermediateWithYValue2)) {
            intermediateWithYValue2 = null;
        }
        if (!this.containsXY(intermediateWithZValue)) {
            intermediateWithZValue = null;
        }
        if (!this.containsXY(intermediateWithZValue2)) {
            intermediateWithZValue2 = null;
        }
        // Candidates are compared by squared distance from start. The comparison is strict, so on
        // a tie the earlier face in the order minX, maxX, minY, maxY, minZ, maxZ wins.
        Vec3 closest = null;
        if (intermediateWithXValue != null) {
            closest = intermediateWithXValue;
        }
        try {
            if (intermediateWithXValue2 != null && (closest == null || start.squaredDistanceTo(intermediateWithXValue2) < start.squaredDistanceTo(closest))) {
                closest = intermediateWithXValue2;
            }
            if (intermediateWithYValue != null && (closest == null || start.squaredDistanceTo(intermediateWithYValue) < start.squaredDistanceTo(closest))) {
                closest = intermediateWithYValue;
            }
            if (intermediateWithYValue2 != null && (closest == null || start.squaredDistanceTo(intermediateWithYValue2) < start.squaredDistanceTo(closest))) {
                closest = intermediateWithYValue2;
            }
            if (intermediateWithZValue != null && (closest == null || start.squaredDistanceTo(intermediateWithZValue) < start.squaredDistanceTo(closest))) {
                closest = intermediateWithZValue;
            }
            if (intermediateWithZValue2 != null && (closest == null || start.squaredDistanceTo(intermediateWithZValue2) < start.squaredDistanceTo(closest))) {
                closest = intermediateWithZValue2;
            }
            // No face was hit within its bounds, so the segment misses the box.
            if (closest == null) {
                return null;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        Facing facing;
        // The face is found by reference identity against the candidate variables, checked in the
        // same order as the selection above.
        if (closest == intermediateWithXValue) {
            facing = Facing.WEST;
        }
        else if (closest == intermediateWithXValue2) {
            facing = Facing.EAST;
        }
        else if (closest == intermediateWithYValue) {
            facing = Facing.DOWN;
        }
        else if (closest == intermediateWithYValue2) {
            facing = Facing.UP;
        }
        else if (closest == intermediateWithZValue) {
            facing = Facing.NORTH;
        }
        else {
            facing = Facing.SOUTH;
        }
        // Bundles the hit point and the face it lies on.
        return new ExecutionContext(closest, facing);
    }
    
    /**
     * Inclusive bounds check on Y and Z only; used for hits on the X planes, where X is already
     * fixed by the plane.
     */
    private boolean containsYZ(final Vec3 point) {
        try {
            if (point == null) {
                return false;
            }
            try {
                if (!(point.y >= this.minY)) {
                    return false;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            try {
                if (!(point.y <= this.maxY)) {
                    return false;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            try {
                if (!(point.z >= this.minZ)) {
                    return false;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (!(point.z <= this.maxZ)) {
                return false;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        return true;
    }
    
    /**
     * Inclusive check on X and Z for hits on the Y planes; null returns false.
     */
    private boolean containsXZ(final Vec3 point) {
        try {
            if (point == null) {
                return false;
            }
            try {
                if (!(point.x >= this.minX)) {
                    return false;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            try {
                if (!(point.x <= this.maxX)) {
                    return false;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            try {
                if (!(point.z >= this.minZ)) {
                    return false;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (!(point.z <= this.maxZ)) {
                return false;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        return true;
    }
    
    /**
     * Inclusive check on X and Y for hits on the Z planes; null returns false.
     */
    private boolean containsXY(final Vec3 point) {
        try {
            if (point == null) {
                return false;
            }
            try {
                if (!(point.x >= this.minX)) {
                    return false;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            try {
                if (!(point.x <= this.maxX)) {
                    return false;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
            try {
                if (!(point.y >= this.minY)) {
                    return false;
                }
            }
            catch (FormattedArgumentException e) {
                throw e;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        try {
            if (!(point.y <= this.maxY)) {
                return false;
            }
        }
        catch (FormattedArgumentException e) {
            throw e;
        }
        return true;
    }
    
    @Override
    public String toString() {
        // Puts piece 1 before minX, piece 2 between coordinates within a corner, and piece 0
        // between the min corner and the max corner.
        return BoundingBox.toStringParts[1] + this.minX + BoundingBox.toStringParts[2] + this.minY + BoundingBox.toStringParts[2] + this.minZ + BoundingBox.toStringParts[0] + this.maxX + BoundingBox.toStringParts[2] + this.maxY + BoundingBox.toStringParts[2] + this.maxZ + "";
    }
    
    static {
        // Decodes the strings used by toString()
        final String[] encoded = { "", "", "" };
        // Each encoded entry is turned into a plain string in the same slot index, which toString
        // relies on.
        final String[] parts = new String[3];
        for (int index = 0; index < encoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            int i = 0;
            while (i < chars.length) {
                final int key;
                // The key is picked by the character's position modulo 5, so the five keys repeat
                // along the string.
                switch (i % 5) {
                    case 0:
                        key = 32;
                        break;
                    case 1:
                        key = 63;
                        break;
                    case 2:
                        key = 7;
                        break;
                    case 3:
                        key = 12;
                        break;
                    default:
                        key = 6;
                        break;
                }
                // XOR with the same key is its own inverse, so this step recovers the character
                // value.
                chars[i] = (char) (chars[i] ^ key);
                i++;
            }
            // Interning makes equal decoded pieces share one String instance.
            parts[index] = new String(chars).intern();
        }
        toStringParts = parts;
    }
}
