/*
 * Holds a fixed index and position together with a level, capped at 10, and a cursor value.
 */
package CysaRen;

// Holds a position with its index, a level capped at 10 and a cursor value.
public class WalkState
{
    private final int index;
    private final BlockPos position;
    private int level;
    private int cursor;

    public WalkState( int index, BlockPos position )
    {
        this.index = index;
        this.position = position;
    }

    public BlockPos getPosition()
    {
        return this.position;
    }

    /**
     * Values above 10 are stored as 10, so 15 becomes 10. Smaller values, negatives included, are
     * stored unchanged.
     */
    public void setLevel( int level )
    {
        if ( level > 10 )
        {
            level = 10;
        }

        this.level = level;
    }

    public int getLevel()
    {
        return this.level;
    }

    public void setCursor( int cursor )
    {
        this.cursor = cursor;
    }

    public int getCursor()
    {
        return this.cursor;
    }
}
