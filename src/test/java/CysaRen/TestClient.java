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

    /** The screen's button of the id. */
    static ButtonWidget button(GuiScreen screen, int id) {
        for (ButtonWidget button : screen.buttons) {
            if (button.buttonId == id) {
                return button;
            }
        }
        throw new AssertionError("no button " + id);
    }

    /** Clicks the screen's button of the id, as the mouse would. */
    static void click(GuiScreen screen, int id) {
        ButtonWidget button = button(screen, id);
        screen.mouseClicked(button.posX + 1, button.posY + 1, 0);
    }
}
