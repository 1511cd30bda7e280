package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

public class BlockPosTest {

    @Test
    public void namedStepsMoveOneBlockTowardTheirFace() {
        BlockPos pos = new BlockPos(5, 64, -3);
        assertEquals(new BlockPos(5, 65, -3), pos.up());
        assertEquals(new BlockPos(5, 63, -3), pos.down());
        assertEquals(new BlockPos(5, 64, -4), pos.north());
        assertEquals(new BlockPos(5, 64, -2), pos.south());
        assertEquals(new BlockPos(4, 64, -3), pos.west());
        assertEquals(new BlockPos(6, 64, -3), pos.east());
        for (Facing facing : Facing.values()) {
            BlockPos moved = pos.offsetByDirection(facing, 3);
            assertEquals(9.0D, pos.distanceSq(moved), 0.0D);
            assertEquals(pos, moved.offsetByDirection(facing.getOpposite(), 3));
        }
        assertEquals(new BlockPos(5, 70, -3), pos.up(6));
        assertEquals(new BlockPos(4, 63, -3), new BlockPos(4.9D, 63.2D, -2.5D));
    }

    @Test
    public void aPackedPositionUnpacksToItselfAtTheWorldsEdges() {
        BlockPos[] positions = {new BlockPos(0, 0, 0), new BlockPos(-1, 255, -1),
                new BlockPos(30000000, 4, -30000000), new BlockPos(-30000000, -64, 29999999)};
        for (BlockPos pos : positions) {
            assertEquals(pos, BlockPos.fromLong(pos.toLong()));
        }
    }

    @Test
    public void aBoxVisitsEachCellOnceWhicheverCornersAreGiven() {
        Set seen = new HashSet();
        Iterator it = BlockPos.between(new BlockPos(2, 1, 1), new BlockPos(0, 0, 0)).iterator();
        BlockPos first = (BlockPos) it.next();
        seen.add(first);
        assertEquals(new BlockPos(0, 0, 0), first);
        int count = 1;
        while (it.hasNext()) {
            assertTrue(seen.add(it.next()));
            count++;
        }
        assertEquals(12, count);
        assertTrue(seen.contains(new BlockPos(2, 1, 1)));
    }
}
