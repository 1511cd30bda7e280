package CysaRen;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Leftover small parts: the distance range of entity selection. */
public class CoreLeftoversTest {

    private static Entity entityAt(double x, double y, double z) {
        return new ItemEntity(new TestWorld(), x, y, z, new ItemStack(Items.stick, 1));
    }

    /** The squared distance to the block centre is kept within both bounds, the bounds themselves included. */
    @Test
    public void rangeFilterKeepsBoundsInclusive() {
        BlockPos pos = new BlockPos(0, 64, 0);
        RangeFilter filter = new RangeFilter(pos, 1, 4, 2, 9);
        assertTrue(filter.apply(entityAt(0.5D, 66.5D, 0.5D)));
        assertTrue(filter.apply(entityAt(0.5D, 67.5D, 0.5D)));
        assertFalse(filter.apply(entityAt(0.5D, 65.5D, 0.5D)));
        assertFalse(filter.apply(entityAt(0.5D, 68.5D, 0.5D)));
    }

    /** A negative check value turns its bound off. */
    @Test
    public void negativeCheckTurnsBoundOff() {
        BlockPos pos = new BlockPos(0, 64, 0);
        assertTrue(new RangeFilter(pos, -1, 4, 2, 9).apply(entityAt(0.5D, 64.5D, 0.5D)));
        assertTrue(new RangeFilter(pos, 1, 4, -1, 9).apply(entityAt(0.5D, 84.5D, 0.5D)));
        assertFalse(new RangeFilter(pos, 1, 4, 2, 9).apply(entityAt(0.5D, 84.5D, 0.5D)));
    }
}
