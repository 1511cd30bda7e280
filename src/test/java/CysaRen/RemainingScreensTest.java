package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RemainingScreensTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private GameClient newClient() {
        return new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
    }

    @Test
    public void theInventoryKeyOfACreativePlayerOpensTheListOfAllItems() {
        ItemType.init();
        GameClient client = this.newClient();
        client.world = new ChunkWorld(new GameServer(client, null, null), new ComponentParams(0L, DifficultyMode.CREATIVE, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
        client.player = new FlyingEntity(client.world, new GameProfile(UUID.randomUUID(), "player"), null);
        client.player.setGameMode(DifficultyMode.CREATIVE);
        client.keyPressed(client.settings.keyInventory.getId());
        assertTrue(client.currentScreen instanceof InventoryScreen);
        List<ItemType> listed = new ArrayList<ItemType>();
        for (ItemStack stack : ((InventoryScreen) client.currentScreen).stacks) {
            listed.add(stack.getItem());
        }
        assertTrue(listed.contains(Items.fishingRod));
        assertTrue(listed.contains(ItemType.fromBlock(Blocks.stone)));
    }

    @Test
    public void theLoadingScreenKeepsTheConnectionAliveOnceASecond() {
        final List<Packet> sent = new ArrayList<Packet>();
        final int[] updates = new int[1];
        GameServer handler = new GameServer(this.newClient(), null, null) {
            @Override
            public void send(Packet packet) {
                sent.add(packet);
            }

            @Override
            public void update() {
                ++updates[0];
            }
        };
        DeathScreenGui screen = new DeathScreenGui(handler);
        for (int i = 0; i < 40; ++i) {
            screen.updateScreen();
        }
        assertEquals(40, updates[0]);
        assertEquals(2, sent.size());
        assertTrue(sent.get(0) instanceof IntTag);
        // a screen with no connection counts its ticks and sends nothing
        DeathScreenGui unconnected = new DeathScreenGui(null);
        for (int i = 0; i < 20; ++i) {
            unconnected.updateScreen();
        }
    }

    @Test
    public void aFlatWorldPresetTypedInReplacesTheLayers() {
        GameClient client = this.newClient();
        FlatPresetScreen flat = new FlatPresetScreen(new CreateWorldScreen(null), "2*dirt");
        client.displayGuiScreen(flat);
        flat.buttonPressed(flat.buttons.get(4));
        ItemListGui presets = (ItemListGui) client.currentScreen;
        assertEquals(flat.getText(), presets.textField.getText());
        presets.textField.setText("3*stone,grass|");
        presets.buttonPressed(presets.buttons.get(0));
        assertSame(flat, client.currentScreen);
        assertEquals(2, flat.textBuffer.getLayers().size());
        assertEquals(3, ((RangedItemEntry) flat.textBuffer.getLayers().get(0)).getCount());
    }

    @Test
    public void aTradeUsedThroughTheClientsMerchantCountsAUse() {
        ScreenController merchant = new ScreenController(null, null);
        ClickType trade = new ClickType(new ItemStack(Items.fishingRod), new ItemStack(Items.nameTag));
        for (int i = 0; i < 7; ++i) {
            assertFalse(trade.isComplete());
            merchant.handleClick(trade);
        }
        assertEquals(7, trade.getProgress());
        assertTrue(trade.isComplete());
    }

    @Test
    public void theDeathScreenLaidOutAgainEnablesItsButtonsASecondLater() {
        GameClient client = this.newClient();
        client.world = new ChunkWorld(new GameServer(client, null, null), new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
        PauseScreen screen = new PauseScreen();
        screen.setWorldAndResolution(client, 854, 480);
        for (int i = 0; i < 25; ++i) {
            screen.updateScreen();
        }
        screen.setWorldAndResolution(client, 640, 480);
        for (int i = 0; i < 20; ++i) {
            screen.updateScreen();
        }
        assertTrue(screen.buttons.get(0).enabled);
    }

    @Test
    public void anOptionConfirmedWithNoEntryChosenKeepsItsValue() {
        OptionEntry entry = new OptionEntry("key", "b", new String[][] {{"A", "a"}, {"B", "b"}}, "gone", "a") {
            @Override
            public boolean showDialog(javax.swing.JComponent component, String s) {
                return true;
            }
        };
        entry.applyValue();
        assertEquals("b", entry.getValue());
    }
}
