package CysaRen;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The screen shown while the client connects to a server: its ConnectThread opens the connection and starts the
 * login; each tick handles what came in, until the login handler moves on or the player cancels.
 */
public class ServerContext extends GuiScreen {
    static final Logger LOGGER = LogManager.getLogger();
    NetworkConnection connection;
    boolean stopped;
    final GuiScreen previousScreen;

    public ServerContext(GuiScreen previousScreen, GameClient game, String hostName, int port) {
        this.previousScreen = previousScreen;
        this.game = game;
        new ConnectThread(this, "Connection opener", hostName, port).start();
    }

    @Override
    public void updateScreen() {
        if (this.connection != null) {
            if (this.connection.isConnected()) {
                this.connection.flushPackets();
            } else if (this.connection.getDisconnectReason() != null) {
                this.connection.getPacketListener().onChatComponent(this.connection.getDisconnectReason());
            }
        }
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) {
    }

    @Override
    public void initGui() {
        this.buttons.clear();
        this.buttons.add(new ButtonWidget(0, this.width / 2 - 100, this.height / 4 + 120 + 12, "Cancel"));
    }

    @Override
    protected void buttonPressed(ButtonWidget button) {
        if (button.buttonId == 0) {
            this.stopped = true;
            if (this.connection != null) {
                this.connection.disconnect(new ChatComponentText("Stopped by the player"));
            }
            this.game.displayGuiScreen(this.previousScreen);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        this.drawDefaultBackground();
        this.drawCenteredString(this.fontRenderer, this.connection == null ? "Reaching the server..." : "Joining the server...", this.width / 2, this.height / 2 - 50, 16777215);
        super.drawScreen(mouseX, mouseY, partialTicks);
    }
}
