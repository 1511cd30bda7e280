package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RemoteHostingTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private GameClient client() {
		return TestClient.in(this.folder.getRoot());
	}

	private static ClientSession world(long id, String owner, String state) {
		ClientSession world = new ClientSession();
		world.id = id;
		world.playerName = owner;
		world.objectiveName = state;
		return world;
	}

	@Test
	public void restoringABackupAgainstTheUnavailableServiceShowsItsErrorAndGoesBack() throws InterruptedException {
		GameClient client = this.client();
		TitleScreen parent = new TitleScreen();
		UpdateScreen backups = new UpdateScreen(parent, 7L);
		client.displayGuiScreen(backups);
		RecordEntry backup = new RecordEntry();
		backup.name = "backup";
		backups.entries = Arrays.asList(backup);
		backups.selectedIndex = 0;

		backups.buttonPressed(TestClient.button(backups, 1));
		for (int i = 0; i < 3000 && !(client.currentScreen instanceof ErrorReport && !client.currentScreen.buttons.isEmpty()); ++i) {
			Thread.sleep(10L);
		}
		assertTrue(client.currentScreen instanceof ErrorReport);
		client.currentScreen.buttonPressed(TestClient.button(client.currentScreen, 10));
		assertSame(parent, client.currentScreen);
	}

	@Test
	public void resettingAWorldAgainstTheUnavailableServiceShowsTheRefusalAndCancelGoesBack() throws InterruptedException {
		GameClient client = this.client();
		ClientApp reset = new ClientApp(new TitleScreen(), 7L);
		client.displayGuiScreen(reset);

		reset.buttonPressed(TestClient.button(reset, 1));
		LongTaskScreen task = (LongTaskScreen) client.currentScreen;
		for (int i = 0; i < 3000 && task.error == null; ++i) {
			Thread.sleep(10L);
		}
		assertTrue(task.error.contains("not available"));
		task.buttonPressed(TestClient.button(task, 0));
		assertSame(reset, client.currentScreen);
	}

	@Test
	public void aRefusedInvitationStaysListedAndRemovingTheLastMovesTheSelectionUp() {
		GameClient client = this.client();
		ResourceListScreen invites = new ResourceListScreen(new TitleScreen());
		client.displayGuiScreen(invites);
		invites.entries = new ArrayList(Arrays.asList(new PackMetadata(), new PackMetadata()));
		invites.selectedIndex = 1;

		new ConnectTask(invites).run();
		new SendRequestTask(invites).run();
		assertEquals(2, invites.entries.size());

		invites.removeSelected();
		assertEquals(1, invites.entries.size());
		assertEquals(0, invites.selectedIndex);
		invites.removeSelected();
		assertEquals(-1, invites.selectedIndex);
	}

	@Test
	public void aChosenTemplateIsHandedToTheScreenThatAskedAndCancelHandsNone() {
		GameClient client = this.client();
		final List<Object> handed = new ArrayList<Object>();
		ObjectHandler asking = new ObjectHandler() {
			@Override
			void handle(Object object) {
				handed.add(object);
			}
		};
		EntrySelectScreen templates = new EntrySelectScreen(asking, null);
		client.displayGuiScreen(templates);
		JsonConfig template = new JsonConfig();
		templates.entries = Arrays.asList(template);

		templates.buttonPressed(TestClient.button(templates, 1));
		assertTrue(handed.isEmpty());
		templates.selectedIndex = 0;
		templates.buttonPressed(TestClient.button(templates, 1));
		assertSame(template, handed.get(0));
		assertSame(asking, client.currentScreen);

		client.displayGuiScreen(templates);
		templates.buttonPressed(TestClient.button(templates, 0));
		assertNull(handed.get(1));
	}

	@Test
	public void theWorldListReadsEachWorldAndBadTextGivesAnEmptyList() {
		JsonEntryList list = JsonEntryList.fromJson("{\"54'9=$\u007f\":[{\"id\":3,\"owner\":\"a\",\"state\":\"OPEN\",\"address\":\"h:1\"}]}");
		assertEquals(1, list.entries.size());
		ClientSession world = (ClientSession) list.entries.get(0);
		assertEquals(3L, world.id);
		assertEquals("a", world.playerName);
		assertEquals("h:1", world.address);
		assertTrue(JsonEntryList.fromJson("{").entries.isEmpty());
	}

	@Test
	public void ownWorldsComeFirstThenNewestAndWorldsInTheMarkedStateLast() {
		List<ClientSession> worlds = new ArrayList<ClientSession>(Arrays.asList(
				world(1, "b", "OPEN"), world(2, "c", ""), world(3, "me", "OPEN"), world(4, "b", "OPEN"), world(5, "me", "OPEN")));
		Collections.sort(worlds, new EntryComparator(null, "me"));
		long[] ids = new long[worlds.size()];
		for (int i = 0; i < ids.length; ++i) {
			ids[i] = worlds.get(i).id;
		}
		assertEquals("[5, 3, 4, 1, 2]", Arrays.toString(ids));
		// a marked world goes after an unmarked one whichever side it is on, and two marked worlds stay in their order
		worlds = new ArrayList<ClientSession>(Arrays.asList(world(1, "b", ""), world(2, "c", "OPEN"), world(3, "d", "")));
		Collections.sort(worlds, new EntryComparator(null, "me"));
		assertEquals(Arrays.asList(2L, 1L, 3L), Arrays.asList(worlds.get(0).id, worlds.get(1).id, worlds.get(2).id));
	}
}
