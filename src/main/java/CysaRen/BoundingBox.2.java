package CysaRen;

public class BoundingBox {
    private static final ThreadLocal POOL;
    public double maxX;
    public double maxY;
    public double maxZ;
    public double minX;
    public double minY;
    public double minZ;
    private static final String[] LABELS;

    // Decodes the obfuscated string constants.
    static {
        String[] array = new String[3];
        String[] strings = array;
        int slot = 0;
        String s = "";
        int state = -1;
        block0: while (true) {
            int current = state;
            char[] chars = s.toCharArray();
            int len = chars.length;
            int index = 0;
            int limit = len;
            char[] buffer = chars;
            int phase = len > 1 ? 1 : 0;
            while (true) {
                if (phase == 0) {
                    char[] b = buffer;
                    int i = index;
                    while (true) {
                        char c = b[i];
                        int mask;
                        switch (index % 5) {
                            case 0:
                                mask = 24;
                                break;
                            case 1:
                                mask = 90;
                                break;
                            case 2:
                                mask = 13;
                                break;
                            case 3:
                                mask = 119;
                                break;
                            default:
                                mask = 45;
                                break;
                        }
                        b[i] = (char) (c ^ mask);
                        index++;
                        if (limit != 0) {
                            break;
                        }
                        b = buffer;
                        i = limit;
                    }
                    phase = 1;
                    continue;
                }
                if (limit <= index) {
                    String decoded = new String(buffer).intern();
                    switch (current) {
                        case 0:
                            strings[slot] = decoded;
                            strings = array;
                            slot = 2;
                            s = "";
                            state = 1;
                            continue block0;
                        case 1:
                            strings[slot] = decoded;
                            LABELS = array;
                            POOL = new ThreadLocalBufferPool();
                            break block0;
                        default:
                            strings[slot] = decoded;
                            strings = array;
                            slot = 1;
                            s = "";
                            state = 0;
                            continue block0;
                    }
                }
                phase = 0;
            }
        }
    }

