package CysaRen;

/**
 * Where the four vertices of a baked face lie on the box of its element: each vertex takes, on each axis, the min or
 * the max bound (named by the face of the box at that bound). Vertex 0 is the top left of the face seen from outside
 * and the vertices go on counter-clockwise: bottom left, bottom right, top right. The top of the up face is north and
 * the top of the down face south.
 */
public class FaceVertexOrder {
    private static final FaceVertexOrder[] BY_FACING = new FaceVertexOrder[Facing.values().length];
    private final VertexCorner[] vertices;

    private FaceVertexOrder(VertexCorner... vertices) {
        this.vertices = vertices;
    }

    public static FaceVertexOrder forFacing(Facing facing) {
        return BY_FACING[facing.getIndex()];
    }

    public VertexCorner getVertex(int vertex) {
        return this.vertices[vertex];
    }

    static {
        Facing minX = Facing.WEST, maxX = Facing.EAST, minY = Facing.DOWN, maxY = Facing.UP, minZ = Facing.NORTH, maxZ = Facing.SOUTH;
        BY_FACING[Facing.DOWN.getIndex()] = new FaceVertexOrder(new VertexCorner(minX, minY, maxZ), new VertexCorner(minX, minY, minZ), new VertexCorner(maxX, minY, minZ), new VertexCorner(maxX, minY, maxZ));
        BY_FACING[Facing.UP.getIndex()] = new FaceVertexOrder(new VertexCorner(minX, maxY, minZ), new VertexCorner(minX, maxY, maxZ), new VertexCorner(maxX, maxY, maxZ), new VertexCorner(maxX, maxY, minZ));
        BY_FACING[Facing.NORTH.getIndex()] = new FaceVertexOrder(new VertexCorner(maxX, maxY, minZ), new VertexCorner(maxX, minY, minZ), new VertexCorner(minX, minY, minZ), new VertexCorner(minX, maxY, minZ));
        BY_FACING[Facing.SOUTH.getIndex()] = new FaceVertexOrder(new VertexCorner(minX, maxY, maxZ), new VertexCorner(minX, minY, maxZ), new VertexCorner(maxX, minY, maxZ), new VertexCorner(maxX, maxY, maxZ));
        BY_FACING[Facing.WEST.getIndex()] = new FaceVertexOrder(new VertexCorner(minX, maxY, minZ), new VertexCorner(minX, minY, minZ), new VertexCorner(minX, minY, maxZ), new VertexCorner(minX, maxY, maxZ));
        BY_FACING[Facing.EAST.getIndex()] = new FaceVertexOrder(new VertexCorner(maxX, maxY, maxZ), new VertexCorner(maxX, minY, maxZ), new VertexCorner(maxX, minY, minZ), new VertexCorner(maxX, maxY, minZ));
    }
}
