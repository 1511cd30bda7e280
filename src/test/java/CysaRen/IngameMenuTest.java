package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

public class IngameMenuTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private GameClient newClient() {
        return TestClient.in(this.folder.getRoot());
    }

    @Test
    public void escapeInAWorldOpensTheInGameMenu() {
        GameClient client = this.newClient();
        ChunkWorld world = new ChunkWorld(new GameServer(client, null, null), new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
        client.world = world;
        client.player = new FlyingEntity(world, new GameProfile(UUID.randomUUID(), "player"), null);
        client.keyPressed(Keyboard.KEY_ESCAPE);
        assertTrue(client.currentScreen instanceof IngameMenuScreen);
        assertEquals(6, client.currentScreen.buttons.size());
    }

    @Test
    public void escapeWithNoWorldOpensNothing() {
        GameClient client = this.newClient();
        client.keyPressed(Keyboard.KEY_ESCAPE);
        assertNull(client.currentScreen);
    }

    @Test
    public void theItemsPanelListsUsedItemsAndSortsThemByTheChosenColumn() {
        ItemType.init();
        GameClient client = this.newClient();
        StatStoreBase stats = new StatStoreBase();
        RegisteredItem first = (RegisteredItem) SoundEvents.ALL_ITEMS.get(1);
        RegisteredItem second = (RegisteredItem) SoundEvents.ALL_ITEMS.get(2);
        stats.onStatChanged(null, first, 1);
        stats.onStatChanged(null, second, 5);
        stats.onStatChanged(null, SoundEvents.STACK_ITEMS[ItemType.getId(first.getCategory())], 3);
        MainMenuScreen screen = new MainMenuScreen(null, stats);
        screen.game = client;
        screen.fontRenderer = client.fontRenderer;
        screen.width = 854;
        screen.height = 480;
        ContainerSlots panel = new ContainerSlots(screen);
        assertEquals(2, panel.getItemCount());
        panel.setSortMode(1);
        assertEquals(first, panel.getEntry(0));
        panel.setSortMode(2);
        assertEquals(second, panel.getEntry(0));
        panel.setSortMode(2);
        assertEquals(first, panel.getEntry(0));
    }
}
