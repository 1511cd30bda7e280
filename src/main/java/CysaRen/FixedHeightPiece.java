/*
 * A three-int key that keeps only x and z, with y fixed at 0.
 */
package CysaRen;

public class FixedHeightPiece extends TripleIntKey
{
    public FixedHeightPiece(int x, int z)
    {
        super(x, 0, z);
    }
}
