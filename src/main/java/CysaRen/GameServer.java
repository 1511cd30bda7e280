package CysaRen;

/**
 * The client's side of a game on a server (its integrated one or another): the play connection the server's
 * packets come in by, handled at each tick of the client's world.
 */
public class GameServer implements PacketVisitor {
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
        this.sendPacket(packet);
    }

    /** Sends a packet to the server (the client player's moves and the screens' requests go out by it). */
    public void sendPacket(Packet packet) {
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

    // ---- The join and the world: the login's packets make the client world and player; chunks, blocks, time, respawn, position ----

    @Override
    public void visit(StatusRecord packet) {
    }

    @Override
    public void visit(RespawnPacket packet) {
    }

    @Override
    public void visit(PositionPacket packet) {
    }

    @Override
    public void visit(ChunkData packet) {
    }

    @Override
    public void visit(SavedPosition packet) {
    }

    @Override
    public void visit(BlockChangePacket packet) {
    }

    @Override
    public void visit(CompressedChunkPacket packet) {
    }

    @Override
    public void visit(DeflatedChunkStore packet) {
    }

    @Override
    public void visit(ChunkCoordPacket packet) {
    }

    @Override
    public void visit(TimeUpdatePacket packet) {
    }

    // ---- end ----

    // ---- What happens in the world: block events and entities, effects, sounds, explosions, signs and block entities, game state ----

    @Override
    public void visit(ComponentRefTag packet) {
    }

    @Override
    public void visit(SavedBlockRef packet) {
    }

    @Override
    public void visit(EntityStatusPacket packet) {
    }

    @Override
    public void visit(PlayerDataPacket packet) {
    }

    @Override
    public void visit(TileSnapshot packet) {
    }

    @Override
    public void visit(MeshData packet) {
    }

    @Override
    public void visit(AreaPacket packet) {
    }

    @Override
    public void visit(BlockItemPacket packet) {
    }

    @Override
    public void visit(SignBlockEntity packet) {
    }

    @Override
    public void visit(ValueUpdatePacket packet) {
    }

    @Override
    public void visit(StrengthPacket packet) {
    }

    // ---- end ----

    // ---- Entities: spawns, moves, turns, velocity, removal, pickups and the entities' data ----

    @Override
    public void visit(EntityPositionPacket packet) {
    }

    @Override
    public void visit(SpawnObjectPacket packet) {
    }

    @Override
    public void visit(SpawnEntityPacket packet) {
    }

    @Override
    public void visit(EntityRotationPacket packet) {
    }

    @Override
    public void visit(VelocityPacket packet) {
    }

    @Override
    public void visit(IntArrayTag packet) {
    }

    @Override
    public void visit(CollectItemPacket packet) {
    }

    @Override
    public void visit(CountComponent packet) {
    }

    @Override
    public void visit(EntryListPacket packet) {
    }

    @Override
    public void visit(ByteEntry packet) {
    }

    @Override
    public void visit(DataPacket packet) {
    }

    @Override
    public void visit(StatePacket packet) {
    }

    // ---- end ----

    // ---- The player: slots and containers, chat and completions, statistics, the scoreboard, plugin channels ----

    @Override
    public void visit(SetSlotPacket packet) {
    }

    @Override
    public void visit(PacketEntityList packet) {
    }

    @Override
    public void visit(SlotTag packet) {
    }

    @Override
    public void visit(ByteValueNode packet) {
    }

    @Override
    public void visit(SlotUpdatePacket packet) {
    }

    @Override
    public void visit(InventorySlot packet) {
    }

    @Override
    public void visit(ItemStackListPacket packet) {
    }

    @Override
    public void visit(StringArrayTag packet) {
    }

    @Override
    public void visit(CustomPayload packet) {
    }

    @Override
    public void visit(ByteArrayPacket packet) {
    }

    @Override
    public void visit(ProfileEntry packet) {
    }

    @Override
    public void visit(CountMapPacket packet) {
    }

    @Override
    public void visit(StatPacket packet) {
    }

    @Override
    public void visit(HandshakePacket packet) {
    }

    @Override
    public void visit(PlayerRecord packet) {
    }

    @Override
    public void visit(NameEntry packet) {
    }

    @Override
    public void visit(SlotHolder packet) {
    }

    // ---- end ----
}
