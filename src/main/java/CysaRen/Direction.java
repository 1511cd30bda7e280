package CysaRen;

import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix4d;
import javax.vecmath.Vector3d;

/**
 * A turn of a block model in quarter turns: first about the x axis, then about the y axis (a quarter turn about y
 * takes north to east). Gives the matrix that turns the model's vertices and the side each face comes to look at.
 */
public class Direction {
    private static final Direction[] BY_TURNS = new Direction[16];
    public static final Direction IDENTITY;
    private final Matrix4d transform = new Matrix4d();
    private final Facing[] sides = new Facing[Facing.values().length];

    private Direction(int turnsX, int turnsY) {
        Matrix4d aboutX = new Matrix4d();
        aboutX.setIdentity();
        aboutX.setRotation(new AxisAngle4d(1.0D, 0.0D, 0.0D, -turnsX * Math.PI / 2.0D));
        this.transform.setIdentity();
        this.transform.setRotation(new AxisAngle4d(0.0D, 1.0D, 0.0D, -turnsY * Math.PI / 2.0D));
        this.transform.mul(aboutX);
        for (Facing face : Facing.values()) {
            Vector3d normal = new Vector3d(face.getOffsetX(), face.getOffsetY(), face.getOffsetZ());
            this.transform.transform(normal);
            for (Facing side : Facing.values()) {
                if (side.getOffsetX() == Math.round(normal.x) && side.getOffsetY() == Math.round(normal.y) && side.getOffsetZ() == Math.round(normal.z)) {
                    this.sides[face.getIndex()] = side;
                }
            }
        }
    }

    /** The turn by the given angles in degrees (whole quarter turns). */
    public static Direction byAngles(int degreesX, int degreesY) {
        return BY_TURNS[(degreesX / 90 & 3) * 4 + (degreesY / 90 & 3)];
    }

    public Matrix4d getTransform() {
        return this.transform;
    }

    /** The side the given face of the model looks at once turned. */
    public Facing getSide(Facing face) {
        return this.sides[face.getIndex()];
    }

    static {
        for (int i = 0; i < BY_TURNS.length; ++i) {
            BY_TURNS[i] = new Direction(i / 4, i % 4);
        }
        IDENTITY = BY_TURNS[0];
    }
}
