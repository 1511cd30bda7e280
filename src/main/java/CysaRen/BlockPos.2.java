package CysaRen;

public class BlockPos {
    
    protected final int blockX;
    
    protected final int blockY;
    
    protected final int blockZ;
    
    BlockPos(Facing x, Facing y, Facing z) {
        this.blockX = x.getOffset();
        this.blockY = y.getOffset();
        this.blockZ = z.getOffset();
    }
}
