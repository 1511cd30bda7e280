package CysaRen;

/**
 * The texture rectangle of one baked quad face, in pixels of its icon (0 to 16): minU, minV, maxU, maxV. Vertex 0 of
 * a face (its top left seen from outside, see {@link FaceVertexOrder}) takes the top left corner of the rectangle and
 * the vertices go on counter-clockwise: bottom left, bottom right, top right.
 */
public class FaceUv {
    private final float[] uvs;
    /** The side of the block whose icon the face is drawn in. */
    private Facing name;

    public FaceUv(float[] uvs) {
        this.uvs = uvs;
    }

    public FaceUv(float[] uvs, Facing name) {
        this(uvs);
        this.name = name;
    }

    public Facing getName() {
        return this.name;
    }

    /** U of the given vertex (0 to 3). */
    public float getU(int vertex) {
        return vertex == 0 || vertex == 1 ? this.uvs[0] : this.uvs[2];
    }

    /** V of the given vertex (0 to 3). */
    public float getV(int vertex) {
        return vertex == 0 || vertex == 3 ? this.uvs[1] : this.uvs[3];
    }
}
