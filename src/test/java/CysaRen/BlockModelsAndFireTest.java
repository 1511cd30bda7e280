package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.junit.Test;

import com.mojang.authlib.GameProfile;

import render.Tessellator;

/** Block models read from JSON and baked into quads; the fire block; the flower pot. */
public class BlockModelsAndFireTest {
    private static final String VARIANTS = "{\"states\":{\"plain\":{\"model\":\"test:slab\"},\"turned\":{\"model\":\"test:slab\",\"y\":90}}}";
    private static final String SLAB = "{\"parts\":[{\"from\":[0,0,0],\"to\":[16,8,16],\"sides\":{"
            + "\"up\":{\"uv\":[0,0,16,16],\"texture\":\"up\",\"cull\":true},\"north\":{\"uv\":[0,8,16,16],\"texture\":\"north\",\"cull\":true}}}]}";

    /** The states file lists the variants; every model asked for is the slab. */
    private static final ResourceLookup RESOURCES = new ResourceLookup() {
        @Override
        public Set keys() {
            return Collections.singleton("test");
        }

        @Override
        public ResourceSource find(NamespacedId location) {
            return TestResources.text(SLAB);
        }

        @Override
        public List findAll(NamespacedId location) {
            return Collections.singletonList(TestResources.text(VARIANTS));
        }
    };

    private static float vertex(VertexTransformer quad, int vertex, int axis) {
        return Float.intBitsToFloat(quad.getVertexData()[vertex * 7 + axis]);
    }

    @Test
    public void modelJsonIsBakedIntoQuadsSortedByTheSideThatHidesThem() {
        JsonDataRepository repository = new JsonDataRepository(RESOURCES);
        RenderLayers model = repository.loadFor(repository.loadAllData("test:slab").find("plain"));

        // the north face lies on the block's edge: hidden by the north neighbour; the up face, half way up, never is
        assertEquals(1, model.getLayerByType(Facing.NORTH).size());
        assertEquals(0, model.getLayerByType(Facing.UP).size());
        VertexTransformer top = (VertexTransformer) model.getLayerByType(null).get(0);
        for (int i = 0; i < 4; ++i) {
            assertEquals(0.5F, vertex(top, i, 1), 1.0E-6F);
        }
        assertTrue(model.isVisible());
    }

    @Test
    public void aTurnedVariantTurnsTheQuadsAndTheSidesTheyAreLitAndHiddenBy() {
        JsonDataRepository repository = new JsonDataRepository(RESOURCES);
        RenderLayers model = repository.loadFor(repository.loadAllData("test:slab").find("turned"));

        // a quarter turn takes the north face to the east side; it keeps the north icon
        assertEquals(0, model.getLayerByType(Facing.NORTH).size());
        VertexTransformer face = (VertexTransformer) model.getLayerByType(Facing.EAST).get(0);
        for (int i = 0; i < 4; ++i) {
            assertEquals(1.0F, vertex(face, i, 0), 1.0E-6F);
        }
        assertEquals(Facing.EAST, face.getAnchor());
        assertEquals(Facing.NORTH, face.getPivot());
    }

    private static ScreenMetrics icon() {
        AbstractAudioTask icon = new AbstractAudioTask("test");
        icon.setPixels(new int[16 * 16], 16, 16);
        icon.initSprite(256, 256, 16, 32, false);
        return icon;
    }

    /** Starts the tessellator's batch once (it is never drawn: there is no GL here). */
    private static void startBatch() {
        try {
            Tessellator.instance.beginQuads();
        } catch (IllegalStateException alreadyStarted) {
            // started by an earlier test
        }
    }

    @Test
    public void fireBurnsAwayABurningNeighbourAndGoesOutWithoutSupport() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(4, 64, 4);
        world.setBlock(pos.down(), Blocks.cobblestone, 0, 2);
        world.setBlock(pos.north().down(), Blocks.cobblestone, 0, 2);
        world.setBlock(pos.north(), Blocks.planks, 0, 2);
        world.setBlock(pos, Blocks.fire, 0, 3);
        assertTrue(Blocks.fire instanceof TexturedBlockState);
        assertEquals(Blocks.fire, world.getBlockState(pos));
        Blocks.fire.registerIcons(name -> icon());
        FenceRenderer renderer = new FenceRenderer();
        renderer.setWorld(world);
        startBatch();
        assertTrue(renderer.renderBlock(Blocks.fire, pos));

        Random random = new Random(1L);
        for (int i = 0; i < 200 && world.getBlockState(pos.north()) == Blocks.planks; ++i) {
            Blocks.fire.updateTick(world, pos, random);
        }
        assertEquals(Blocks.fire, world.getBlockState(pos.north()));

        // fire put in the air with nothing burning beside it does not stay
        BlockPos air = new BlockPos(10, 80, 10);
        world.setBlock(air, Blocks.fire, 0, 3);
        assertTrue(world.isAirBlock(air));
    }

    @Test
    public void oldFireOnGroundThatDoesNotBurnGoesOut() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(4, 64, 4);
        world.setBlock(pos.down(), Blocks.cobblestone, 0, 2);
        world.setBlock(pos, Blocks.fire, 15, 3);

        Random random = new Random(2L);
        for (int i = 0; i < 100 && world.getBlockState(pos) == Blocks.fire; ++i) {
            Blocks.fire.updateTick(world, pos, random);
        }
        assertTrue(world.isAirBlock(pos));
    }

    @Test
    public void aFlowerPotTakesTheHeldPlantOnceAndIsDrawnWithIt() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(4, 64, 4);
        BlockState pot = BlockState.getByName("flowerpotblock");
        world.setBlock(pos, pot, 0, 3);
        ItemStack flowers = new ItemStack(ItemType.fromBlock(Blocks.yellowFlower), 2, 0);
        Player player = new Player(world, new GameProfile(UUID.randomUUID(), "gardener")) {
        };
        player.inventory.mainInventory[player.inventory.currentItem] = flowers;

        assertTrue(pot.onBlockActivated(world, pos, player, Facing.UP, 0.5F, 0.5F, 0.5F));
        assertTrue(!pot.onBlockActivated(world, pos, player, Facing.UP, 0.5F, 0.5F, 0.5F));
        assertEquals(1, flowers.stackSize);
        assertEquals(flowers.getItem(), ((FlowerPotEntity) world.getTileEntity(pos)).getItem());

        BlockModelRenderer renderer = new BlockModelRenderer();
        renderer.setWorld(world);
        renderer.setOverrideIcon(icon());
        startBatch();
        assertTrue(renderer.renderBlock(pot, pos));
    }
}
