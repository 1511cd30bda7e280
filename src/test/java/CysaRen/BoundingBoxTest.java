package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BoundingBoxTest {

    @Test
    public void aMovingBoxStopsAtTheFaceOfABoxInItsWay() {
        BoundingBox wall = new BoundingBox(2.0D, 0.0D, 0.0D, 3.0D, 1.0D, 1.0D);
        BoundingBox mover = new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
        assertEquals(1.0D, wall.calculateXOffset(mover, 5.0D), 0.0D);
        assertEquals(0.5D, wall.calculateXOffset(mover, 0.5D), 0.0D);
        assertEquals(5.0D, wall.calculateZOffset(mover, 5.0D), 0.0D);
        assertFalse(wall.intersects(mover));
        assertTrue(wall.intersects(mover.offset(1.5D, 0.0D, 0.0D)));
    }

    @Test
    public void growingTowardASideOnlyMovesThatSide() {
        BoundingBox box = new BoundingBox(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
        BoundingBox grown = box.expand(-2.0D, 3.0D, 0.0D);
        assertEquals(-2.0D, grown.minX, 0.0D);
        assertEquals(1.0D, grown.maxX, 0.0D);
        assertEquals(4.0D, grown.maxY, 0.0D);
        BoundingBox inflated = box.inflate(1.0D, 1.0D, 1.0D);
        assertEquals(-1.0D, inflated.minZ, 0.0D);
        assertEquals(2.0D, inflated.maxZ, 0.0D);
    }

    @Test
    public void pooledBoxesAreHandedOutAgainAfterATrimWhileMovingChangesTheBoxItself() {
        BoundingBox box = BoundingBox.create(0.0D, 0.0D, 0.0D, 1.0D, 1.0D, 1.0D);
        box.getPool().trim();
        BoundingBox copy = box.copy();
        assertNotSame(box, copy);
        assertEquals(1.0D, copy.maxX, 0.0D);
        box.getPool().trim();
        BoundingBox again = box.shift(5.0D, 0.0D, 0.0D);
        assertSame(copy, again);
        assertEquals(5.0D, copy.minX, 0.0D);
        assertSame(box, box.move(0.0D, 2.0D, 0.0D));
        assertEquals(2.0D, box.minY, 0.0D);
    }
}
