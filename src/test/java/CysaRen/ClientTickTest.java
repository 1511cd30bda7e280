package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The client's tick of the world and the player it plays as. */
public class ClientTickTest {

    /** The play handler, counting the ticks it handles its packets in and keeping what it sends. */
    static class RecordingServer extends GameServer {
        final List<Packet> sent = new ArrayList<>();
        int updates;

        RecordingServer(GameClient client) {
            super(client, null, null);
        }

        @Override
        public void update() {
            ++this.updates;
        }

        @Override
        public void sendPacket(Packet packet) {
            this.sent.add(packet);
        }
    }

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private GameClient client;
    private RecordingServer server;

    /** A client playing a world on a server, the player at (0.5, 64, 0.5) looking along +z, the menu open (it pauses nothing in multiplayer; there is no mouse here, and a screen on show takes the input). */
    private void joinWorld() {
        this.client = TestClient.in(this.folder.getRoot());
        this.server = new RecordingServer(this.client);
        ChunkWorld world = new ChunkWorld(this.server, new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
        this.client.world = world;
        this.client.player = new FlyingEntity(world, new GameProfile(UUID.randomUUID(), "player"), this.server);
        this.client.player.setPosition(0.5D, 64.0D, 0.5D);
        world.addEntity(this.client.player);
        this.client.displayGuiScreen(new IngameMenuScreen());
    }

    @Test
    public void aTickWithTheForwardKeyHeldMovesThePlayerAndTheServerPutsItsPlayerThere() {
        this.joinWorld();
        this.client.player.rotationPitch = 20.0F;
        RegistryEntry.setEnabledById(this.client.settings.keyForward.getId(), true);
        try {
            this.client.runTick();
        } finally {
            RegistryEntry.resetStates();
        }
        FlyingEntity player = this.client.player;
        assertEquals(1, this.server.updates);
        assertTrue(player.posZ > 0.5D);
        assertEquals(0.5D, player.posX, 1.0E-9D);
        assertEquals(1, this.server.sent.size());
        NamedTarget onServer = new NamedTarget(new ServerPlayHandlerTest.TestServer(), new TestWorld(), new GameProfile(UUID.randomUUID(), "player"));
        this.server.sent.get(0).handle(new ServerPlayHandler(null, null, onServer));
        assertEquals(player.posZ, onServer.posZ, 1.0E-9D);
        assertEquals(player.posY, onServer.posY, 1.0E-9D);
        assertEquals(20.0F, onServer.rotationPitch, 0.0F);
    }

    @Test
    public void aPausingScreenStopsTheWorldInSingleplayerOnly() throws Exception {
        this.joinWorld();
        this.client.runTick();
        assertEquals(1, this.server.updates);
        Field server = GameClient.class.getDeclaredField("integratedServer");
        server.setAccessible(true);
        server.set(this.client, new LanGameServer(this.client, "world", "World", new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null)));
        double y = this.client.player.posY;
        this.client.runTick();
        assertEquals(1, this.server.updates);
        assertEquals(y, this.client.player.posY, 0.0D);
        assertEquals(1, this.server.sent.size());
    }

    @Test
    public void theIntegratedServersDifficultyIsTheSettingsOneTillAWorldIsJoined() {
        this.client = TestClient.in(this.folder.getRoot());
        this.client.settings.graphicsMode = Difficulty.HARD;
        LanGameServer server = new LanGameServer(this.client, "world", "World", new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null));
        assertEquals(Difficulty.HARD, server.getDifficulty());
    }
}
