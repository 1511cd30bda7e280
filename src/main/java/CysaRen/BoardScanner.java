/*
 * Finds a rectangular region of group blocks (cutout material, FIRE or BLACK) standing in a
 * vertical plane along the lane's horizontal axis, and can fill it with BLACK. The constructor
 * first drops to the region's bottom row. It then measures the width sideways with measureSpan and
 * the height upward with measureGroup. Any failure leaves groupOrigin null and the sizes zero.
 * isValidGroup checks the stored sizes, and markGroup writes the rectangle.
 */
package CysaRen;

public class BoardScanner {
    private final World world;
    private final Lane lane;
    /**
     * The two horizontal directions of the lane's axis; the width is measured from the origin
     * toward plusDir.
     */
    private final Facing minusDir;
    private final Facing plusDir;
    /**
     * Lowest, minusDir-most block of the group; null whenever no acceptable group was found.
     */
    private BlockPos groupOrigin;
    int groupWidth;
    int groupLength;
    /**
     * Counts BLACK blocks seen while measureGroup scans rows, including rows it later abandons; it
     * is never reset.
     */
    int blackCount = 0;

    public BoardScanner(final World world, final BlockPos pos, final Lane lane) {
        this.world = world;
        this.lane = lane;
        if (lane == Lane.X) {
            this.minusDir = Facing.WEST;
            this.plusDir = Facing.EAST;
        }
        else {
            this.minusDir = Facing.NORTH;
            this.plusDir = Facing.SOUTH;
        }
        // Walks down at most 20 blocks, stopping above y 0 or where the block below isn't a group
        // block, so p ends on the bottom row.
        BlockPos p = pos;
        while (p.getY() > pos.getY() - 21) {
            if (p.getY() <= 0 || !this.isGroupBlock(world.getBlockState(p.stepDown()))) {
                break;
            }
            p = p.stepDown();
        }
        // Example: if p and the two blocks west of it are group blocks and the next one is EMPTY,
        // measureSpan returns 3, len1 is 2 and groupOrigin becomes the westmost block. A span of 0
        // gives -1 and leaves no origin.
        final int len1 = -1 + this.measureSpan(p, this.minusDir);
        if (len1 < 0) {
            return;
        }
        this.groupOrigin = p.offsetByDirection(this.minusDir, len1);
        this.groupWidth = this.measureSpan(this.groupOrigin, this.plusDir);
        if (this.groupWidth < 2 || this.groupWidth > 21) {
            this.groupOrigin = null;
            this.groupWidth = 0;
            return;
        }
        if (this.groupOrigin != null) {
            this.groupLength = this.measureGroup();
        }
    }
    
    /**
     * Counts up to 22 consecutive group blocks from pos along dir, also stopping at one whose
     * block below isn't EMPTY. The count is kept only if the cell where counting stopped is EMPTY;
     * otherwise it returns 0.
     */
    protected int measureSpan(final BlockPos pos, final Facing dir) {
        int i;
        for (i = 0; i < 22; ++i) {
            final BlockPos p = pos.offsetByDirection(dir, i);
            if (!this.isGroupBlock(this.world.getBlockState(p))) {
                break;
            }
            if (this.world.getBlockState(p.stepDown()) != Blocks.EMPTY) {
                break;
            }
        }
        final BlockState state2 = this.world.getBlockState(pos.offsetByDirection(dir, i));
        return (state2 == Blocks.EMPTY) ? i : 0;
    }
    
    /**
     * Builds groupLength row by row upward from groupOrigin. Each row needs every cell to be a
     * group block, with EMPTY just outside both its first and last cells.
     */
    protected int measureGroup() {
        this.groupLength = 0;
        // stop at the first row that is not fully bordered
        outer:
        while (this.groupLength < 21) {
            for (int i = 0; i < this.groupWidth; ++i) {
                final BlockPos p = this.groupOrigin.offsetByDirection(this.plusDir, i).upBy(this.groupLength);
                final BlockState state = this.world.getBlockState(p);
                if (!this.isGroupBlock(state)) {
                    break outer;
                }
                if (state == Blocks.BLACK) {
                    ++this.blackCount;
                }
                if (i == 0) {
                    if (this.world.getBlockState(p.offsetByDirectionOne(this.minusDir)) == Blocks.EMPTY) {
                        continue;
                    }
                    break outer;
                }
                else {
                    if (i != this.groupWidth - 1) {
                        continue;
                    }
                    if (this.world.getBlockState(p.offsetByDirectionOne(this.plusDir)) == Blocks.EMPTY) {
                        continue;
                    }
                    break outer;
                }
            }
            ++this.groupLength;
        }
        // The row just above the last complete row must be entirely EMPTY; otherwise the length is
        // zeroed and the group is rejected below.
        for (int j = 0; j < this.groupWidth; ++j) {
            final BlockPos p2 = this.groupOrigin.offsetByDirection(this.plusDir, j).upBy(this.groupLength);
            if (this.world.getBlockState(p2) != Blocks.EMPTY) {
                this.groupLength = 0;
                break;
            }
        }
        // Accepted heights are 3 to 21. On rejection all sizes are cleared, so isValidGroup fails
        // and markGroup writes nothing.
        if (this.groupLength > 21 || this.groupLength < 3) {
            this.groupOrigin = null;
            this.groupWidth = 0;
            this.groupLength = 0;
            return 0;
        }
        return this.groupLength;
    }
    
    protected boolean isGroupBlock(final BlockState state) {
        return state.material == Material.cutoutState || state == Blocks.FIRE || state == Blocks.BLACK;
    }
    
    public boolean isValidGroup() {
        return this.groupOrigin != null && this.groupWidth >= 2 && this.groupWidth <= 21 && this.groupLength >= 3 && this.groupLength <= 21;
    }
    
    /**
     * Fills the width-by-length rectangle with BLACK, using the lane's meta and update flag 2;
     * with no valid group groupWidth is 0, so nothing is written.
     */
    public void markGroup() {
        for (int i = 0; i < this.groupWidth; ++i) {
            final BlockPos p = this.groupOrigin.offsetByDirection(this.plusDir, i);
            for (int j = 0; j < this.groupLength; ++j) {
                this.world.setBlock(p.upBy(j), Blocks.BLACK, ChannelHelper.getLaneMeta(this.lane), 2);
            }
        }
    }
}
