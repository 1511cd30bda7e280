package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Random;

import org.junit.Test;

public class FacingTest {

    @Test
    public void eachFaceLiesByItsIndexAndItsOppositeUndoesItsStep() {
        for (Facing facing : Facing.values()) {
            assertSame(facing, Facing.fromIndex(facing.getIndex()));
            Facing opposite = facing.getOpposite();
            assertSame(facing, opposite.getOpposite());
            assertEquals(opposite.getIndex(), facing.getOppositeIndex());
            assertEquals(0, facing.getOffsetX() + opposite.getOffsetX());
            assertEquals(0, facing.getOffsetY() + opposite.getOffsetY());
            assertEquals(0, facing.getOffsetZ() + opposite.getOffsetZ());
            assertEquals(1, Math.abs(facing.getOffsetX()) + Math.abs(facing.getOffsetY()) + Math.abs(facing.getOffsetZ()));
        }
        assertEquals(1, Facing.UP.getOffsetY());
        assertEquals(-1, Facing.NORTH.getOffsetZ());
        assertEquals(1, Facing.EAST.getOffsetX());
        assertSame(Lane.Y, Facing.DOWN.getAxis());
        assertSame(Lane.X, Facing.WEST.getAxis());
    }

    @Test
    public void outOfRangeIndexesWrapAndHorizontalIndexesTurnAround() {
        assertSame(Facing.DOWN, Facing.fromIndex(6));
        assertSame(Facing.UP, Facing.fromIndex(-1));
        assertSame(Facing.SOUTH, Facing.fromHorizontal(0));
        assertSame(Facing.WEST, Facing.fromHorizontal(1));
        assertSame(Facing.NORTH, Facing.fromHorizontal(2));
        assertSame(Facing.EAST, Facing.fromHorizontal(7));
        for (int i = 0; i < 4; i++) {
            assertEquals(i, Facing.fromHorizontal(i).getHorizontalIndex());
        }
    }

    @Test
    public void theHorizontalPlaneHoldsOnlyFacesWithoutVerticalStep() {
        Random random = new Random(1L);
        for (int i = 0; i < 20; i++) {
            assertEquals(0, FacePlane.Rotation.random(random).getOffsetY());
        }
        assertEquals(4, FacePlane.rotation.getFacings().length);
        for (Facing facing : FacePlane.Vertical.getFacings()) {
            assertSame(Lane.Y, facing.getAxis());
        }
    }
}
