package CysaRen;

/**
 * The client's side of a game on a server (its integrated one or another): the play connection the server's
 * packets come in by, handled at each tick of the client's world.
 */
public class GameServer implements WorldEventListener {
    private final GameClient client;
    private final GuiScreen parentScreen;
    private final NetworkConnection connection;

    public GameServer(GameClient client, GuiScreen parentScreen, NetworkConnection connection) {
        this.client = client;
        this.parentScreen = parentScreen;
        this.connection = connection;
    }

    /** Handles the packets received since the last tick. */
    public void update() {
        this.connection.flushPackets();
    }

    /** Sends a packet to the server. */
    public void send(Packet packet) {
        this.connection.sendPacket(packet);
    }

    public NetworkConnection getConnection() {
        return this.connection;
    }

    /** The connection closed: the world is left and the reason shown over the screen the game was started from. */
    @Override
    public void onChatComponent(ChatComponent reason) {
        this.client.world = null;
        this.client.displayGuiScreen(new StatusScreen(this.parentScreen, "Disconnected", reason));
    }

    @Override
    public void onEventPair(ConnectionInfo oldProtocol, ConnectionInfo newProtocol) {
        throw new IllegalStateException("Unexpected change of protocol while playing: " + oldProtocol + " -> " + newProtocol);
    }

    /** The packets are all handled in update; a tick asks nothing more. */
    @Override
    public void onTick() {
    }
}
