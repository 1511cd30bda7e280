package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import org.junit.Test;

/** The fortress and the maze grown from their first piece out of the kinds they are built from, and a piece built into the world. */
public class StructurePiecesTest {
    private static List<String> layout(long seed) {
        MapRegionStart start = new MapRegionStart(new TestWorld(), new Random(seed), 3, -2);
        List<String> layout = new ArrayList<>();
        for (Object o : start.getChildren()) {
            StructurePiece piece = (StructurePiece) o;
            StructureBoundingBox box = piece.getBoundingBox();
            layout.add(piece.getClass().getSimpleName() + " " + box.minX + "," + box.minY + "," + box.minZ + " " + box.maxX + "," + box.maxY + "," + box.maxZ);
        }
        return layout;
    }

    @Test
    public void sameSeedGrowsTheSameFortressOfBridgesAndCorridorsThatNeverOverlap() {
        List<String> first = layout(7L);
        assertEquals(first, layout(7L));
        MapRegionStart start = new MapRegionStart(new TestWorld(), new Random(7L), 3, -2);
        List children = start.getChildren();
        assertTrue(children.size() > 4);
        int bridges = 0;
        for (int i = 0; i < children.size(); ++i) {
            StructurePiece piece = (StructurePiece) children.get(i);
            if (piece instanceof StructureRoom) {
                ++bridges;
            }
            for (int j = i + 1; j < children.size(); ++j) {
                assertFalse(piece.getBoundingBox().intersects(((StructurePiece) children.get(j)).getBoundingBox()));
            }
        }
        assertTrue(bridges > 0);
    }

    @Test
    public void aCrossingLeadsOnAheadAndToBothSidesAtItsOpenings() {
        Random random = new Random(11L);
        ItemPool pool = new ItemPool(random, 0, 0);
        List pieces = new ArrayList();
        SmallBoxPiece crossing = SmallBoxPiece.create(pieces, random, 40, 64, 40, Facing.NORTH, 1);
        assertNotNull(crossing);
        pieces.add(crossing);
        crossing.buildComponent(pool, pieces, random);
        assertEquals(4, pieces.size());
        StructureBoundingBox box = crossing.getBoundingBox();
        StructureBoundingBox ahead = ((StructurePiece) pieces.get(1)).getBoundingBox();
        StructureBoundingBox left = ((StructurePiece) pieces.get(2)).getBoundingBox();
        StructureBoundingBox right = ((StructurePiece) pieces.get(3)).getBoundingBox();
        assertEquals(box.minZ - 1, ahead.maxZ);
        assertEquals(box.minX - 1, left.maxX);
        assertEquals(box.maxX + 1, right.minX);
        // each new piece is queued to lead on in its turn, one step deeper
        assertEquals(3, pool.extraItems.size());
        assertEquals(2, ((StructurePiece) pieces.get(1)).getComponentType());
    }

    @Test
    public void theMazeGrowsCrossingsAndCorridorsNoMoreOfAKindThanItsLimit() {
        MazeLevel maze = new MazeLevel(new TestWorld(), new Random(1L), 2, 3);
        Map<Class, Integer> counts = new HashMap<>();
        List children = maze.getChildren();
        for (int i = 0; i < children.size(); ++i) {
            StructurePiece piece = (StructurePiece) children.get(i);
            counts.merge(piece.getClass(), 1, Integer::sum);
            for (int j = i + 1; j < children.size(); ++j) {
                assertFalse(piece.getBoundingBox().intersects(((StructurePiece) children.get(j)).getBoundingBox()));
            }
        }
        assertTrue(counts.containsKey(RoomCrossingPiece.class));
        assertTrue(counts.get(RoomCrossingPiece.class) <= 4);
        assertTrue(counts.getOrDefault(TagPlacer.class, 0) <= 2);
        assertTrue(counts.getOrDefault(SmallTemplePiece.class, 0) <= 5);
        assertEquals(1, (int) counts.get(DesertTemplePiece.class));
    }

    @Test
    public void aPieceIsBuiltInsideTheChunkBoxAndStandsOnSupportsDownToTheGround() {
        World world = new TestWorld();
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                world.setBlock(new BlockPos(x, 60, z), Blocks.STONE, 0, 2);
            }
        }
        SmallBoxPiece piece = SmallBoxPiece.create(new ArrayList(), new Random(5L), 4, 64, 0, Facing.SOUTH, 1);
        // only the part inside the box being built is placed
        piece.generate(world, new Random(5L), new StructureBoundingBox(0, 0, 0, 15, 255, 3));
        assertSame(Blocks.OUTER_BLOCK, world.getBlockState(new BlockPos(2, 64, 0)));
        assertSame(Blocks.ACCENT_BLOCK, world.getBlockState(new BlockPos(4, 69, 0)));
        assertSame(Blocks.OUTER_BLOCK, world.getBlockState(new BlockPos(2, 61, 3)));
        assertSame(Blocks.STONE, world.getBlockState(new BlockPos(2, 60, 3)));
        assertTrue(world.isAirBlock(new BlockPos(2, 64, 4)));
    }
}
