package CysaRen;

import javax.vecmath.Vector3d;
import javax.vecmath.Vector3f;

/**
 * An element of a block model: the box from position to velocity (in sixteenths of a block), turned about the point
 * center (in blocks) by the angles size (degrees) and scaled by offset, with its faces. Adds its quads to a model.
 */
public abstract class RigidBodyBase {
    final BodyType type;
    final Vector3f position;
    final Vector3f velocity;
    final Vector3d center;
    final Vector3d size;
    final Vector3d offset;
    final FaceConfig[] shapes;

    protected RigidBodyBase(BodyType type, Vector3f position, Vector3f velocity, Vector3d center, Vector3d size, Vector3d offset, FaceConfig[] shapes) {
        this.type = type;
        this.position = position;
        this.velocity = velocity;
        this.center = center;
        this.size = size;
        this.offset = offset;
        this.shapes = shapes;
    }

    /** Adds the element's quads to the model, their sides turned by the direction. */
    public abstract void update(RenderLayers layers, Direction direction);
}
