/*
 * Yields every block position in the box from grid.first to grid.second, both corners included, as
 * a Guava AbstractIterator. Positions come out with x varying fastest, then y, then z, and current
 * holds the cell last returned.
 */
package CysaRen;

import com.google.common.collect.AbstractIterator;

class CellIterator extends AbstractIterator
{
    private BlockPos current = null;

    final PairIterable grid;

    CellIterator(PairIterable grid)
    {
        this.grid = grid;
    }

    protected BlockPos nextCell()
    {
        // Before the first call current is null, so the first corner is returned as-is.
        if (this.current == null)
        {
            this.current = this.grid.first;
            return this.current;
        }
        else if (this.current.equals(this.grid.second))
        {
            return (BlockPos)this.endOfData();
        }
        else
        {
            int i = this.current.getX();
            int j = this.current.getY();
            int k = this.current.getZ();

            // Each axis wraps to the first corner's value once it passes the second corner's
            // value; for example, from (0,0,0) to (1,1,0) this gives (0,0,0), (1,0,0), (0,1,0),
            // (1,1,0).
            if (i < this.grid.second.getX())
            {
                ++i;
            }
            else if (j < this.grid.second.getY())
            {
                i = this.grid.first.getX();
                ++j;
            }
            else if (k < this.grid.second.getZ())
            {
                i = this.grid.first.getX();
                j = this.grid.first.getY();
                ++k;
            }

            this.current = new BlockPos(i, j, k);
            return this.current;
        }
    }

    protected Object computeNext()
    {
        return this.nextCell();
    }
}
