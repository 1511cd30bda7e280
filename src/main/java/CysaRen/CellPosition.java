/*
 * Immutable grid cell address: a column and a row, set once at construction.
 */
package CysaRen;

public class CellPosition
{

    public final int column;
    public final int row;

    public CellPosition(int column, int row)
    {
        this.column = column;
        this.row = row;
    }
}
