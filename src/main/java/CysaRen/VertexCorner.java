package CysaRen;

public class VertexCorner {
    
    protected final int blockX;
    
    protected final int blockY;
    
    protected final int blockZ;
    
    VertexCorner(Facing x, Facing y, Facing z) {
        this.blockX = x.getOffset();
        this.blockY = y.getOffset();
        this.blockZ = z.getOffset();
    }
}
