package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import org.junit.Test;

/** The biomes of the biome table, the rivers of the biome map and the maze's deep rooms, as the world and the maze make them. */
public class WorldGenJoinsTest {

    private static World world(long seed, int dimension) {
        DataRecord info = new DataRecord(new ComponentParams(seed, null, true, false, Category.EMPTY), "");
        return new World(null, info, SkyRenderer.createForType(dimension), new SectionProfiler(), false) {
            @Override
            protected WorldAccess createChunkProvider() {
                return null;
            }
        };
    }

    @Test
    public void theWorldsBiomeMapHoldsTheTablesOwnBiomesAndRiversThatFreezeOnIcePlains() {
        Set kinds = new HashSet();
        for (Biome biome : world(7L, 0).getBiomeSource().getBlocks(null, -50, -50, 100, 100)) {
            kinds.add(biome.getClass());
            kinds.add(biome);
        }
        assertTrue(kinds.containsAll(Arrays.asList(RandomFeatureDecorator.class, ResetState.class, ClearingBiome.class, Biome.FROZEN_RIVER)));
        // the underworld spawns from its own table, and the savanna has its own variant
        List spawns = world(9L, -1).getBiomeSource().getBlock(new BlockPos(0, 64, 0)).getSpawns(CreatureType.CREATURE);
        assertEquals(ChargedMob.class, ((TypeLabel) spawns.get(1)).targetClass);
        assertTrue(Biome.getById(Biome.SAVANNA.id + 128) instanceof TerrainSurfaceBuilder);
    }

    @Test
    public void theMazePlacesItsLibraryAndItsPortalRoomOnlyFarEnoughFromItsStart() {
        int libraries = 0;
        for (long seed = 0L; seed < 8L; ++seed) {
            for (Object child : new MazeLevel(new TestWorld(), new Random(seed), 2, 3).getChildren()) {
                StructurePiece piece = (StructurePiece) child;
                if (piece instanceof PillarHallPiece) {
                    assertTrue(piece.getComponentType() > 4);
                    ++libraries;
                }
                assertTrue(!(piece instanceof DesertTemplePiece) || piece.getComponentType() > 5);
            }
        }
        assertTrue(libraries > 0);
    }
}
