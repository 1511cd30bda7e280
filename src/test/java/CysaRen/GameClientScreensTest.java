package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameClientScreensTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** The client's world, counting the times it is asked to close its connection to the server. */
    static class LeavingWorld extends ChunkWorld {
        int disconnects;

        LeavingWorld(GameServer handler) {
            super(handler, new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
        }

        @Override
        public void disconnect() {
            ++this.disconnects;
        }
    }

    private GameClient client;
    private LeavingWorld world;

    /** A client playing a world, the player alive; the play handler (no connection here) keeps what the player sends. */
    private void joinWorld() {
        this.client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
        GameServer handler = new ClientTickTest.RecordingServer(this.client);
        this.client.world = this.world = new LeavingWorld(handler);
        this.client.player = new FlyingEntity(this.world, new GameProfile(UUID.randomUUID(), "player"), handler);
    }

    @Test
    public void theDeathScreenOpensWhenThePlayerDiesItsButtonsAfterASecond() {
        this.joinWorld();
        this.client.player.setHealth(0.0F);
        this.client.runTick();
        assertTrue(this.client.currentScreen instanceof PauseScreen);
        PauseScreen death = (PauseScreen) this.client.currentScreen;
        assertEquals(2, death.buttons.size());
        assertFalse(death.buttons.get(0).enabled);
        for (int i = 0; i < 20; ++i) {
            this.client.runTick();
        }
        assertTrue(death.buttons.get(0).enabled);
    }

    @Test
    public void leavingTheWorldFromTheDeathScreenReturnsToTheTitle() {
        this.joinWorld();
        this.client.player.setHealth(0.0F);
        this.client.runTick();
        ((PauseScreen) this.client.currentScreen).onInputState(true, 0);
        assertEquals(1, this.world.disconnects);
        assertNull(this.client.world);
        assertNull(this.client.player);
        assertTrue(this.client.currentScreen instanceof TitleScreen);
    }

    @Test
    public void theUsageStatisticsScreenListsTheClientsFigures() {
        GameClient client = TestClient.in(this.folder.getRoot());
        client.getClientStats().start();
        try {
            MultiOptionScreen screen = new MultiOptionScreen(new TitleScreen(), client.settings);
            client.displayGuiScreen(screen);
            assertTrue(screen.entryLabels.contains("java"));
            assertEquals(screen.entryLabels.size(), screen.entryTooltips.size());
            assertEquals(System.getProperty("java.version"), screen.entryTooltips.get(screen.entryLabels.indexOf("java")));
        } finally {
            client.getClientStats().stop();
        }
    }
}
