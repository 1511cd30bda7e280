package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import javax.vecmath.Vector3f;

import org.junit.Test;

import render.Tessellator;

/** The block renderers (which one the dispatcher picks, liquids, smooth lighting, baked model faces) and particles. */
public class BlockRenderersTest {
    private static ContainerBlock liquid() {
        return new ContainerBlock(Material.water) {
        };
    }

    /** Starts the tessellator's batch once (it is never drawn: there is no GL here). */
    private static void startBatch() {
        try {
            Tessellator.instance.beginQuads();
        } catch (IllegalStateException alreadyStarted) {
            // started by an earlier test
        }
    }

    private static ScreenMetrics icon() {
        AbstractAudioTask icon = new AbstractAudioTask("test");
        icon.setPixels(new int[16 * 16], 16, 16);
        icon.initSprite(256, 256, 16, 32, false);
        return icon;
    }

    @Test
    public void liquidInOpenAirIsDrawnButOneCoveredOnEverySideIsNot() {
        TestWorld world = new TestWorld();
        ContainerBlock water = liquid();
        BlockPos pos = new BlockPos(3, 70, 3);
        world.setBlock(pos, water, 0, 2);
        LiquidRenderer renderer = new LiquidRenderer();
        renderer.setWorld(world);
        renderer.setOverrideIcon(icon());

        startBatch();
        assertTrue(renderer.renderBlock(water, pos));

        for (Facing side : Facing.values()) {
            world.setBlock(pos.offset(side), Blocks.cobblestone, 0, 2);
        }
        assertFalse(renderer.renderBlock(water, pos));
    }

    /** A smooth renderer over world about to light the up face of the block at pos. */
    private static SmoothLightingRenderer upFaceLighting(TestWorld world, SmoothBlockRenderer renderer) {
        renderer.setWorld(world);
        renderer.visibilityFlags.set(0, true);
        return new SmoothLightingRenderer(renderer);
    }

    @Test
    public void smoothLightingDarkensTheCornersOfAFaceBesideAnOpaqueBlock() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(5, 64, 5);
        world.setBlock(pos, Blocks.cobblestone, 0, 2);
        world.setBlock(pos.offset(Facing.UP).offset(Facing.WEST), Blocks.cobblestone, 0, 2);
        SmoothBlockRenderer renderer = new SmoothBlockRenderer();
        SmoothLightingRenderer lighting = upFaceLighting(world, renderer);

        lighting.computeVertexColors(Blocks.cobblestone, pos, Facing.UP);

        // vertices 0 and 1 of the up face lie on its west edge, 2 and 3 on its east edge
        float dark = lighting.lightRed[0];
        assertEquals(dark, lighting.lightRed[1], 1.0E-6F);
        assertEquals(1.0F, lighting.lightRed[2], 1.0E-6F);
        assertEquals(1.0F, lighting.lightRed[3], 1.0E-6F);
        assertTrue(dark < 1.0F);

