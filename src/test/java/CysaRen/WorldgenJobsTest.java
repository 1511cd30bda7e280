package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import org.junit.Test;

/** World generation as a world joins it: its biome map, its dimensions' chunk generators and caves, ore veins, and the structures placed for a seed. */
public class WorldgenJobsTest {

    /** A world of the seed in the dimension, its level data made the way the server makes it, with map data kept in memory. */
    private static World world(long seed, int dimension) {
        DataRecord info = new DataRecord(new ComponentParams(seed, null, true, false, Category.EMPTY), "");
        World world = new World(null, info, SkyRenderer.createForType(dimension), new SectionProfiler(), false) {
            @Override
            protected WorldAccess createChunkProvider() {
                return null;
            }
        };
        world.mapStorage = new FileBackedRegistry(null);
        return world;
    }

    private static int[] coarseIds(World world, int x, int z, int size) {
        Biome[] biomes = world.getBiomeSource().getBlocks(null, x, z, size, size);
        int[] ids = new int[size * size];
        for (int i = 0; i < ids.length; ++i) {
            ids[i] = biomes[i].id;
        }
        return ids;
    }

    @Test
    public void theWorldsBiomeMapIsTheSameForTheSameSeedAndHasShoresWhereLandMeetsOceanAndRarePlainsVariants() {
        int size = 200;
        int[] ids = coarseIds(world(5L, 0), -100, -100, size);
        assertArrayEquals(ids, coarseIds(world(5L, 0), -100, -100, size));
        assertFalse(Arrays.equals(ids, coarseIds(world(6L, 0), -100, -100, size)));
        Set inland = new HashSet(Arrays.asList(Biome.FOREST.id, Biome.PLAINS.id, Biome.HILLS.id, Biome.TAIGA.id, Biome.SWAMP.id,
                                               Biome.ICE_PLAINS.id, Biome.TUNDRA.id));
        int shores = 0;
        boolean variant = false;
        for (int z = 1; z < size - 1; ++z) {
            for (int x = 1; x < size - 1; ++x) {
                int id = ids[x + z * size];
                variant |= id == Biome.PLAINS.id + 128;
                boolean byOcean = ids[x - 1 + z * size] == 0 || ids[x + 1 + z * size] == 0 || ids[x + (z - 1) * size] == 0 || ids[x + (z + 1) * size] == 0;
                if (id != 0 && byOcean) {
                    assertFalse("inland biome " + id + " at the coast", inland.contains(id));
                    shores += id == Biome.DESERT.id ? 1 : 0;
                }
            }
        }
        assertTrue(shores > 0);
        assertTrue(variant);
    }

    @Test
    public void theSurfaceGeneratorLaysItsLayersAndTheBiomesOfTheMap() {
        World world = world(77L, 0);
        WorldAccess generator = world.dimension.createRenderer();
        Chunk chunk = generator.getChunk(2, -3);
        assertSame(Blocks.bedrock, chunk.getBlockState(new BlockPos(32 + 5, 0, -48 + 9)));
        assertSame(Blocks.dirt, chunk.getBlockState(new BlockPos(32 + 5, 3, -48 + 9)));
        assertSame(Blocks.grass, chunk.getBlockState(new BlockPos(32 + 5, 4, -48 + 9)));
        assertSame(Blocks.air, chunk.getBlockState(new BlockPos(32 + 5, 5, -48 + 9)));
        Biome[] biomes = world.getBiomeSource().getBlockGridSafe(null, 32, -48, 16, 16, false);
        for (int i = 0; i < 256; ++i) {
            assertEquals(biomes[i].id, chunk.getBiomeArray()[i] & 255);
        }
    }

    private static List<BlockState> column(WorldAccess generator, int chunkX, int chunkZ, int x, int z) {
        Chunk chunk = generator.getChunk(chunkX, chunkZ);
        List<BlockState> blocks = new ArrayList<>();
        for (int y = 0; y < 128; ++y) {
            blocks.add(chunk.getBlockState(new BlockPos(chunkX * 16 + x, y, chunkZ * 16 + z)));
        }
        return blocks;
    }

    @Test
    public void theNoiseTerrainOfTheUnderworldIsTheSameForTheSameSeed() {
        WorldAccess first = world(9L, -1).dimension.createRenderer();
        assertTrue(first instanceof OverworldChunkProvider);
        List<BlockState> column = column(first, 1, 2, 7, 3);
        assertEquals(column, column(world(9L, -1).dimension.createRenderer(), 1, 2, 7, 3));
        assertTrue(column.contains(Blocks.stone) && column.contains(Blocks.air));
        assertSame(Blocks.bedrock, column.get(0));
        boolean differs = false;
        WorldAccess other = world(10L, -1).dimension.createRenderer();
        for (int x = 0; x < 16 && !differs; x += 5) {
            differs = !column(first, 1, 2, x, 3).equals(column(other, 1, 2, x, 3));
        }
        assertTrue(differs);
    }

