package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import com.mojang.authlib.GameProfile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The client's screens, widgets, settings and chat lines as the client joins them. */
public class GuiJobsTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private GameClient newClient() {
        return TestClient.in(this.folder.getRoot());
    }

    @Test
    public void theInGameMenuButtonsLeadToTheirScreensAndBack() {
        GameClient client = this.newClient();
        client.world = new ChunkWorld(new GameServer(client, null, null), new ComponentParams(0L, DifficultyMode.SURVIVAL, false, false, null), 0, Difficulty.NORMAL, new SectionProfiler());
        client.player = new FlyingEntity(client.world, new GameProfile(UUID.randomUUID(), "player"), null);
        IngameMenuScreen menu = new IngameMenuScreen();
        client.displayGuiScreen(menu);
        TestClient.click(menu, 5);
        assertTrue(client.currentScreen instanceof StatisticsScreen);
        TestClient.click(client.currentScreen, 0);
        assertSame(menu, client.currentScreen);
        assertFalse(TestClient.button(menu, 7).enabled);
        TestClient.click(menu, 7);
        assertSame(menu, client.currentScreen);
        TestClient.click(menu, 0);
        assertTrue(client.currentScreen instanceof EffectHost);
        client.displayGuiScreen(menu);
        TestClient.click(menu, 4);
        assertNull(client.currentScreen);
    }

    @Test
    public void theLanguageScreensUnicodeButtonSwitchesTheUnicodeSetting() {
        GameClient client = this.newClient();
        ControlsScreen screen = new ControlsScreen(new TitleScreen(), client.settings, client.getLanguageManager());
        client.displayGuiScreen(screen);
        boolean before = client.settings.debugCrashReport;
        TestClient.click(screen, 100);
        assertEquals(!before, client.settings.debugCrashReport);
        assertEquals(client.settings.getOptionDisplayString(ButtonEntry.DEBUG_CRASH_REPORT), TestClient.button(client.currentScreen, 100).label);
    }

    @Test
    public void aClickOnASoundSliderSetsThatVolumeByWhereItLandsAndTheReleaseEndsTheDrag() {
        GameClient client = this.newClient();
        SoundSettingsScreen screen = new SoundSettingsScreen(new TitleScreen(), client.settings);
        client.displayGuiScreen(screen);
        SoundSliderButton master = (SoundSliderButton) TestClient.button(screen, SoundCategory.Tier.getId());
        screen.mouseClicked(master.posX + 4, master.posY + 1, 0);
        assertEquals(0.0F, client.settings.getSoundVolume(SoundCategory.Tier), 0.0F);
        assertTrue(master.dragging);
        screen.mouseReleased(master.posX + 4, master.posY + 1, 0);
        assertFalse(master.dragging);
        TestClient.click(screen, 200);
        assertTrue(client.currentScreen instanceof TitleScreen);
    }

    @Test
    public void aClickOnTheArmorHudSliderSetsThatOptionByWhereItLands() {
        GameClient client = this.newClient();
        SliderButton slider = new SliderButton(0, 0, 0, ButtonEntry.ARMOR_HUD);
        assertTrue(slider.isMouseOver(client, 4 + 71, 1));
        assertEquals(0.5F, client.settings.getOptionFloat(ButtonEntry.ARMOR_HUD), 0.0F);
    }

    @Test
    public void aListTextFieldTakesLettersDigitsAndSomeMarksUpToItsLengthOnlyOnceClicked() {
        GameClient client = this.newClient();
        EditableTextField field = new EditableTextField(client, new BaseScreen(client), "", 10, 10, 100, 4);
        field.onKeyPressed('a', 30);
        assertEquals("", field.getText2());
        assertTrue(field.isClickable(12, 12));
        for (char c : "a-7 .x".toCharArray()) {
            field.onKeyPressed(c, 0);
        }
        assertEquals("a7 .", field.getText2());
        field.onKeyPressed('\0', 14);
        assertEquals("a7 ", field.getText2());
        assertFalse(field.isClickable(200, 200));
        field.onKeyPressed('b', 48);
        assertEquals("a7 ", field.getText2());
    }

    @Test
    public void aChatLineReplacesTheLineOfItsIdAndIsFoundUnderTheMouseWhileChatIsOpen() {
        GameClient client = this.newClient();
        client.displayGuiScreen(new GuiChat());
        ChatPanel chat = client.ingameOverlay.getChatPanel();
        chat.printChatMessageWithId(new ChatComponentText("first"), 5);
        chat.printChatMessageWithId(new ChatComponentText("second"), 5);
        ChatComponent under = chat.getChatComponentAt(8, 56);
        assertEquals("second", ((ChatComponentText) under).getText());
        assertNull(chat.getChatComponentAt(8, 56 + 18));
        client.displayGuiScreen(null);
        assertNull(chat.getChatComponentAt(8, 56));
        assertNotEquals(0, chat.getLineCount());
    }

    @Test
    public void aChatLineHashesAsTheLineItEqualsWhetherItsStyleWasSetOrNot() {
        ChatComponent plain = new ChatComponentText("hi");
        ChatComponent styled = new ChatComponentText("hi");
        styled.setProperties(new TextStyle().setBold(false));
        assertEquals(plain, styled);
        assertTrue(new java.util.HashSet<Object>(java.util.Arrays.asList(plain)).contains(styled));
    }
}
