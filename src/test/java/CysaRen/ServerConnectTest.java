package CysaRen;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerConnectTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** The connecting screen's own thread fails on a host that can't be resolved ("[" is no address); waits till the failure screen has its buttons. */
	private static GuiScreen awaitFailure(GameClient client) throws InterruptedException {
		for (int i = 0; i < 3000 && !(client.currentScreen instanceof StatusScreen && !client.currentScreen.buttons.isEmpty()); ++i) {
			Thread.sleep(10L);
		}
		assertTrue(client.currentScreen instanceof StatusScreen);
		return client.currentScreen;
	}

	@Test
	public void anUnknownHostShowsTheFailureOverTheScreenTheConnectCameFrom() throws InterruptedException {
		GameClient client = TestClient.in(this.folder.getRoot());
		TitleScreen title = new TitleScreen();
		new ServerContext(title, client, "[", 24680);
		TestClient.click(awaitFailure(client), 0);
		assertSame(title, client.currentScreen);
	}

	@Test
	public void afterCancelAFailingConnectShowsNothingMore() throws InterruptedException {
		GameClient client = TestClient.in(this.folder.getRoot());
		TitleScreen title = new TitleScreen();
		ServerContext connecting = new ServerContext(title, client, "[", 24680);
		awaitFailure(client);
		client.displayGuiScreen(connecting);
		TestClient.click(connecting, 0);
		assertTrue(connecting.stopped);
		assertSame(title, client.currentScreen);
		new ConnectThread(connecting, "test", "[", 24680).run();
		assertSame(title, client.currentScreen);
	}
}
