package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import org.junit.Test;

/** World decoration: flowers by kind name, huge mushrooms, the dungeon room. */
public class WorldGenTest {
    private static void fill(World world, int x0, int y0, int z0, int x1, int y1, int z1, BlockState block) {
        for (int x = x0; x <= x1; ++x) {
            for (int y = y0; y <= y1; ++y) {
                for (int z = z0; z <= z1; ++z) {
                    world.setBlock(new BlockPos(x, y, z), block, 0, 2);
                }
            }
        }
    }

    @Test
    public void biomeFlowerNamesGiveAFlowerBlockAndItsKind() {
        Random random = new Random(1L);
        for (int i = 0; i < 50; ++i) {
            String name = Biome.PLAINS.pickRandomFlower(random, new BlockPos(i, 64, 0));
            BlockState block = ResourceKey.byName(name);
            assertTrue(block == Blocks.YELLOW_FLOWER || block == Blocks.redFlower);
            String[] kinds = block == Blocks.YELLOW_FLOWER ? BiomeNames.DEFAULT_BLOCK_NAMES : BiomeNames.BLOCK_NAMES;
            assertEquals(name, kinds[ResourceKey.variantByName(name)]);
        }
        // an unknown kind is air, which the decorator skips
        assertSame(Blocks.AIR, ResourceKey.byName("no such flower"));
        assertEquals(0, ResourceKey.variantByName("no such flower"));
    }

    @Test
    public void hugeMushroomGrowsOnlyOnDirtOrGrass() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(8, 64, 8);
        world.setBlock(pos.down(), Blocks.STONE, 0, 2);
        assertFalse(new MushroomFeature().generate(world, new Random(2L), pos));
        assertTrue(world.isAirBlock(pos));

        world.setBlock(pos.down(), Blocks.DIRT, 0, 2);
        assertTrue(new MushroomFeature().generate(world, new Random(2L), pos));
        BlockState stem = world.getBlockState(pos);
        assertTrue(stem == Blocks.BROWN_MUSHROOM || stem == Blocks.RED_MUSHROOM);

        // a block two out and three up, where the red cap's wall hangs, keeps either kind from growing
        BlockPos next = new BlockPos(24, 64, 8);
        world.setBlock(next.down(), Blocks.DIRT, 0, 2);
        world.setBlock(next.offset(2, 3, 0), Blocks.STONE, 0, 2);
        for (long seed = 0L; seed < 4L; ++seed) {
            assertFalse(new MushroomFeature().generate(world, new Random(seed), next));
        }
        assertSame(Blocks.STONE, world.getBlockState(next.offset(2, 3, 0)));
    }

    @Test
    public void dungeonRoomNeedsAnOpeningAndGetsASpawner() {
        World world = new TestWorld();
        fill(world, 0, 10, 0, 15, 20, 15, Blocks.STONE);
        BlockPos origin = new BlockPos(8, 12, 8);
        // solid all round: no way in, no room
        assertFalse(new DungeonRoomFeature().generate(world, new Random(3L), origin));
        assertSame(Blocks.STONE, world.getBlockState(origin));

        // a tunnel two high running through the room, a way in at each end
        fill(world, 0, 12, 8, 15, 13, 8, Blocks.AIR);
        assertTrue(new DungeonRoomFeature().generate(world, new Random(3L), origin));
        assertSame(Blocks.MOB_SPAWNER, world.getBlockState(origin));
        assertTrue(world.isAirBlock(origin.up()));
    }
}
