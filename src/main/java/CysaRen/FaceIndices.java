package CysaRen;

/**
 * The neighbours a face of a block is smoothly lit from. offsets are the four directions across the face, two
 * opposite ones on each of its axes: offsets[0] and offsets[1] on the first, offsets[2] and offsets[3] on the second;
 * the light of a face corner is the mean of the two neighbours beside it, the one diagonal to it and the one in front.
 * For a quad smaller than the face each of its vertices mixes the four corner values by where the vertex lies: sideA
 * to sideD hold, for the vertex at each corner (A between offsets 0 and 3, B between 0 and 2, C between 1 and 2, D
 * between 1 and 3), four pairs of indices into the renderer's quad bounds whose products weigh the corners 03, 02, 12
 * and 13 in that order.
 */
public class FaceIndices {
    private static final FaceIndices[] BY_FACE = new FaceIndices[Facing.values().length];
    final Facing[] offsets;
    /** Whether quads smaller than the face are lit by the weights of their vertices. */
    final boolean uniform;
    final Weight[] sideA;
    final Weight[] sideB;
    final Weight[] sideC;
    final Weight[] sideD;

    private FaceIndices(Facing first, Facing firstOpposite, Facing second, Facing secondOpposite) {
        this.offsets = new Facing[] {first, firstOpposite, second, secondOpposite};
        this.uniform = true;
        this.sideA = weights(first, secondOpposite);
        this.sideB = weights(first, second);
        this.sideC = weights(firstOpposite, second);
        this.sideD = weights(firstOpposite, secondOpposite);
    }

    public static FaceIndices forFace(Facing face) {
        return BY_FACE[face.getIndex()];
    }

    /** The weights of the corners for the vertex that lies at the bounds toward sideFirst and sideSecond. */
    private Weight[] weights(Facing sideFirst, Facing sideSecond) {
        return new Weight[] {
            toward(sideFirst, this.offsets[0]), toward(sideSecond, this.offsets[3]),
            toward(sideFirst, this.offsets[0]), toward(sideSecond, this.offsets[2]),
            toward(sideFirst, this.offsets[1]), toward(sideSecond, this.offsets[2]),
            toward(sideFirst, this.offsets[1]), toward(sideSecond, this.offsets[3])};
    }

    /**
     * How far the quad bound toward side lies toward direction (same axis), 0 to 1: the bound itself when direction
     * points up its axis, else one less the bound (the second half of the bounds array).
     */
    private static Weight toward(Facing side, Facing direction) {
        boolean positive = direction.getOffsetX() + direction.getOffsetY() + direction.getOffsetZ() > 0;
        return new Weight(side.getIndex() + (positive ? 0 : Facing.values().length));
    }

    /** An index into the quad bounds. */
    static final class Weight {
        final int index;

        Weight(int index) {
            this.index = index;
        }
    }

    static {
        BY_FACE[Facing.DOWN.getIndex()] = new FaceIndices(Facing.WEST, Facing.EAST, Facing.NORTH, Facing.SOUTH);
        BY_FACE[Facing.UP.getIndex()] = new FaceIndices(Facing.WEST, Facing.EAST, Facing.NORTH, Facing.SOUTH);
        BY_FACE[Facing.NORTH.getIndex()] = new FaceIndices(Facing.WEST, Facing.EAST, Facing.DOWN, Facing.UP);
        BY_FACE[Facing.SOUTH.getIndex()] = new FaceIndices(Facing.WEST, Facing.EAST, Facing.DOWN, Facing.UP);
        BY_FACE[Facing.WEST.getIndex()] = new FaceIndices(Facing.NORTH, Facing.SOUTH, Facing.DOWN, Facing.UP);
        BY_FACE[Facing.EAST.getIndex()] = new FaceIndices(Facing.NORTH, Facing.SOUTH, Facing.DOWN, Facing.UP);
    }
}
