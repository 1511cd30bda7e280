package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

public class TitleScreensTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void optionsOnTheTitleScreenOpensTheMenuWhoseButtonsOpenEachSettingsScreenAndComeBack() {
		GameClient client = TestClient.in(this.folder.getRoot());
		TitleScreen title = new TitleScreen();
		client.displayGuiScreen(title);
		TestClient.click(title, 0);
		EffectHost menu = (EffectHost) client.currentScreen;
		Class<?>[] screens = {VideoSettingsScreen.class, SoundSettingsScreen.class, ControlsScreen.class, Preferences.class,
				SkinOptionsScreen.class, FolderScreen.class, MultiOptionScreen.class, OptionListScreen.class, PauseMenuScreen.class};
		int[] doneIds = {200, 200, 6, 200, 200, 1, 2, 200, 1};
		for (int i = 0; i < screens.length; ++i) {
			TestClient.click(menu, i + 1);
			assertTrue(screens[i].getSimpleName(), screens[i].isInstance(client.currentScreen));
			TestClient.click(client.currentScreen, doneIds[i]);
			assertSame(screens[i].getSimpleName(), menu, client.currentScreen);
		}
		assertTrue(menu.buttons.get(9) instanceof ScaledEffect);
		TestClient.click(menu, 200);
		assertSame(title, client.currentScreen);
	}

	@Test
	public void theCreateScreenOpensTheLayerScreenAndItsChoiceComesBackWithTheTypedNameKept() {
		GameClient client = TestClient.in(this.folder.getRoot());
		CreateWorldScreen create = new CreateWorldScreen(new TitleScreen());
		client.displayGuiScreen(create);
		for (int i = 0; i < "My world".length(); ++i) {
			create.keyTyped('\b', Keyboard.KEY_BACK);
		}
		TestClient.click(create, 8);
		FlatPresetScreen layers = (FlatPresetScreen) client.currentScreen;
		assertEquals(3, layers.textBuffer.getLayers().size());
		TestClient.click(layers, 0);
		assertSame(create, client.currentScreen);
		assertEquals(layers.getText(), create.storedText);
		assertEquals(3, GenerationSettings.parse(create.storedText).getLayers().size());
		assertFalse(create.buttons.get(0).enabled);
	}

	@Test
	public void worldListWithNoSavesOpensTheCreateScreenAndGoesBack() {
		GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
		TitleScreen title = new TitleScreen();
		client.displayGuiScreen(title);
		TestClient.click(title, 1);
		ServerListScreen list = (ServerListScreen) client.currentScreen;
		assertEquals(0, list.serverList.size());
		assertFalse(list.joinButton.enabled || list.editButton.enabled || list.deleteButton.enabled || list.refreshButton.enabled);
		TestClient.click(list, 3);
		assertTrue(client.currentScreen instanceof CreateWorldScreen);
		TestClient.click(client.currentScreen, 1);
		assertSame(list, client.currentScreen);
		TestClient.click(list, 0);
		assertSame(title, client.currentScreen);
	}

	@Test
	public void multiplayerOnTheTitleScreenOpensTheServerListAndCancelComesBack() {
		GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
		TitleScreen title = new TitleScreen();
		client.displayGuiScreen(title);
		TestClient.click(title, 2);
		assertTrue(client.currentScreen instanceof MultiplayerScreen);
		TestClient.click(client.currentScreen, 0);
		assertSame(title, client.currentScreen);
	}

	@Test
	public void aSkinPartButtonSwitchesThatPartAndItsLabel() {
		GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
		SkinOptionsScreen screen = new SkinOptionsScreen(new TitleScreen());
		client.displayGuiScreen(screen);
		EntityFlag flag = EntityFlag.values()[0];
		boolean before = client.settings.getEnabledSkinParts().contains(flag);
		TestClient.click(screen, flag.getId());
		assertEquals(!before, client.settings.getEnabledSkinParts().contains(flag));
		assertEquals(screen.getButtonLabel(flag), screen.buttons.get(0).label);
	}
}
