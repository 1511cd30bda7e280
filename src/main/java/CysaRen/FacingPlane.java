package CysaRen;

import java.util.Random;

/** A plane of directions; a piece standing on the ground turns to one of the horizontal ones. */
public enum FacingPlane {
    HORIZONTAL;

    /** A direction of this plane, picked evenly. */
    public Facing random(Random random) {
        return Facing.fromHorizontal(random.nextInt(4));
    }
}
