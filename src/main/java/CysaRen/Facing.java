package CysaRen;

import java.util.Random;

/**
 * The six faces of a block, by index: down, up, north, south, west, east.
 */
public enum Facing {
    DOWN(0, 1, -1, Lane.Y, 0, -1, 0),
    UP(1, 0, -1, Lane.Y, 0, 1, 0),
    NORTH(2, 3, 2, Lane.Z, 0, 0, -1),
    SOUTH(3, 2, 0, Lane.Z, 0, 0, 1),
    WEST(4, 5, 1, Lane.X, -1, 0, 0),
    EAST(5, 4, 3, Lane.X, 1, 0, 0);

    // other names the callers give the faces
    public static final Facing POS_X = UP, POS_Y = DOWN, POS_Z = NORTH, NEG_X = SOUTH, NEG_Y = WEST, NEG_Z = EAST;
    public static final Facing DY = UP, DYPZ = DOWN, DYNZ = NORTH, DYZ = SOUTH, DYNYPZ = WEST, DYNYNZ = EAST;
    public static final Facing FACE1 = DOWN, FACE2 = UP, FACE3 = NORTH, FACE4 = SOUTH, FACE5 = WEST, FACE6 = EAST;
    public static final Facing FACE_1 = DOWN, FACE_2 = UP, FACE_3 = NORTH, FACE_4 = SOUTH, FACE_5 = WEST, FACE_6 = EAST;
    public static final Facing TOP = UP, BOTTOM = DOWN, NONE = UP, firstVertical = DOWN, secondVertical = UP;
    public static final Facing DEFAULT = DOWN, defaultFace = DOWN, SIDE = NORTH, FRONT = NORTH;
    public static final Facing AXIS_X = WEST, AXIS_Z = NORTH, FACING_LOW = WEST, FACING_HIGH = NORTH;
    public static final Facing FACE_A = DOWN, FACE_B = UP, FACE_C = NORTH;

    private static final Facing[] BY_INDEX = new Facing[6];
    private static final Facing[] BY_HORIZONTAL_INDEX = new Facing[4];

    private final int index;
    private final int oppositeIndex;
    private final int horizontalIndex;
    private final Lane axis;
    private final BaseVector3 normal;

    Facing(int index, int oppositeIndex, int horizontalIndex, Lane axis, int x, int y, int z) {
        this.index = index;
        this.oppositeIndex = oppositeIndex;
        this.horizontalIndex = horizontalIndex;
        this.axis = axis;
        this.normal = new BaseVector3(x, y, z);
    }

    public int getIndex() {
        return index;
    }

    public int index() {
        return index;
    }

    public int getId() {
        return index;
    }

    public int getOffset() {
        return index;
    }

    public int getHorizontalIndex() {
        return horizontalIndex;
    }

    public int getOppositeIndex() {
        return oppositeIndex;
    }

    public Facing getOpposite() {
        return BY_INDEX[oppositeIndex];
    }

    public Facing opposite() {
        return getOpposite();
    }

    /** The next horizontal face clockwise seen from above. */
    public Facing rotate() {
        return fromHorizontal(this.horizontalIndex + 1);
    }

    public Lane getAxis() {
        return axis;
    }

    public BaseVector3 getNormal() {
        return normal;
    }

    public int getOffsetX() {
        return normal.getX();
    }

    public int getOffsetY() {
        return normal.getY();
    }

    public int getOffsetZ() {
        return normal.getZ();
    }

    public int getStepX() {
        return normal.getX();
    }

    public int getStepY() {
        return normal.getY();
    }

    public int getStepZ() {
        return normal.getZ();
    }

    public int getX() {
        return normal.getX();
    }

    public int getY() {
        return normal.getY();
    }

    public int getZ() {
        return normal.getZ();
    }

    public static Facing fromIndex(int index) {
        return BY_INDEX[Math.abs(index % BY_INDEX.length)];
    }

    public static Facing byIndex(int index) {
        return fromIndex(index);
    }

    public static Facing fromMeta(int meta) {
        return fromIndex(meta);
    }

    public static Facing fromId(int id) {
        return fromIndex(id);
    }

    public static Facing fromInt(int index) {
        return fromIndex(index);
    }

    public static Facing fromHorizontal(int horizontalIndex) {
        return BY_HORIZONTAL_INDEX[Math.abs(horizontalIndex % BY_HORIZONTAL_INDEX.length)];
    }

    public static Facing random(Random random) {
        return values()[random.nextInt(values().length)];
    }

    static {
        for (Facing facing : values()) {
            BY_INDEX[facing.index] = facing;
            if (facing.horizontalIndex >= 0) {
                BY_HORIZONTAL_INDEX[facing.horizontalIndex] = facing;
            }
        }
    }
}
