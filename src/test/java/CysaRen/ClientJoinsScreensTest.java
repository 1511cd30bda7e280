package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

/** The screens and overlays the client shows as its own flow reaches them. */
public class ClientJoinsScreensTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** A client playing a world. */
    private GameClient inWorld() {
        GameClient client = TestClient.in(this.folder.getRoot());
        client.world = new ChunkWorld(new GameServer(client, null, null), new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
        client.player = new FlyingEntity(client.world, new GameProfile(UUID.randomUUID(), "player"), null);
        return client;
    }

    @Test
    public void aTextureMadeAtRunTimeTakesNoPlaceOfTheButtonsPlaceholder() throws ReflectiveOperationException {
        TicketManager textures = TestClient.in(this.folder.getRoot()).getTextureManager();
        // an icon with no GL name yet (no window in tests)
        ImageTexture icon = (ImageTexture) sun.reflect.ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(ImageTexture.class, Object.class.getDeclaredConstructor()).newInstance();
        NamespacedId location = textures.create("default_pack_icon", icon);
        assertNotEquals(ButtonWidget.texture, location);
        assertNotEquals(location, textures.create("default_pack_icon", icon));
        assertNull(textures.getEntry(ButtonWidget.texture));
    }

    @Test
    public void theClientPlayerShowsTheScreenOfEachContainerItOpens() {
        GameClient client = this.inWorld();
        client.player.openContainer(new AbstractAttributes("", false, 27));
        assertTrue(client.currentScreen instanceof ChestScreen);
        assertSame(((BaseGuiContainer) client.currentScreen).container, client.player.openContainer);
        client.player.openContainer(new ItemBoxTileEntity());
        assertTrue(client.currentScreen instanceof ContainerGui);
        client.player.openContainer(new DecorativeBlockEntity());
        assertTrue(client.currentScreen instanceof ContainerScreen);
    }

    @Test
    public void usingACommandBlockCartOpensItsEditor() {
        GameClient client = this.inWorld();
        assertTrue(new TrackedEntity(client.world).tryTarget(client.player));
        assertTrue(client.currentScreen instanceof SignEditScreen);
    }

    @Test
    public void f3InGameTogglesTheDebugTextOfThePlayersWorld() {
        GameClient client = this.inWorld();
        boolean shown = client.settings.showDebugInfo;
        client.keyPressed(Keyboard.KEY_F3);
        assertEquals(!shown, client.settings.showDebugInfo);
        client.debugText = "60 fps";
        assertEquals("60 fps", client.ingameOverlay.getDebugOverlay().getLeftLines().get(0));
    }

    @Test
    public void aClickOnAChatLinkAsksWhatToDoWithIt() {
        GameClient client = this.inWorld();
        ChatComponent link = new ChatComponentText("shot.png");
        link.getProperties().setToken(new Token(ClickAction.OPEN_FILE, "shot.png"));
        client.ingameOverlay.getChatPanel().printChatMessage(link);
        GuiChat chat = new GuiChat();
        client.displayGuiScreen(chat);
        chat.mouseClicked(5, chat.height - 30, 0);
        assertTrue(client.currentScreen instanceof ConfirmDialogScreen);
        TestClient.click(client.currentScreen, 1);
        assertSame(chat, client.currentScreen);
    }

    @Test
    public void runningOutOfMemoryLeavesTheWorldForTheOutOfMemoryScreen() {
        GameClient client = this.inWorld();
        client.outOfMemory();
        assertNull(client.world);
        assertTrue(client.currentScreen instanceof AccountOptionsScreen);
        TestClient.click(client.currentScreen, 0);
        assertTrue(client.currentScreen instanceof TitleScreen);
    }

    @Test
    public void theTitleScreensLanguageButtonOpensTheLanguageScreen() {
        GameClient client = TestClient.in(this.folder.getRoot());
        client.displayGuiScreen(null);
        TestClient.click(client.currentScreen, 5);
        assertTrue(client.currentScreen instanceof ControlsScreen);
    }

    @Test
    public void theClickGuiKeepsThePositionAndActiveOptionsPanelsShownAsTheOptionsPanelSays() {
        GameClient client = TestClient.in(this.folder.getRoot());
        client.showOverlay(new ScreenEventDispatcher(client));
        assertTrue(client.screens.get(1) instanceof DirectionWidget);
        SettingsTooltipButton active = (SettingsTooltipButton) client.screens.get(2);
        OptionsPanel options = new OptionsPanel(client);
        Config.instance.setBoolean(3, false);
        options.onAction(4, (GuiComponent) options.children.get(4));
        active.onAction(0, (GuiComponent) active.children.get(0));
        assertTrue(active.visible);
        options.onAction(4, (GuiComponent) options.children.get(4));
    }
}