    public static BoundingBox create(final double minX, final double minY, final double minZ, final double maxX, final double maxY, final double maxZ) {
        return new BoundingBox(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public BoundingBox(final double minX, final double minY, final double minZ, final double maxX, final double maxY, final double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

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
        return this.getPool().acquire(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public double calculateXOffset(final BoundingBox other, double offset) {
        if (!(other.maxY > this.minY) || !(other.minY < this.maxY)) {
            return offset;
        }
        if (!(other.maxZ > this.minZ) || !(other.minZ < this.maxZ)) {
            return offset;
        }
        if (offset > 0.0 && other.maxX <= this.minX) {
            double limit = this.minX - other.maxX;
            if (limit < offset) {
                offset = limit;
            }
        }
        if (offset < 0.0 && other.minX >= this.maxX) {
            double limit = this.maxX - other.minX;
            if (limit > offset) {
                offset = limit;
            }
        }
        return offset;
    }

    public double calculateYOffset(final BoundingBox other, double offset) {
        if (!(other.maxX > this.minX) || !(other.minX < this.maxX)) {
            return offset;
        }
        if (!(other.maxZ > this.minZ) || !(other.minZ < this.maxZ)) {
            return offset;
        }
        if (offset > 0.0 && other.maxY <= this.minY) {
            double limit = this.minY - other.maxY;
            if (limit < offset) {
                offset = limit;
            }
        }
        if (offset < 0.0 && other.minY >= this.maxY) {
            double limit = this.maxY - other.minY;
            if (limit > offset) {
                offset = limit;
            }
        }
        return offset;
    }

    public double calculateZOffset(final BoundingBox other, double offset) {
        if (!(other.maxX > this.minX) || !(other.minX < this.maxX)) {
            return offset;
        }
        if (!(other.maxY > this.minY) || !(other.minY < this.maxY)) {
            return offset;
        }
        if (offset > 0.0 && other.maxZ <= this.minZ) {
            double limit = this.minZ - other.maxZ;
            if (limit < offset) {
                offset = limit;
            }
        }
        if (offset < 0.0 && other.minZ >= this.maxZ) {
            double limit = this.maxZ - other.minZ;
            if (limit > offset) {
                offset = limit;
            }
        }
        return offset;
    }

    public BoundingBox contract(final double x, final double y, final double z) {
        final double minX = this.minX + x;
        final double minY = this.minY + y;
        final double minZ = this.minZ + z;
        final double maxX = this.maxX - x;
        final double maxY = this.maxY - y;
        final double maxZ = this.maxZ - z;
        return this.getPool().acquire(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public BoundingBox copy() {
        return this.getPool().acquire(this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ);
    }

    public BoundingBox expand(final double x, final double y, final double z) {
        final double minX = this.minX - x;
        final double minY = this.minY - y;
        final double minZ = this.minZ - z;
        final double maxX = this.maxX + x;
        final double maxY = this.maxY + y;
        final double maxZ = this.maxZ + z;
        return this.getPool().acquire(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public BoundingBox union(final BoundingBox other) {
        final double min = Math.min(this.minX, other.minX);
        final double min2 = Math.min(this.minY, other.minY);
        final double min3 = Math.min(this.minZ, other.minZ);
        final double max = Math.max(this.maxX, other.maxX);
        final double max2 = Math.max(this.maxY, other.maxY);
        final double max3 = Math.max(this.maxZ, other.maxZ);
        return this.getPool().acquire(min, min2, min3, max, max2, max3);
    }

    public PoolAllocator getPool() {
        return (PoolAllocator) POOL.get();
    }

    public double getAverageEdgeLength() {
        return (this.maxX - this.minX + (this.maxY - this.minY) + (this.maxZ - this.minZ)) / 3.0;
    }

    public BoundingBox shift(final double x, final double y, final double z) {
        return this.getPool().acquire(this.minX + x, this.minY + y, this.minZ + z, this.maxX + x, this.maxY + y, this.maxZ + z);
    }

    public boolean intersects(final BoundingBox other) {
        return other.maxX > this.minX && other.minX < this.maxX && other.maxY > this.minY && other.minY < this.maxY && other.maxZ > this.minZ && other.minZ < this.maxZ;
    }

    public boolean isVecInside(final Vec3 vec) {
        return vec.x > this.minX && vec.x < this.maxX && vec.y > this.minY && vec.y < this.maxY && vec.z > this.minZ && vec.z < this.maxZ;
    }

    private boolean isVecInXY(final Vec3 vec) {
        if (vec == null) {
            return false;
        }
        return vec.x >= this.minX && vec.x <= this.maxX && vec.y >= this.minY && vec.y <= this.maxY;
    }

    private boolean isVecInXZ(final Vec3 vec) {
        if (vec == null) {
            return false;
        }
        return vec.x >= this.minX && vec.x <= this.maxX && vec.z >= this.minZ && vec.z <= this.maxZ;
    }

    private boolean isVecInYZ(final Vec3 vec) {
        if (vec == null) {
            return false;
        }
        return vec.y >= this.minY && vec.y <= this.maxY && vec.z >= this.minZ && vec.z <= this.maxZ;
    }

    public BoundingBox move(final double x, final double y, final double z) {
        this.minX += x;
        this.minY += y;
        this.minZ += z;
        this.maxX += x;
        this.maxY += y;
        this.maxZ += z;
        return this;
    }

    public void setBoundsFrom(final BoundingBox other) {
        this.minX = other.minX;
        this.minY = other.minY;
        this.minZ = other.minZ;
        this.maxX = other.maxX;
        this.maxY = other.maxY;
        this.maxZ = other.maxZ;
    }

    public BoundingBox setBounds(final double minX, final double minY, final double minZ, final double maxX, final double maxY, final double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
        return this;
    }

    @Override
    public String toString() {
        return new StringBuilder(BoundingBox.LABELS[0]).append(this.minX).append(BoundingBox.LABELS[1]).append(this.minY).append(BoundingBox.LABELS[1]).append(this.minZ).append(BoundingBox.LABELS[2]).append(this.maxX).append(BoundingBox.LABELS[1]).append(this.maxY).append(BoundingBox.LABELS[1]).append(this.maxZ).append("").toString();
    }
}
