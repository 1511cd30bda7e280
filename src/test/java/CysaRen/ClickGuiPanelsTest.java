package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;

public class ClickGuiPanelsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private GameClient newClient() {
		return new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
	}

	@Test
	public void clickGuiMenuOpensTheOptionsAndNamedListsPanels() {
		GameClient client = this.newClient();
		ScreenEventDispatcher gui = new ScreenEventDispatcher(client);
		client.showOverlay(gui);
		OptionsScreen menu = (OptionsScreen) client.screens.get(0);
		int left = client.renderer.getWidth() / 2 - 50;
		assertFalse(menu.enabled);
		gui.setBlock(left + 12 + 2, 4 + 2, 0);
		assertTrue(menu.enabled);
		gui.setBlock(left + 2 + 5, 18 + 5, 0);
		assertFalse(menu.enabled);
		assertTrue(client.screens.get(client.screens.size() - 1) instanceof OptionsPanel);
		// a closed menu opens nothing
		gui.setBlock(left + 2 + 5, 48 + 5, 0);
		assertEquals(4, client.screens.size());
		gui.setBlock(left + 12 + 2, 4 + 2, 0);
		gui.setBlock(left + 2 + 5, 48 + 5, 0);
		assertTrue(client.screens.get(client.screens.size() - 1) instanceof NamedListsPanel);
	}

	@Test
	public void namedListTypedIntoItsPanelIsSavedWithTheSettings() {
		GameClient client = this.newClient();
		NamedListsPanel panel = new NamedListsPanel(client, -50, -50);
		client.screens.add(panel);
		assertTrue(panel.mouseDown(panel.getX() + 10, panel.getY() + 25, 0));
		panel.handleKey('a', Keyboard.KEY_A);
		panel.handleKey('b', Keyboard.KEY_B);
		panel.handleKey('\r', Keyboard.KEY_RETURN);
		assertEquals(1, client.namedLists.size());
		assertEquals("ab", client.namedLists.get(0).name);
		NamedListScreen editor = new NamedListScreen(client, client.namedLists.get(0), 0, 0);
		assertTrue(editor.mouseDown(10, 45, 0));
		editor.handleKey('c', Keyboard.KEY_C);
		editor.handleKey('\r', Keyboard.KEY_RETURN);
		client.saveSettings();

		GameClient reloaded = this.newClient();
		assertEquals(1, reloaded.namedLists.size());
		assertEquals("ab", reloaded.namedLists.get(0).name);
		assertEquals("c", reloaded.namedLists.get(0).pending.get(0).key);
	}
}
