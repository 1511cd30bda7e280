package CysaRen;

/**
 * The lever's metadata: the side of the block it is fixed to, in the encoding the wall torch uses for its
 * sides (1 east, 2 west, 3 south, 4 north, 5 on the floor), and 0 hanging under a ceiling.
 */
public class LeverBlock {

    /** The metadata of a lever that points out towards the given side. */
    public static int metadataForFacing(Facing facing) {
        switch (facing) {
            case EAST:
                return 1;
            case WEST:
                return 2;
            case SOUTH:
                return 3;
            case NORTH:
                return 4;
            case UP:
                return 5;
            default:
                return 0;
        }
    }
}
