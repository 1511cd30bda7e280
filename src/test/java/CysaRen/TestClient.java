package CysaRen;

import java.io.File;

/** A client for tests, keeping its files in the given folder, with a font renderer so that screens lay out text. */
final class TestClient {
    private TestClient() {
    }

    static GameClient in(File folder) {
        GameClient client = new GameClient("player", "-", folder, 854, 480, false);
        client.fontRenderer = new FontRenderer();
        return client;
    }
}
