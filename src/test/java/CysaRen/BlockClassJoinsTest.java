package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import org.junit.Test;

/** The block classes in their registry slots: what the world's own calls reach in them. */
public class BlockClassJoinsTest {
    private static BlockState block(String name) {
        BlockState.init();
        return BlockState.getByName(name);
    }

    /** The stacks the block (of metadata meta) leaves when the world breaks it. */
    private static List<ItemStack> drops(World world, BlockState block, int meta) {
        world.entityList.clear();
        BlockPos pos = new BlockPos(0, 64, 0);
        world.setBlock(pos, block, meta);
        world.destroyBlock(pos, true);
        List<ItemStack> stacks = new ArrayList<>();
        for (Object each : world.entityList) {
            stacks.add(((ItemEntity) each).getStack());
        }
        return stacks;
    }

    @Test
    public void slotsFilledByTheirClassesDropAndListWhatTheClassesSay() {
        World world = new TestWorld();
        assertEquals(0, drops(world, Blocks.glass, 0).size());
        assertEquals(4, drops(world, Blocks.snow, 0).size());
        assertSame(Items.DROP, drops(world, Blocks.snow, 0).get(0).getItem());
        assertEquals(4, drops(world, Blocks.clay, 0).size());
        assertEquals(3, drops(world, Blocks.bookshelf, 0).size());
        int glowstone = drops(world, Blocks.glowstone, 0).size();
        assertTrue(glowstone >= 2 && glowstone <= 4);
        assertEquals(2, drops(world, Blocks.sandstone, 2).get(0).getDamage());
        List<ItemStack> kinds = new ArrayList<>();
        Blocks.dirt.getSubBlocks(ItemType.fromBlock(Blocks.dirt), null, kinds);
        assertEquals(2, kinds.size());
    }

    @Test
    public void theWorldsTicksAndNeighbourChangesReachTheBlocksOwnSteps() {
        World lit = new TestWorld() {
            @Override
            public int getLightValue(LightType type, BlockPos pos) {
                return 15;
            }
        };
        BlockPos pos = new BlockPos(0, 64, 0);
        lit.setBlock(pos, Blocks.snow);
        Blocks.snow.randomTick(lit, pos, new Random(1));
        assertTrue(lit.isAir(pos));
        assertEquals(4, lit.entityList.size());

        World world = new TestWorld();
        world.setBlock(pos, Blocks.grass);
        world.setBlock(pos.up(), Blocks.stone);
        Blocks.grass.randomTick(world, pos, new Random(1));
        assertSame(Blocks.dirt, world.getBlockState(pos));

        BlockPos water = new BlockPos(4, 64, 0);
        world.setBlock(water, Blocks.water, 3);
        world.setBlock(water.east(), Blocks.stone);
        assertSame(Blocks.FLOWING_WATER, world.getBlockState(water));
        assertEquals(3, world.getMetadata(water));
        assertTrue(world.isBlockTickPending(water, Blocks.FLOWING_WATER));

        BlockPos cane = new BlockPos(8, 64, 0);
        BlockPos dry = new BlockPos(8, 64, 4);
        world.setBlock(cane.down(), Blocks.sand);
        world.setBlock(cane.down().east(), Blocks.water);
        world.setBlock(dry.down(), Blocks.sand);
        world.setBlock(cane, Blocks.REEDS);
        world.setBlock(dry, Blocks.REEDS);
        world.setBlock(cane.west(), Blocks.stone);
        world.setBlock(dry.west(), Blocks.stone);
        assertSame(Blocks.REEDS, world.getBlockState(cane));
        assertTrue(world.isAir(dry));

        BlockPos pod = new BlockPos(12, 64, 1);
        BlockPos loose = new BlockPos(16, 64, 1);
        int facing = Facing.NORTH.getHorizontalIndex();
        world.setBlock(pod.north(), Blocks.log, 3);
        world.setBlock(loose.north(), Blocks.log, 0);
        world.setBlock(pod, block("cocoa"), facing);
        world.setBlock(loose, block("cocoa"), facing);
        world.setBlock(pod.east(), Blocks.stone);
        world.setBlock(loose.east(), Blocks.stone);
        assertSame(block("cocoa"), world.getBlockState(pod));
        assertTrue(world.isAir(loose));

        BlockPos egg = new BlockPos(20, 64, 0);
        world.setBlock(egg, block("dragonegg"));
        block("dragonegg").onBlockActivated(world, egg, null, Facing.UP, 0.0F, 0.0F, 0.0F);
        assertTrue(world.isAir(egg));
    }

    @Test
    public void theReedFeaturePlantsCanesOnSandBesideWater() {
        World world = new TestWorld();
        for (int x = -5; x <= 5; ++x) {
            for (int z = -5; z <= 5; ++z) {
                world.setBlock(new BlockPos(x, 63, z), (x + z) % 2 == 0 ? Blocks.water : Blocks.sand);
            }
        }
        new VineFeature().generate(world, new Random(1), new BlockPos(0, 64, 0));
        int canes = 0;
        for (int x = -5; x <= 5; ++x) {
            for (int z = -5; z <= 5; ++z) {
                canes += world.getBlockState(new BlockPos(x, 64, z)) == Blocks.REEDS ? 1 : 0;
            }
        }
        assertTrue(canes > 0);
    }

    @Test
    public void slimeBouncesWhatLandsOnItAndPackedIceLetsItemsSlide() {
        World world = new TestWorld();
        world.setBlock(new BlockPos(0, 63, 0), block("slime"));
        world.setBlock(new BlockPos(4, 63, 0), Blocks.stone);
        double[] after = new double[2];
        for (int i = 0; i < 2; ++i) {
            ItemEntity entity = new ItemEntity(world, 4 * i + 0.5D, 64.1D, 0.5D, new ItemStack(Blocks.stone));
            entity.motionY = -0.5D;
            entity.moveEntity(0.0D, -0.5D, 0.0D);
            after[i] = entity.motionY;
        }
        assertEquals(0.5D, after[0], 1.0E-9D);
        assertEquals(0.0D, after[1], 1.0E-9D);

        world.setBlock(new BlockPos(8, 63, 0), block("packedice"));
        ItemEntity sliding = new ItemEntity(world, 8.5D, 64.0D, 0.5D, new ItemStack(Blocks.stone));
        sliding.motionX = 0.1D;
        sliding.motionY = 0.0D;
        sliding.motionZ = 0.0D;
        sliding.tick();
        assertEquals(0.1D * 0.98D * 0.97D, sliding.motionX, 1.0E-6D);
    }

    @Test
    public void theBrewingStandMakesItsBlockEntityAndSavesItUnderItsKind() {
        World world = new TestWorld();
        BlockPos pos = new BlockPos(0, 64, 0);
        world.setBlock(pos, block("brewingstandblock"));
        BlockEntity stand = world.getBlockEntity(pos);
        assertTrue(stand instanceof DecorativeBlockEntity);
        NbtCompound tag = new NbtCompound();
        stand.writeToNbt(tag);
        assertTrue(BlockEntity.createAndLoadEntity(tag) instanceof DecorativeBlockEntity);
    }

    @Test
    public void blocksSoundAsTheirKindsAndTheHookHasItsRenderer() {
        assertTrue(Blocks.glass.stepSound instanceof NamedEntry);
        assertTrue(Blocks.anvil.stepSound instanceof LabelComponent);
        assertTrue(block("slime").stepSound instanceof SoundType);
        assertTrue(new ItemRenderer().getBlockRenderer(Blocks.tripwireHook, 0) instanceof ShapedBlockRenderer);
    }
}
