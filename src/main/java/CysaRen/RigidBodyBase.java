package CysaRen;

import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * An element of a block model: the box between the corners from and to (in sixteenths of a block), turned about the point
 * pivot (in blocks) by the angles (degrees) and scaled by scale, with its faces. Adds its quads to a model.
 */
public abstract class RigidBodyBase {
    final BodyType type;
    final Vector3f from;
    final Vector3f to;
    final Vector3d pivot;
    final Vector3d angles;
    final Vector3d scale;
    final FaceConfig[] shapes;

    protected RigidBodyBase(BodyType type, Vector3f from, Vector3f to, Vector3d pivot, Vector3d angles, Vector3d scale, FaceConfig[] shapes) {
        this.type = type;
        this.from = from;
        this.to = to;
        this.pivot = pivot;
        this.angles = angles;
        this.scale = scale;
        this.shapes = shapes;
    }

    /** Adds the element's quads to the model, their sides turned by the direction. */
    public abstract void update(RenderLayers layers, Direction direction);
}
