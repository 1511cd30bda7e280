package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TitleScreensTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private static void click(GuiScreen screen, int buttonId) {
		for (ButtonWidget button : screen.buttons) {
			if (button.buttonId == buttonId) {
				screen.mouseClicked(button.posX + 1, button.posY + 1, 0);
				return;
			}
		}
		throw new AssertionError("no button " + buttonId);
	}

	@Test
	public void optionsOnTheTitleScreenOpensTheOptionListAndDoneComesBack() {
		GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
		TitleScreen title = new TitleScreen();
		client.displayGuiScreen(title);
		click(title, 0);
		assertTrue(client.currentScreen instanceof OptionListScreen);
		click(client.currentScreen, 200);
		assertSame(title, client.currentScreen);
	}

	@Test
	public void worldListWithNoSavesOpensTheCreateScreenAndGoesBack() {
		GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
		TitleScreen title = new TitleScreen();
		client.displayGuiScreen(title);
		click(title, 1);
		ServerListScreen list = (ServerListScreen) client.currentScreen;
		assertEquals(0, list.serverList.size());
		assertFalse(list.joinButton.enabled || list.editButton.enabled || list.deleteButton.enabled || list.refreshButton.enabled);
		click(list, 3);
		assertTrue(client.currentScreen instanceof CreateWorldScreen);
		click(client.currentScreen, 1);
		assertSame(list, client.currentScreen);
		click(list, 0);
		assertSame(title, client.currentScreen);
	}

	@Test
	public void multiplayerOnTheTitleScreenOpensTheServerListAndCancelComesBack() {
		GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
		TitleScreen title = new TitleScreen();
		client.displayGuiScreen(title);
		click(title, 2);
		assertTrue(client.currentScreen instanceof MultiplayerScreen);
		click(client.currentScreen, 0);
		assertSame(title, client.currentScreen);
	}

	@Test
	public void aSkinPartButtonSwitchesThatPartAndItsLabel() {
		GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
		SkinOptionsScreen screen = new SkinOptionsScreen(new TitleScreen());
		client.displayGuiScreen(screen);
		EntityFlag flag = EntityFlag.values()[0];
		boolean before = client.settings.getEnabledSkinParts().contains(flag);
		click(screen, flag.getId());
		assertEquals(!before, client.settings.getEnabledSkinParts().contains(flag));
		assertEquals(screen.getButtonLabel(flag), screen.buttons.get(0).label);
	}
}