    private static List<String> layout(ModelGroup start) {
        List<String> layout = new ArrayList<>();
        for (Object o : start.getChildren()) {
            StructureBoundingBox box = ((StructurePiece) o).getBoundingBox();
            layout.add(o.getClass().getSimpleName() + " " + box.minX + "," + box.minY + "," + box.minZ + " " + box.maxX + "," + box.maxY + "," + box.maxZ);
        }
        return layout;
    }

    /** The village starts the scatter places over the chunks around (0, 0) of a plains world of the seed, by chunk. */
    private static Map<Object, List<String>> villages(long seed) {
        World world = world(seed, 0);
        world.dimension.cloudRenderer = new ConstantAreaSource(Biome.PLAINS, 0.5F);
        ScatterFeature scatter = new ScatterFeature();
        scatter.populate(null, world, 0, 0, null);
        scatter.populate(null, world, 16, 16, null);
        Map<Object, List<String>> starts = new TreeMap<>();
        for (Object key : scatter.structures.keySet()) {
            ModelGroup start = (ModelGroup) scatter.structures.get(key);
            assertTrue(start.isValid());
            starts.put(key, layout(start));
        }
        return starts;
    }

    @Test
    public void villagesArePlacedAndGrownTheSameForTheSameSeed() {
        Map<Object, List<String>> first = villages(2L);
        assertFalse(first.isEmpty());
        assertEquals(first, villages(2L));
        assertFalse(first.keySet().equals(villages(3L).keySet()));
    }

    @Test
    public void aJungleGetsItsLeverChamberBuiltFromRegisteredBlocks() {
        World world = new TestWorld(Biome.JUNGLE);
        world.mapStorage = new FileBackedRegistry(null);
        TempleGenerator temples = new TempleGenerator();
        temples.populate(null, world, 8, 8, null);
        temples.populate(null, world, 16, 16, null);
        assertEquals(1, temples.structures.size());
        ModelGroup start = (ModelGroup) temples.structures.values().iterator().next();
        StructurePiece chamber = (StructurePiece) start.getChildren().get(0);
        assertTrue(chamber instanceof LootChamberPiece);
        StructureBoundingBox box = chamber.getBoundingBox();
        for (int x = box.minX >> 4; x <= box.maxX >> 4; ++x) {
            for (int z = box.minZ >> 4; z <= box.maxZ >> 4; ++z) {
                assertTrue(temples.generateStructures(world, new Random(1L), x, z));
            }
        }
        int placed = 0;
        for (int x = box.minX; x <= box.maxX; ++x) {
            for (int z = box.minZ; z <= box.maxZ; ++z) {
                for (int y = box.minY; y <= box.maxY; ++y) {
                    BlockState block = world.getBlockState(new BlockPos(x, y, z));
                    if (block != Blocks.AIR) {
                        assertSame(block, BlockState.getById(BlockState.getId(block)));
                        ++placed;
                    }
                }
            }
        }
        assertTrue(placed > 100);
    }

    @Test
    public void theTunnelledStructureGrowsTheSameForTheSameSeedAndHasItsTunnels() {
        World world = new TestWorld();
        List<String> layout = layout(new DungeonLevel(world, new Random(6L), 3, 5));
        assertEquals(layout, layout(new DungeonLevel(world, new Random(6L), 3, 5)));
        int tunnels = 0;
        for (String piece : layout) {
            tunnels += piece.startsWith("TunnelPiece ") ? 1 : 0;
        }
        assertTrue(tunnels > 0);
    }

    @Test
    public void decoratingAChunkOfStoneSetsOreVeinsIntoTheStone() {
        World world = new TestWorld(Biome.PLAINS);
        for (int x = 0; x < 32; ++x) {
            for (int z = 0; z < 32; ++z) {
                for (int y = 1; y < 64; ++y) {
                    world.setBlock(new BlockPos(x, y, z), Blocks.STONE, 0, 2);
                }
            }
        }
        Biome.PLAINS.decorate(world, new Random(8L), new BlockPos(0, 0, 0));
        int coal = 0;
        for (int x = 0; x < 32; ++x) {
            for (int z = 0; z < 32; ++z) {
                for (int y = 1; y < 64; ++y) {
                    coal += world.getBlockState(new BlockPos(x, y, z)) == Blocks.COAL_ORE ? 1 : 0;
                }
            }
        }
        assertTrue(coal > 0);
        // veins take the place of stone only: the air below the stone stays air
        for (int x = 0; x < 32; ++x) {
            for (int z = 0; z < 32; ++z) {
                assertTrue(world.isAirBlock(new BlockPos(x, 0, z)));
            }
        }
    }

