package CysaRen;

import java.util.Random;

/**
 * The two planes the faces lie in: the four horizontal faces that turn around the vertical axis, and the two vertical ones.
 */
public enum FacePlane {
    Rotation, Vertical;

    public static final FacePlane rotation = Rotation;

    /** The faces of this plane; built on each call, since the faces refer to the planes while they are made. */
    public Facing[] getFacings() {
        return this == Rotation ? new Facing[] {Facing.NORTH, Facing.EAST, Facing.SOUTH, Facing.WEST}
                : new Facing[] {Facing.UP, Facing.DOWN};
    }

    public Facing random(Random random) {
        Facing[] facings = getFacings();
        return facings[random.nextInt(facings.length)];
    }
}
