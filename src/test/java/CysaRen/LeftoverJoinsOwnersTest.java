package CysaRen;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/** A particle that fails as the particle manager ticks it is named in the crash report. */
public class LeftoverJoinsOwnersTest {

    @Test
    public void aParticleThatFailsToTickIsNamedInTheCrashReport() {
        TestWorld world = new TestWorld();
        ParticleManager manager = new ParticleManager(world, null);
        manager.addParticle(new Particle(world, 0.5D, 80.0D, 0.5D, 0.0D, 0.0D, 0.0D) {
            @Override
            public void tick() {
                throw new IllegalStateException();
            }

            @Override
            public String toString() {
                return "broken puff";
            }
        });
        try {
            manager.update();
            fail();
        } catch (ReportedException exception) {
            assertTrue(exception.getPayload().getCompleteReport().contains(": broken puff"));
        }
    }
}
