/*
 * Immutable pair of cell coordinates with value equality, a packed 64-bit key and conversion to
 * block coordinates. Each cell spans 16 blocks per axis, so block positions come from shifting the
 * cell index left by 4. The text form brackets the two coordinates around a separator decoded once
 * at class load.
 */
package CysaRen;

public class GridCell {
    public final int cellX;
    public final int cellZ;
    private static final String separator = decode("");

    public GridCell(final int cellX, final int cellZ) {
        this.cellX = cellX;
        this.cellZ = cellZ;
    }

    public static long pack(final int x, final int z) {
        // Masking before the shift stops a negative x from sign-extending into the high half;
        // x=-1, z=1 packs to 0x00000001FFFFFFFF.
        return (x & 0xFFFFFFFFL) | ((z & 0xFFFFFFFFL) << 32);
    }

    @Override
    public int hashCode() {
        // Each coordinate is scaled and offset separately, with Z XORed first, so equal cells
        // always hash equally, as equals requires.
        final int hashX = 1664525 * this.cellX + 1013904223;
        return hashX ^ (1664525 * (this.cellZ ^ 0xDEADBEEF) + 1013904223);
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GridCell)) {
            return false;
        }
        final GridCell gridCell = (GridCell)o;
        return this.cellX == gridCell.cellX && this.cellZ == gridCell.cellZ;
    }

    public int getCenterX() {
        // Multiplies by 16 and adds 8 to reach the cell's middle block: cell 2 gives 40, cell -1
        // gives -16+8 = -8.
        return (this.cellX << 4) + 8;
    }

    public int getCenterZ() {
        return (this.cellZ << 4) + 8;
    }

    public BlockPos atHeight(final int y) {
        return new BlockPos(this.getCenterX(), y, this.getCenterZ());
    }

    @Override
    public String toString() {
        return "[" + this.cellX + GridCell.separator + this.cellZ + "]";
    }

    // The separator is stored XOR-encoded
    private static String decode(final String s) {
        // Each char is XORed with one of five keys chosen by its position mod 5, and the result is
        // interned.
        final char[] charArray = s.toCharArray();
        for (int i = 0; i < charArray.length; ++i) {
            final int key;
            switch (i % 5) {
                case 0:
                    key = 57;
                    break;
                case 1:
                    key = 104;
                    break;
                case 2:
                    key = 29;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 59;
                    break;
            }
            charArray[i] = (char)(charArray[i] ^ key);
        }
        return new String(charArray).intern();
    }
}
