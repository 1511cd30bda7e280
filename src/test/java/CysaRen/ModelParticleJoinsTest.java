package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The chicken, squid and fireball renderers the render manager hands out, and a named particle of the client world. */
public class ModelParticleJoinsTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void chickenSquidAndFireballGetTheirRenderersAndModels() {
        RenderManager manager = new RenderManager(null);
        World world = new TestWorld();
        LivingRenderer chicken = (LivingRenderer) manager.getEntityRenderObject(new Passenger(world));
        LivingRenderer squid = (LivingRenderer) manager.getEntityRenderObject(new Squid(world));
        assertSame(PulseAnimation.class, chicken.getClass());
        assertSame(ModelQuadruped.class, chicken.getModel().getClass());
        assertSame(SquidRenderer.class, squid.getClass());
        assertSame(ModelRingPillar.class, squid.getModel().getClass());
        assertSame(ScaledBoxRenderer.class, manager.getEntityRenderObject(new SeekingBolt(world)).getClass());
    }

    @Test
    public void aVanishingCreaturesPuffReachesTheParticleManager() {
        GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
        ChunkWorld world = new ChunkWorld(null, new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
        new Passenger(world).spawnExplosionParticle();
        assertEquals("16", client.particleManager.countParticles());
    }
}
