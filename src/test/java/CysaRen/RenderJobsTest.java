package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import render.Tessellator;

/**
 * Audit of the rendering jobs: the tessellator's vertex layout, ticked textures, the block and entity renderers the
 * dispatchers hand out.
 */
public class RenderJobsTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** A tessellator of its own (the shared one may be mid-batch from other tests; it is never drawn here). */
    private static Tessellator newTessellator() throws Exception {
        Constructor<Tessellator> constructor = Tessellator.class.getDeclaredConstructor(int.class);
        constructor.setAccessible(true);
        return constructor.newInstance(1024);
    }

    @Test
    public void lightAndTextureCornersOfAQuadLandInTheirOwnSlotsOfEachVertex() throws Exception {
        Tessellator tessellator = newTessellator();
        tessellator.beginQuads();
        tessellator.setColorRgba(255, 255, 255, 255);
        tessellator.setTexCoord(0.0D, 0.0D);
        tessellator.setTextureSlot(0);
        for (int vertex = 0; vertex < 4; ++vertex) {
            tessellator.addVertex(vertex, 0.0D, 0.0D);
        }
        // a baked quad's layout: position, colour, texture corner, light; 7 ints per vertex
        tessellator.putRawTexCoord(11, 12, 13, 14);
        AbstractAudioTask icon = new AbstractAudioTask("test");
        icon.setPixels(new int[16 * 16], 16, 16);
        icon.initSprite(256, 256, 16, 32, false);
        tessellator.transformTexCoords(icon);

        int[] data = tessellator.takeSortedSnapshot(0.0F, 0.0F, 0.0F).getSizes();
        for (int vertex = 0; vertex < 4; ++vertex) {
            assertEquals(-1, data[vertex * 7 + 3]);
            assertEquals(icon.getInterpolatedU(0.0F), Float.intBitsToFloat(data[vertex * 7 + 4]), 0.0F);
            assertEquals(icon.getInterpolatedV(0.0F), Float.intBitsToFloat(data[vertex * 7 + 5]), 0.0F);
            assertEquals(11 + vertex, data[vertex * 7 + 6]);
        }
        assertTrue(icon.getInterpolatedU(0.0F) > 0.0F);
    }

    @Test
    public void modelFacesAreShadedDarkestBelowAndFullyLitAbove() {
        assertEquals(0.5F, (Float) RenderLayers.layerWeights.get(Facing.DOWN), 0.0F);
        assertEquals(1.0F, (Float) RenderLayers.layerWeights.get(Facing.UP), 0.0F);
    }

    /** A texture the manager keeps and ticks, counting its ticks; it has nothing to upload. */
    static class CountingTexture implements SerializablePieceType {
        int ticks;

        @Override
        public void apply(ResourceLookup lookup) {
        }

        @Override
        public int getPriority() {
            return 0;
        }

        @Override
        public void tick() {
            ++this.ticks;
        }
    }

    @Test
    public void dynamicTexturesStepOnEveryClientTick() {
        GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
        // a screen on show takes the input (there is no mouse here)
        client.displayGuiScreen(new IngameMenuScreen());
        CountingTexture texture = new CountingTexture();
        client.getTextureManager().addTracked(new NamespacedId("test/animated.png"), texture);
        client.runTick();
        client.runTick();
        assertEquals(2, texture.ticks);
    }

    @Test
    public void blockEntitiesFindTheRendererOfTheirClassOrNearestRegisteredSuperclass() {
        // the renderers take the client's item renderer as they are made
        new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
        EntityRenderDispatcher dispatcher = EntityRenderDispatcher.instance;
        assertTrue(dispatcher.getRendererFor(new SkullBlockEntity()) instanceof SkullRenderer);
        assertTrue(dispatcher.getRendererFor(new ChestLidEntity()) instanceof ChestLidRenderer);
        assertTrue(dispatcher.getRendererFor(new HandSlot(0)) instanceof ExtendedBlockEntityRenderer);
        assertNull(dispatcher.getRendererFor(new BlockEntity() {
        }));
    }

    @Test
    public void fireAndTheFlowerPotGoToTheRenderersOfTheirShape() {
        ItemRenderer renderer = new ItemRenderer();
        assertTrue(renderer.getBlockRenderer(Blocks.fire, 0) instanceof FenceRenderer);
        assertTrue(renderer.getBlockRenderer(BlockState.getByName("flowerpotblock"), 0) instanceof BlockModelRenderer);
    }

    @Test
    public void orbsTheFortressCreatureAndTheExplosiveCartAreDrawnByTheirOwnRenderers() {
        World world = new TestWorld();
        RenderManager manager = new RenderManager(null);
        assertSame(ExperienceOrbRenderer.class, manager.getEntityRenderObject(new ExperienceOrb(world, 0.5D, 64.0D, 0.5D, 1)).getClass());
        assertSame(StoneTypeRenderer.class, manager.getEntityRenderObject(new TargetContext(world)).getClass());
        assertSame(FlashingRenderer.class, manager.getEntityRenderObject(new TimedEntity(world)).getClass());
    }

    @Test
    public void aTextListDrawsTheLinesAfterItsDashRowBelowIt() {
        GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
        final Map<String, Float> rows = new HashMap<>();
        client.fontRenderer = new FontRenderer() {
            @Override
            public int drawStringWithShadow(String text, float x, float y, int color) {
                rows.put(text, y);
                return 0;
            }
        };
        ArrayList<String> lines = new ArrayList<>(Arrays.asList("a", "b", "c", "d", "e", "f", "g"));
        new TextListWidget(client, lines).playSound(0, 0, 0.0F);
        assertEquals(20.0F + 5 * 11, rows.get("-"), 0.0F);
        assertEquals(20.0F + 6 * 11, rows.get("g"), 0.0F);
    }
}
