package CysaRen;

/**
 * Which vertex of a baked face (in the order of {@link FaceVertexOrder}) lies at each corner named by
 * {@link FaceIndices}: cornerA between its offsets 0 and 3, cornerB between 0 and 2, cornerC between 1 and 2 and
 * cornerD between 1 and 3.
 */
public class FaceLookup {
    private static final FaceLookup[] BY_FACE = new FaceLookup[Facing.values().length];
    final int cornerA;
    final int cornerB;
    final int cornerC;
    final int cornerD;

    private FaceLookup(Facing face) {
        FaceIndices indices = FaceIndices.forFace(face);
        FaceVertexOrder order = FaceVertexOrder.forFacing(face);
        this.cornerA = vertexAt(order, indices.offsets[0], indices.offsets[3]);
        this.cornerB = vertexAt(order, indices.offsets[0], indices.offsets[2]);
        this.cornerC = vertexAt(order, indices.offsets[1], indices.offsets[2]);
        this.cornerD = vertexAt(order, indices.offsets[1], indices.offsets[3]);
    }

    public static FaceLookup forFace(Facing face) {
        return BY_FACE[face.getIndex()];
    }

    /** The vertex that takes the bound toward first on first's axis and toward second on second's. */
    private static int vertexAt(FaceVertexOrder order, Facing first, Facing second) {
        for (int vertex = 0; vertex < 4; ++vertex) {
            VertexCorner corner = order.getVertex(vertex);
            if (bound(corner, first) == first.getIndex() && bound(corner, second) == second.getIndex()) {
                return vertex;
            }
        }
        throw new IllegalStateException("No vertex at " + first + " " + second);
    }

    private static int bound(VertexCorner corner, Facing side) {
        return side.getOffsetX() != 0 ? corner.blockX : side.getOffsetY() != 0 ? corner.blockY : corner.blockZ;
    }

    static {
        for (Facing face : Facing.values()) {
            BY_FACE[face.getIndex()] = new FaceLookup(face);
        }
    }
}