    private static BlockState[] carvedStone(long seed) {
        BlockState[] blocks = new BlockState[32768];
        Arrays.fill(blocks, Blocks.stone);
        for (int column = 0; column < 256; ++column) {
            blocks[column * 128] = Blocks.bedrock;
        }
        new BiomeDecorator().populate(null, world(seed, -1), 0, 0, blocks);
        return blocks;
    }

    @Test
    public void cavesAreCarvedTheSameForTheSameSeedAndSpareTheBedrock() {
        BlockState[] blocks = carvedStone(1L);
        assertArrayEquals(blocks, carvedStone(1L));
        int carved = 0;
        for (int i = 0; i < blocks.length; ++i) {
            carved += blocks[i] == null ? 1 : 0;
            if (i % 128 == 0) {
                assertSame(Blocks.bedrock, blocks[i]);
            }
        }
        assertTrue(carved > 0);
    }

    @Test
    public void anOldLayerWritesItsCountApartFromItsNumericId() {
        assertEquals("3*" + BlockState.getId(Blocks.stone), new RangedItemEntry(2, 3, Blocks.stone).toString());
    }

    @Test
    public void aPositionInAnyOfTheStructuresIsInAStructure() {
        World world = world(2L, 0);
        world.dimension.cloudRenderer = new ConstantAreaSource(Biome.PLAINS, 0.5F);
        ScatterFeature scatter = new ScatterFeature();
        for (int x = 0; x < 64; x += 16) {
            scatter.populate(null, world, x, x, null);
        }
        assertTrue(scatter.structures.size() > 1);
        for (Object start : scatter.structures.values()) {
            StructureBoundingBox box = ((ModelGroup) start).getBoundingBox();
            assertTrue(scatter.isPositionInStructure(new BlockPos(box.minX, box.minY, box.minZ)));
        }
    }

    @Test
    public void chunksWhoseSampledColumnsAreEmptyAreDecoratedOneAfterAnother() {
        // an empty column has height zero: each decoration must finish and free the decorator for the next chunk
        World world = new TestWorld(Biome.PLAINS);
        Biome.PLAINS.decorate(world, new Random(8L), new BlockPos(0, 0, 0));
        Biome.PLAINS.decorate(world, new Random(9L), new BlockPos(16, 0, 0));
    }

    @Test
    public void aHangingPatchGrowsDownFromItsCeiling() {
        assertTrue(hangingBelowCeiling(new PatchFeature(), Blocks.NETHERRACK, Blocks.GLOWSTONE) > 0);
        assertTrue(hangingBelowCeiling(new LavaLakeGenerator(), Blocks.anchorBlock, Blocks.clusterBlock) > 0);
    }

    private static int hangingBelowCeiling(WorldGenerator feature, BlockState ceiling, BlockState grown) {
        World world = new TestWorld();
        for (int x = -12; x <= 12; ++x) {
            for (int z = -12; z <= 12; ++z) {
                world.setBlock(new BlockPos(x, 40, z), ceiling, 0, 2);
            }
        }
        assertTrue(feature.generate(world, new Random(3L), new BlockPos(0, 39, 0)));
        int hanging = 0;
        for (int x = -8; x <= 8; ++x) {
            for (int z = -8; z <= 8; ++z) {
                for (int y = 28; y < 39; ++y) {
                    hanging += world.getBlockState(new BlockPos(x, y, z)) == grown ? 1 : 0;
                }
            }
        }
        return hanging;
    }

    @Test
    public void anIcePatchFormsOnTheGroundItScansDownTo() {
        World world = new TestWorld();
        for (int x = -4; x <= 4; ++x) {
            for (int z = -4; z <= 4; ++z) {
                world.setBlock(new BlockPos(x, 10, z), Blocks.GRASS, 0, 2);
            }
        }
        assertTrue(new SphereFeature(4).generate(world, new Random(3L), new BlockPos(0, 20, 0)));
        assertSame(Blocks.ICE, world.getBlockState(new BlockPos(0, 11, 0)));
    }
}