        // a quad over the west half only: its east vertices lie midway between the dark and the light corners
        renderer.visibilityFlags.set(1, true);
        float[] bounds = {1.0F, 1.0F, 0.0F, 1.0F, 0.0F, 0.5F};
        for (int i = 0; i < 6; ++i) {
            renderer.shades[i] = bounds[i];
            renderer.shades[i + 6] = 1.0F - bounds[i];
        }
        lighting.computeVertexColors(Blocks.cobblestone, pos, Facing.UP);
        assertEquals(dark, lighting.lightRed[0], 1.0E-6F);
        assertEquals((dark + 1.0F) / 2.0F, lighting.lightRed[2], 1.0E-6F);
        assertEquals((dark + 1.0F) / 2.0F, lighting.lightRed[3], 1.0E-6F);
    }

    @Test
    public void smoothLightingSamplesADiagonalCornerOnlyWhereLightReachesIt() {
        TestWorld world = new TestWorld();
        BlockPos pos = new BlockPos(5, 64, 5);
        BlockPos above = pos.offset(Facing.UP);
        world.setBlock(pos, Blocks.cobblestone, 0, 2);
        world.setBlock(above.offset(Facing.WEST).offset(Facing.NORTH), Blocks.cobblestone, 0, 2);
        SmoothLightingRenderer lighting = upFaceLighting(world, new SmoothBlockRenderer());

        // open sides: the diagonal block darkens the one corner beside it
        lighting.computeVertexColors(Blocks.cobblestone, pos, Facing.UP);
        float[] shades = lighting.lightRed.clone();
        Arrays.sort(shades);
        assertEquals(0.8125F, shades[0], 1.0E-6F);
        assertEquals(1.0F, shades[1], 1.0E-6F);

        // both sides covered: the diagonal is hidden and not sampled
        world.setBlock(above.offset(Facing.WEST).offset(Facing.UP), Blocks.cobblestone, 0, 2);
        world.setBlock(above.offset(Facing.NORTH).offset(Facing.UP), Blocks.cobblestone, 0, 2);
        lighting.computeVertexColors(Blocks.cobblestone, pos, Facing.UP);
        for (float shade : lighting.lightRed) {
            assertEquals(1.0F, shade, 1.0E-6F);
        }
    }

    @Test
    public void bakedFaceLiesOnItsBoundAndTakesItsTextureCornersAndShade() {
        FaceUv uv = new FaceUv(new float[] {2.0F, 4.0F, 10.0F, 12.0F});
        ContactInfo face = new ContactInfo(Facing.UP, uv, new Vector3f(0.0F, 0.0F, 0.0F), new Vector3f(16.0F, 8.0F, 16.0F),
            0.5F, true, false, Facing.UP, Facing.UP);
        VertexTransformer quad = new VertexTransformer(face);
        int[] data = quad.getVertexData();

        assertEquals(28, data.length);
        for (int vertex = 0; vertex < 4; ++vertex) {
            assertEquals(0.5F, Float.intBitsToFloat(data[vertex * 7 + 1]), 0.0F);
            assertEquals(0xFF7F7F7F, data[vertex * 7 + 3]);
        }
        // vertex 0 is the north-west corner with the top left of the texture; vertex 2 the south-east one
        assertEquals(0.0F, Float.intBitsToFloat(data[0]), 0.0F);
        assertEquals(0.0F, Float.intBitsToFloat(data[2]), 0.0F);
        assertEquals(2.0F, Float.intBitsToFloat(data[4]), 0.0F);
        assertEquals(4.0F, Float.intBitsToFloat(data[5]), 0.0F);
        assertEquals(1.0F, Float.intBitsToFloat(data[14]), 0.0F);
        assertEquals(1.0F, Float.intBitsToFloat(data[16]), 0.0F);
        assertEquals(10.0F, Float.intBitsToFloat(data[18]), 0.0F);
        assertEquals(12.0F, Float.intBitsToFloat(data[19]), 0.0F);
        assertTrue(quad.isEnabled());
    }

    @Test
    public void particlesAgeOutOfTheManagerAndALayerKeepsOnlyItsNewestFourThousand() {
        TestWorld world = new TestWorld();
        ParticleManager manager = new ParticleManager(world, null);
        manager.addParticle(new Particle(world, 0.5D, 80.0D, 0.5D, 0.0D, 0.0D, 0.0D));
        assertEquals("1", manager.countParticles());
        for (int tick = 0; tick < 50; ++tick) {
            manager.update();
        }
        assertEquals("0", manager.countParticles());

        for (int i = 0; i < 4001; ++i) {
            manager.addParticle(new Particle(world, 0.5D, 80.0D, 0.5D, 0.0D, 0.0D, 0.0D));
        }
        assertEquals("4000", manager.countParticles());
    }

    /** Both halves of the double plant at lower are drawn: the renderer draws the top half over the bottom one. */
    private static void assertBothHalvesDrawn(TestWorld world, BlockPos lower) {
        BlockRenderer renderer = new BlockRenderer();
        renderer.setWorld(world);
        renderer.setOverrideIcon(icon());
        startBatch();
        assertTrue(renderer.renderBlock(Blocks.DOUBLE_PLANT, lower));
        assertTrue(renderer.renderBlock(Blocks.DOUBLE_PLANT, lower.up()));
    }

    @Test
    public void doublePlantsScatteredOnGrassDrawBothHalves() {
        TestWorld world = new TestWorld();
        for (int x = -8; x <= 8; ++x) {
            for (int z = -8; z <= 8; ++z) {
                world.setBlock(new BlockPos(40 + x, 64, 40 + z), Blocks.grass, 0, 2);
            }
        }
        ClusterGenerator generator = new ClusterGenerator();
        generator.setBlockId(2);
        assertTrue(generator.generate(world, new Random(5L), new BlockPos(40, 65, 40)));
        for (int x = -8; x <= 8; ++x) {
            for (int z = -8; z <= 8; ++z) {
                if (world.getBlockState(new BlockPos(40 + x, 65, 40 + z)) == Blocks.DOUBLE_PLANT) {
                    assertBothHalvesDrawn(world, new BlockPos(40 + x, 65, 40 + z));
                }
            }
        }
    }

    @Test
    public void entitiesFindTheRendererOfTheirClassOrNearestRegisteredSuperclass() {
        TestWorld world = new TestWorld();
        RenderManager manager = new RenderManager(null);
        assertTrue(manager.getEntityRenderObject(new HostileMob(world)) instanceof WobbleMobRenderer);
        assertTrue(manager.getEntityRenderObject(new MobEntity(world)) instanceof ScaledEntityRenderer);
        assertTrue(manager.getEntityRenderObject(new Zombie(world)) instanceof ScaledModelRenderer);
    }
}
