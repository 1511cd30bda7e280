package CysaRen;

/** The way a door block faces, kept in the low two bits of its metadata. */
public class FaceUtil {
    /** The horizontal direction index of the door at pos. */
    public static int locate(World world, BlockPos pos) {
        return world.getMetadata(pos) & 3;
    }

    /** The facing of a horizontal direction index. */
    public static Facing toFace(int direction) {
        return Facing.fromHorizontal(direction);
    }
}
