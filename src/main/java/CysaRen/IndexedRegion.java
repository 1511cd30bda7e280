/*
 * A block position that also carries a fixed integer index, with coordinates copied from an
 * existing position.
 */
package CysaRen;

class IndexedRegion extends BlockPos {
    private final int index;

    public IndexedRegion(BlockPos startPos, int index) {
        super(startPos.getX(), startPos.getY(), startPos.getZ());
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }
}
