package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import org.junit.Test;

/** Biome subclasses: the surface they lay, their variants in the registry, the trees they grow. */
public class BiomeTerrainTest {
    private static final int HEIGHT = 128;

    /** One chunk's blocks with column (x, z) stone from the bottom up to top, air above. */
    private static BlockState[] stoneColumn(int x, int z, int top) {
        BlockState[] blocks = new BlockState[256 * HEIGHT];
        for (int y = 0; y <= top; ++y) {
            blocks[(z * 16 + x) * HEIGHT + y] = Blocks.stone;
        }
        return blocks;
    }

    private static BlockState at(BlockState[] blocks, int x, int z, int y) {
        return blocks[(z * 16 + x) * HEIGHT + y];
    }

    @Test
    public void surfaceIsTopBlockOverFillerOverStoneWithBedrockBelow() {
        BlockState[] blocks = stoneColumn(3, 5, 70);
        byte[] metas = new byte[blocks.length];
        Biome.PLAINS.genTerrainBlocks(null, new Random(1L), blocks, metas, 16 + 3, 32 + 5, 0.0D);
        assertSame(Blocks.grass, at(blocks, 3, 5, 70));
        assertSame(Blocks.dirt, at(blocks, 3, 5, 69));
        assertSame(Blocks.dirt, at(blocks, 3, 5, 67));
        assertSame(Blocks.stone, at(blocks, 3, 5, 66));
        assertSame(Blocks.bedrock, at(blocks, 3, 5, 0));
        assertSame(null, at(blocks, 3, 5, 71));
        // a deep negative noise lays no surface: the top is opened, the stone below left bare
        blocks = stoneColumn(0, 0, 70);
        Biome.PLAINS.genTerrainBlocks(null, new Random(1L), blocks, metas, 0, 0, -20.0D);
        assertSame(null, at(blocks, 0, 0, 70));
        assertSame(Blocks.stone, at(blocks, 0, 0, 69));
    }

    @Test
    public void variantSurfaceFollowsTheNoise() {
        Biome mutated = Biome.getById(Biome.PLAINS.id + 128);
        TerrainSurfaceBuilder builder = new TerrainSurfaceBuilder(200, Biome.PLAINS);
        BlockState[] blocks = stoneColumn(0, 0, 70);
        byte[] metas = new byte[blocks.length];
        builder.genTerrainBlocks(null, new Random(2L), blocks, metas, 0, 0, 2.0D);
        assertSame(Blocks.gravel, at(blocks, 0, 0, 70));
        blocks = stoneColumn(0, 0, 70);
        builder.genTerrainBlocks(null, new Random(2L), blocks, metas, 0, 0, 0.0D);
        assertSame(Blocks.dirt, at(blocks, 0, 0, 70));
        assertEquals(BiomeTypes.ALIAS.getIndex(), metas[70]);
        // the registry holds the plains' own variant
        assertTrue(mutated instanceof TemperateBiome);
        assertNotNull(Biome.getById(Biome.FOREST.id + 128));
    }

    /** Logs the biome's decoration of the chunk at the corner grows on flat grass at height 64. */
    private static int logsAfterDecorating(Biome biome) {
        World world = new TestWorld(biome);
        for (int x = 0; x < 40; ++x) {
            for (int z = 0; z < 40; ++z) {
                world.setBlock(new BlockPos(x, 63, z), Blocks.DIRT, 0, 2);
                world.setBlock(new BlockPos(x, 64, z), Blocks.GRASS, 0, 2);
            }
        }
        biome.decorate(world, new Random(5L), new BlockPos(0, 0, 0));
        int logs = 0;
        for (int x = 0; x < 40; ++x) {
            for (int z = 0; z < 40; ++z) {
                for (int y = 65; y < 100; ++y) {
                    logs += world.getBlockState(new BlockPos(x, y, z)) == Blocks.LOG ? 1 : 0;
                }
            }
        }
        return logs;
    }

    @Test
    public void forestDecorationGrowsTreesPlainsNone() {
        assertTrue(logsAfterDecorating(Biome.FOREST) > 0);
        assertEquals(0, logsAfterDecorating(Biome.PLAINS));
    }

    @Test
    public void hugeTreeGrowsOnDirtNotOnStone() {
        World world = new TestWorld(Biome.TAIGA);
        BlockPos pos = new BlockPos(8, 64, 8);
        for (int dx = 0; dx <= 1; ++dx) {
            for (int dz = 0; dz <= 1; ++dz) {
                world.setBlock(new BlockPos(8 + dx, 63, 8 + dz), Blocks.STONE, 0, 2);
            }
        }
        assertFalse(new GrassType(false, false).generate(world, new Random(3L), pos));
        assertTrue(world.isAirBlock(pos));
        world.setBlock(pos.down(), Blocks.DIRT, 0, 2);
        assertTrue(new GrassType(false, false).generate(world, new Random(3L), pos));
        assertSame(Blocks.LOG, world.getBlockState(pos));
        assertSame(Blocks.LOG, world.getBlockState(new BlockPos(9, 64, 9)));
    }
}
