package CysaRen;

/**
 * The block box a structure or one of its pieces takes up, in whole block positions, both ends
 * included.
 */
public class StructureBoundingBox {
    public int minX;
    public int minY;
    public int minZ;
    public int maxX;
    public int maxY;
    public int maxZ;

    public StructureBoundingBox(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** A box over the columns from (minX, minZ) to (maxX, maxZ), the full world height. */
    public StructureBoundingBox(int minX, int minZ, int maxX, int maxZ) {
        this(minX, 0, minZ, maxX, 255, maxZ);
    }

    /** A box from the six values {@link #toArray()} gives. */
    public StructureBoundingBox(int[] values) {
        this(values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    /** A box that holds nothing until {@link #encompass} grows it. */
    public static StructureBoundingBox empty() {
        return new StructureBoundingBox(Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * The box of a piece sizeX wide, sizeY high and sizeZ deep whose entrance is at (x, y, z), moved by
     * the offset along the piece's own axes, and laid out in the direction it faces.
     */
    public static StructureBoundingBox rotate(int x, int y, int z, int offsetX, int offsetY, int offsetZ, int sizeX, int sizeY, int sizeZ, Facing facing) {
        switch (facing) {
            case NORTH:
                return new StructureBoundingBox(x + offsetX, y + offsetY, z - sizeZ + 1 + offsetZ, x + sizeX - 1 + offsetX, y + sizeY - 1 + offsetY, z + offsetZ);
            case WEST:
                return new StructureBoundingBox(x - sizeZ + 1 + offsetZ, y + offsetY, z + offsetX, x + offsetZ, y + sizeY - 1 + offsetY, z + sizeX - 1 + offsetX);
            case EAST:
                return new StructureBoundingBox(x + offsetZ, y + offsetY, z + offsetX, x + sizeZ - 1 + offsetZ, y + sizeY - 1 + offsetY, z + sizeX - 1 + offsetX);
            default:
                return new StructureBoundingBox(x + offsetX, y + offsetY, z + offsetZ, x + sizeX - 1 + offsetX, y + sizeY - 1 + offsetY, z + sizeZ - 1 + offsetZ);
        }
    }

    public boolean intersects(StructureBoundingBox other) {
        return this.maxX >= other.minX && this.minX <= other.maxX && this.maxZ >= other.minZ && this.minZ <= other.maxZ && this.maxY >= other.minY && this.minY <= other.maxY;
    }

    /** Whether the box covers any of the columns from (minX, minZ) to (maxX, maxZ). */
    public boolean intersects(int minX, int minZ, int maxX, int maxZ) {
        return this.maxX >= minX && this.minX <= maxX && this.maxZ >= minZ && this.minZ <= maxZ;
    }

    /** Grows this box to take in the other. */
    public void encompass(StructureBoundingBox other) {
        this.minX = Math.min(this.minX, other.minX);
        this.minY = Math.min(this.minY, other.minY);
        this.minZ = Math.min(this.minZ, other.minZ);
        this.maxX = Math.max(this.maxX, other.maxX);
        this.maxY = Math.max(this.maxY, other.maxY);
        this.maxZ = Math.max(this.maxZ, other.maxZ);
    }

    public void move(int dx, int dy, int dz) {
        this.minX += dx;
        this.minY += dy;
        this.minZ += dz;
        this.maxX += dx;
        this.maxY += dy;
        this.maxZ += dz;
    }

    public boolean contains(BlockPos pos) {
        return pos.getX() >= this.minX && pos.getX() <= this.maxX && pos.getZ() >= this.minZ && pos.getZ() <= this.maxZ && pos.getY() >= this.minY && pos.getY() <= this.maxY;
    }

    public int getXSize() {
        return this.maxX - this.minX + 1;
    }

    public int getYSize() {
        return this.maxY - this.minY + 1;
    }

    public int getZSize() {
        return this.maxZ - this.minZ + 1;
    }

    public int[] toArray() {
        return new int[] {this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ};
    }
}
