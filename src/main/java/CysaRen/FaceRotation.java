package CysaRen;

/** How far a block renderer turns the texture on one face, in quarter turns. */
public enum FaceRotation {
    NONE(0),
    CLOCKWISE(1),
    FLIPPED(2),
    COUNTER_CLOCKWISE(3);

    private final int quarterTurns;

    FaceRotation(int quarterTurns) {
        this.quarterTurns = quarterTurns;
    }

    public int getQuarterTurns() {
        return this.quarterTurns;
    }
}
