package CysaRen;

import javax.vecmath.AxisAngle4d;
import javax.vecmath.Matrix4d;
import javax.vecmath.Vector3d;

/**
 * Holds vertex data baked from a source plus helper operations to:
 *  <ul>
 *      <li>Rotate and scale the positions of the four vertices around a given point.</li>
 *      <li>Expose the facings and flags of the source.</li>
 *  </ul>
 */
public class VertexTransformer {

    private final ContactInfo source;
    private int[] vertexData;

    public VertexTransformer(ContactInfo source) {
        this.source = source;
        this.vertexData = BlockModelBaker.bakeQuads(source);
    }

    /**
     * Rotates and scales each of the four vertices around the given point. Returns self for chaining.
     */
    public VertexTransformer transform(Vector3d translation, Matrix4d rot, Vector3d scale) {
        // Only the first four vertices are changed, and they are changed in place, so repeated
        // calls compound.
        for (int i = 0; i < 4; i++) {
            transformVertex(i, translation, rot, scale);
        }
        return this;
    }

    private void transformVertex(int i, Vector3d translation, Matrix4d rot, Vector3d scale) {
        // Each vertex spans seven ints and the first three hold x, y, z as float bits. For
        // example, vertex 2 starts at index 14.
        int b = i * 7;
        Vector3d pos = new Vector3d(
                Float.intBitsToFloat(vertexData[b + 0]),
                Float.intBitsToFloat(vertexData[b + 1]),
                Float.intBitsToFloat(vertexData[b + 2]));
        // Shift to the pivot, rotate, scale, then shift back, so the pivot itself stays fixed.
        // Scaling applies along axes after rotation.
        pos.sub(translation);
        rot.transform(pos);
        pos.x *= scale.x;
        pos.y *= scale.y;
        pos.z *= scale.z;
        pos.add(translation);
        // Raw bits round-trip exactly with intBitsToFloat, but the double result is first narrowed
        // to float.
        vertexData[b + 0] = Float.floatToRawIntBits((float) pos.x);
        vertexData[b + 1] = Float.floatToRawIntBits((float) pos.y);
        vertexData[b + 2] = Float.floatToRawIntBits((float) pos.z);
    }

    /**
     * Variant where the rotation vector (degrees) is converted to a matrix internally.
     */
    public VertexTransformer transformWithRotation(Vector3d translation, Vector3d rotationDegrees, Vector3d scale) {
        // Zero angles are skipped. Right-multiplying gives X*Y*Z, so the Z rotation reaches the
        // vertex first.
        Matrix4d rot = identityMatrix();
        if (rotationDegrees.x != 0.0) {
            // 0.017453292519943295 is pi/180, so 90 degrees becomes about 1.5708 radians.
            rot.mul(rotationMatrix(new AxisAngle4d(1.0, 0.0, 0.0, rotationDegrees.x * 0.017453292519943295)));
        }
        if (rotationDegrees.y != 0.0) {
            rot.mul(rotationMatrix(new AxisAngle4d(0.0, 1.0, 0.0, rotationDegrees.y * 0.017453292519943295)));
        }
        if (rotationDegrees.z != 0.0) {
            rot.mul(rotationMatrix(new AxisAngle4d(0.0, 0.0, 1.0, rotationDegrees.z * 0.017453292519943295)));
        }
        return transform(translation, rot, scale);
    }

    protected Matrix4d rotationMatrix(AxisAngle4d axisAngle) {
        Matrix4d mat = identityMatrix();
        mat.setRotation(axisAngle);
        return mat;
    }

    protected Matrix4d identityMatrix() {
        Matrix4d mat = new Matrix4d();
        mat.setIdentity();
        return mat;
    }

    /**
     * The internal array is returned directly, so caller edits change this transformer's data.
     */
    public final int[] getVertexData() {
        return vertexData;
    }

    public final Facing getPivot() {
        return source.getBodyB();
    }

    public final Facing getAnchor() {
        return source.getHitBody();
    }

    public boolean isEnabled() {
        return source.isSensor();
    }

    public boolean isLocked() {
        return source.isBackFacing();
    }

}
