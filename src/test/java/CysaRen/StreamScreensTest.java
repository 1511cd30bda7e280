package CysaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;

import client.BlendState;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StreamScreensTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /** A screen to come back to. */
    static class ParentScreen extends GuiScreen {
    }

    private GameClient newClient() {
        return TestClient.in(this.folder.getRoot());
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void theStreamErrorScreenShowsWhyStreamingIsMissingAndGoesBack() throws Exception {
        GameClient client = this.newClient();
        ParentScreen parent = new ParentScreen();
        boolean supported = BlendState.framebufferSupported;
        BlendState.framebufferSupported = true;
        try {
            ErrorScreen.openErrorScreen(parent);
        } finally {
            BlendState.framebufferSupported = supported;
        }
        ErrorScreen screen = (ErrorScreen) client.currentScreen;
        assertSame(StreamErrorReason.MATCHED_LOAD_ERROR, field(screen, "errorType"));
        assertEquals(2, screen.buttons.size());
        assertTrue(((java.util.List) field(screen, "lines")).contains(StreamErrorReason.MATCHED_LOAD_ERROR.getDetailsComponent().getFormattedText()));
        screen.buttonPressed(screen.buttons.get(1));
        assertSame(parent, client.currentScreen);
    }

    @Test
    public void anErrorWithoutHelpHasOnlyTheBackButton() {
        GameClient client = this.newClient();
        ParentScreen parent = new ParentScreen();
        client.displayGuiScreen(new ErrorScreen(parent, StreamErrorReason.UNKNOWN));
        assertEquals(1, client.currentScreen.buttons.size());
        client.currentScreen.buttonPressed(client.currentScreen.buttons.get(0));
        assertSame(parent, client.currentScreen);
    }

    @Test
    public void theIngestServerScreenResetsThePickedServerAndGoesBack() {
        GameClient client = this.newClient();
        ParentScreen parent = new ParentScreen();
        client.settings.preferredServer = "rtmp://localhost/app";
        client.displayGuiScreen(new PauseMenuScreen(parent));
        GuiScreen screen = client.currentScreen;
        assertEquals(2, screen.buttons.size());
        screen.buttonPressed(screen.buttons.get(1));
        assertEquals("", client.settings.preferredServer);
        assertSame(screen, client.currentScreen);
        screen.buttonPressed(screen.buttons.get(0));
        assertSame(parent, client.currentScreen);
    }

    @Test
    public void theMusicTickerStartsAPieceAfterItsWaitAndWaitsAgainWhenItEnds() throws Exception {
        GameClient client = this.newClient();
        SpawnTicker ticker = new SpawnTicker(client);
        for (int i = 0; i < 100; ++i) {
            ticker.tick();
        }
        assertNull(field(ticker, "currentTarget"));
        ticker.tick();
        StatusProvider piece = (StatusProvider) field(ticker, "currentTarget");
        assertEquals(MusicType.MENU.getLocation(), piece.getLocation());
        // no sound system here: the piece is over at once, the next waits the menu music's time (less the tick that
        // has already counted down)
        ticker.tick();
        assertNull(field(ticker, "currentTarget"));
        int cooldown = (Integer) field(ticker, "cooldown");
        assertTrue(cooldown >= MusicType.MENU.getMin() - 1 && cooldown < MusicType.MENU.getMax());
    }

    @Test
    public void theLineConnectionSendsQueuedLinesAndDropsTheQueueWhenTheOtherEndCloses() throws Exception {
        GameClient client = this.newClient();
        ServerSocket server = new ServerSocket(0);
        client.port = server.getLocalPort();
        client.outgoing.add("hello");
        SocketWorker worker = new SocketWorker(client);
        Socket peer = server.accept();
        BufferedReader reader = new BufferedReader(new InputStreamReader(peer.getInputStream()));
        assertEquals("hello", reader.readLine());
        // the worker empties its queue just after sending: a line queued before that would be dropped with the sent ones
        for (int i = 0; i < 3000 && !client.outgoing.isEmpty(); ++i) {
            Thread.sleep(10L);
        }
        peer.close();
        server.close();
        for (int i = 0; i < 3000 && !worker.failed; ++i) {
            Thread.sleep(10L);
        }
        assertTrue(worker.failed);
        assertTrue(client.outgoing.isEmpty());
        // the next line meets the closed socket: the worker waits to reconnect and ends when interrupted
        client.outgoing.add("again");
        Thread.sleep(200L);
        worker.interrupt();
        worker.join(2000L);
        assertFalse(worker.isAlive());
    }
}
