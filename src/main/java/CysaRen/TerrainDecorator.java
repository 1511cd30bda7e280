package CysaRen;

import java.util.Random;

public abstract class TerrainDecorator
{
    protected BlockState surfaceBlock=Blocks.baseBlock;
    protected int depth;

    protected TerrainDecorator()
    {
        super();
    }
    public BlockState getSurfaceBlock()
    {
        return this.surfaceBlock;
    }
    public int getDepth()
    {
        return this.depth;
    }
    /**
     * Subclasses do the placement; the random source comes first, then three ints and a flag.
     */
    public abstract void decorate(final Random p0, final int p1, final int p2, final int p3, final boolean p4)  ;
}
