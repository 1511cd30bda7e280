package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class GameScreensTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void theLinkDialogTellsItsListenerYesOrNoUnderItsId() {
		GameClient client = new GameClient("player", "-", this.folder.getRoot(), 854, 480, false);
		final List<String> answers = new ArrayList<String>();
		ConfirmListener listener = new ConfirmListener() {
			@Override
			public void onInputState(boolean confirmed, int id) {
				answers.add(confirmed + ":" + id);
			}
		};
		ConfirmDialogScreen dialog = new ConfirmDialogScreen(listener, "http://localhost/", 7, false);
		client.displayGuiScreen(dialog);
		assertEquals(3, dialog.buttons.size());
		TestClient.click(dialog, 0);
		TestClient.click(dialog, 1);
		TestClient.click(dialog, 2);
		assertEquals("[true:7, false:7, false:7]", answers.toString());
	}

	@Test
	public void thePackScreenShowsTheGamesOwnPackInUseAndDoneGoesBack() {
		GameClient client = TestClient.in(this.folder.getRoot());
		TitleScreen title = new TitleScreen();
		FolderScreen packs = new FolderScreen(title);
		client.displayGuiScreen(packs);
		assertEquals(0, packs.getLeftEntries().size());
		assertEquals(1, packs.getRightEntries().size());
		assertTrue(packs.getRightEntries().get(0) instanceof ReturnEntry);
		TestClient.click(packs, 1);
		assertSame(title, client.currentScreen);
	}

	@Test
	public void aClickOnAnOfferedPackIconPutsItOnTopAndItCannotPassTheGamesOwnPack() {
		GameClient client = TestClient.in(this.folder.getRoot());
		FolderScreen packs = new FolderScreen(new TitleScreen());
		client.displayGuiScreen(packs);
		ConfigTask pack = new ConfigTask(packs, new ImageAsset(client.getAssetContext(), this.folder.getRoot()));
		packs.getLeftEntries().add(pack);
		assertFalse(pack.mousePressed(0, 0, 0, 0, 40, 5));
		assertTrue(pack.mousePressed(0, 0, 0, 0, 5, 5));
		assertSame(pack, packs.getRightEntries().get(0));
		assertTrue(pack.mousePressed(0, 0, 0, 0, 20, 20));
		assertSame(pack, packs.getRightEntries().get(0));
		assertTrue(pack.mousePressed(0, 0, 0, 0, 5, 5));
		assertEquals(1, packs.getRightEntries().size());
		assertSame(pack, packs.getLeftEntries().get(0));
	}
}
