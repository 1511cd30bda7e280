package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class SoundManagerTest {

    /** A sound that may repeat after a delay. */
    static class Sound extends AbstractMobState {
        Sound(NamespacedId event, boolean repeat, int delay) {
            super(event);
            this.repeat = repeat;
            this.repeatDelay = delay;
        }
    }

    private final NamespacedId event = new NamespacedId("test", "click");
    private ModelRegistry registry;

    @Before
    public void setUp() {
        TestResources lists = new TestResources("{\"click\": {}}");
        this.registry = new ModelRegistry(lists, new GameSettings());
        this.registry.onChanged(lists);
    }

    private void addFile(NamespacedId eventId, String file, int weight) {
        this.registry.getModel(eventId).add(new ItemSnapshot(new RangeSpec(new NamespacedId("test", file), 1.0D, 1.0D, false), weight));
    }

    /** The library loads on a thread of its own: plays the sound once it is there. */
    private void play(Sound sound) throws InterruptedException {
        for (int tries = 0; tries < 3000 && !this.registry.hasTarget(sound); ++tries) {
            this.registry.addTarget(sound);
            Thread.sleep(10L);
        }
        assertTrue(this.registry.hasTarget(sound));
    }

    @Test
    public void readsTheEventsOfEveryNamespaceAndPlaysTheirSounds() throws InterruptedException {
        WeightedPool pool = this.registry.getModel(this.event);
        assertNotNull(pool);
        assertSame(pool, this.registry.findModel(SoundCategory.Tier));
        assertNull(this.registry.findModel(SoundCategory.KEY_A));

        this.addFile(this.event, "click1", 1);
        Sound sound = new Sound(this.event, false, 0);
        this.play(sound);

        this.registry.removeTarget(sound);
        this.registry.tick();
        assertFalse(this.registry.hasTarget(sound));
    }

    @Test
    public void anEmptyOrUnknownEventPlaysNothing() throws InterruptedException {
        NamespacedId quiet = new NamespacedId("test", "quiet");
        this.registry.modelCache.put(new WeightedPool(quiet, 1.0D, 1.0D, SoundCategory.Tier));
        this.addFile(this.event, "click1", 1);
        this.play(new Sound(this.event, false, 0));

        Sound empty = new Sound(quiet, false, 0);
        this.registry.addTarget(empty);
        assertFalse(this.registry.hasTarget(empty));

        Sound unknown = new Sound(new NamespacedId("test", "none"), false, 0);
        this.registry.addTarget(unknown);
        assertFalse(this.registry.hasTarget(unknown));
    }

    @Test
    public void anEventEntryPicksFromTheEventItNames() {
        NamespacedId outer = new NamespacedId("test", "outer");
        this.registry.modelCache.put(new WeightedPool(outer, 1.0D, 1.0D, SoundCategory.Tier));
        SpriteSettings settings = new SpriteSettings();
        settings.setName("click");
        settings.setKind(EntityKind.EVENT);
        this.registry.getModel(outer).add(new ModelPartLazy(this.registry, "test", settings));
        assertEquals(0, this.registry.getModel(outer).getId());

        this.addFile(this.event, "click1", 3);
        assertEquals(3, this.registry.getModel(outer).getId());
        assertEquals(new NamespacedId("test", "click1"), this.registry.getModel(outer).pick().getOwner());
    }

    @Test
    public void aRepeatingSoundStartsAgainAfterItsDelay() throws InterruptedException {
        this.addFile(this.event, "click1", 1);
        Sound sound = new Sound(this.event, true, 2);
        this.play(sound);

        this.registry.removeTarget(sound);
        this.registry.tick();
        assertFalse(this.registry.hasTarget(sound));
        this.registry.tick();
        assertFalse(this.registry.hasTarget(sound));
        this.registry.tick();
        assertTrue(this.registry.hasTarget(sound));
    }

    @Test
    public void aDelayedSoundStartsWhenItsTickComes() throws InterruptedException {
        this.addFile(this.event, "click1", 1);
        this.play(new Sound(this.event, false, 0));

        Sound later = new Sound(this.event, false, 0);
        this.registry.addTargetLayer(later, 2);
        this.registry.tick();
        assertFalse(this.registry.hasTarget(later));
        this.registry.tick();
        assertTrue(this.registry.hasTarget(later));
    }

    @Test
    public void noMasterVolumeStopsEverySound() throws InterruptedException {
        this.addFile(this.event, "click1", 1);
        Sound sound = new Sound(this.event, false, 0);
        this.play(sound);

        this.registry.handleEvent(SoundCategory.Tier, 0.0F);
        assertFalse(this.registry.hasTarget(sound));
    }
}
