package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mojang.authlib.GameProfile;
import java.util.UUID;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

public class ClientWiringTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private GameClient newClient() {
        return TestClient.in(this.folder.getRoot());
    }

    /** The id of the entity kind of that name in the egg map, -1 if it has no entry there. */
    private static int eggId(String name) {
        for (Object id : EntityLoader.entityPositions.keySet()) {
            if (name.equals(EntityLoader.getNameById((Integer) id))) {
                return (Integer) id;
            }
        }
        return -1;
    }

    @Test
    public void killPanelListsTheLivingKindsThePlayerKilledOrWasKilledBy() {
        int zombie = eggId("Zombie");
        assertTrue(zombie > 0);
        // kinds that do not live (a dropped item) have no entry
        assertEquals(-1, eggId("ItemEntity"));
        ChunkPos info = (ChunkPos) EntityLoader.entityPositions.get(zombie);
        assertEquals(info.minCorner, StatList.fromName(info.minCorner.id));
        StatStoreBase stats = new StatStoreBase();
        MainMenuScreen screen = new MainMenuScreen(null, stats);
        screen.game = this.newClient();
        screen.fontRenderer = screen.game.fontRenderer;
        screen.width = 854;
        screen.height = 480;
        assertEquals(0, new PlayerListWidget(screen).getItemCount());
        stats.onStatChanged(null, info.maxCorner, 2);
        assertEquals(1, new PlayerListWidget(screen).getItemCount());
    }

    @Test
    public void consoleCommandOpensTheClickGuiOnceTheConsoleHasClosed() {
        GameClient client = this.newClient();
        for (CommandBase command : client.commandList) {
            if (command instanceof ConsoleCommand) {
                // its name is a hidden string (empty here): the test gives it one
                command.getValues().add("gui");
            }
        }
        GameClient.getTaskQueue().clear();
        ChatScreen console = new ChatScreen(client);
        client.showOverlay(console);
        for (char c : ".gui".toCharArray()) {
            console.handleKey(c, Keyboard.KEY_NONE);
        }
        console.handleKey('\r', Keyboard.KEY_RETURN);
        assertNull(client.overlay);
        GameClient.getTaskQueue().poll().run();
        assertTrue(client.overlay instanceof ScreenEventDispatcher);
        assertTrue(client.screens.get(0) instanceof OptionsScreen);
    }

    @Test
    public void ridingSoundFollowsTheRideSpeedAndEndsWhenThePlayerGetsOff() {
        World world = new TestWorld();
        Player player = new Player(world, new GameProfile(UUID.randomUUID(), "rider")) {
        };
        Entity ride = EntityLoader.createEntityByName("ItemEntity", world);
        player.mountEntity(ride);
        RidingSound sound = new RidingSound(player, ride);
        ride.motionX = 0.6D;
        ride.motionZ = 0.8D;
        sound.tick();
        assertEquals(0.75F, sound.getVolume(), 1.0E-6F);
        ride.motionX = 0.005D;
        ride.motionZ = 0.0D;
        sound.tick();
        assertEquals(0.0F, sound.getVolume(), 0.0F);
        assertFalse(sound.isDonePlaying());
        player.mountEntity(null);
        sound.tick();
        assertTrue(sound.isDonePlaying());
    }

    @Test
    public void crashReportGivesTheAnisotropicFilteringLevelOnlyWhenItIsOn() {
        GameClient client = this.newClient();
        client.settings.renderDistanceSetting = 4;
        String report = client.addClientDetails(CrashReport.fromThrowable(new RuntimeException(), "test")).getCompleteReport();
        assertTrue(report, report.contains("Texture filtering: 4"));
        client.settings.renderDistanceSetting = 1;
        report = client.addClientDetails(CrashReport.fromThrowable(new RuntimeException(), "test")).getCompleteReport();
        assertFalse(report, report.contains("Texture filtering: 1"));
    }
}
