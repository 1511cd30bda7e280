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

    /** What a server's objective counts is the server's to know: the client only shows the scores it is sent. */
    private static final ItemTypeRegistry SENT_SCORES = new ItemTypeRegistry() {
        public String getName() { return ""; }
        public int calculateScore(java.util.List players) { return 0; }
        public boolean isReadOnly() { return false; }
        public NameParser getDefaultStatus() { return NameParser.DEFAULT; }
    };

    /** A slot of the open window (the player's own inventory is window 0) holds the stack now; a slot of another window is left. */
    @Override
    public void visit(SetSlotPacket packet) {
        PlayerEntity container = this.client.player.openContainer;
        if (packet.getSlot() == container.windowId) {
            container.getSlot(packet.getDamage()).putStack(packet.getStack());
        }
    }

    /** Every slot of the open window, in order; the stacks of another window are left. */
    @Override
    public void visit(PacketEntityList packet) {
        PlayerEntity container = this.client.player.openContainer;
        if (packet.getType() == container.windowId) {
            for (int slot = 0; slot < packet.getEntries().length; ++slot) {
                container.getSlot(slot).putStack(packet.getEntries()[slot]);
            }
        }
    }

    /**
     * A window opens on the server: a container of its kind, title and number of slots, shown as the client player
     * shows one of that many slots, under the window number the server gave it. A window without slots of its own
     * (a block's screen, told apart only by its hidden kind name) stays shut.
     */
    @Override
    public void visit(SlotTag packet) {
        if (packet.hasLevel()) {
            this.client.player.openContainer(new AttributeMap(packet.getName(), packet.getPayload(), packet.getLevel()));
            this.client.player.openContainer.windowId = packet.getTypeId();
        }
    }

    /** The server closed the window: the screen goes and the player is back in its inventory; what the pointer held the server throws. */
    @Override
    public void visit(ByteValueNode packet) {
        this.client.player.heldStack = null;
        this.client.player.closeContainer();
        this.client.displayGuiScreen(null);
    }

    /** A click on a slot is the client's to send (the server's play handler takes it); none comes back. */
    @Override
    public void visit(SlotUpdatePacket packet) {
    }

    /** What a living entity holds in its hand or wears in an armour slot. */
    @Override
    public void visit(InventorySlot packet) {
        Entity entity = this.client.world.getEntity(packet.getSlotIndex());
        if (entity instanceof LivingEntity) {
            ((LivingEntity) entity).setEquipment(packet.getCount(), packet.getItem());
        }
    }

    /** The synced values of an entity that changed. */
    @Override
    public void visit(ItemStackListPacket packet) {
        Entity entity = this.client.world.getEntity(packet.getWindowId());
        if (entity != null && packet.getItemStacks() != null) {
            entity.getMetadata().applyEntries(packet.getItemStacks());
        }
    }

    /** The names or arguments a command line may go on with: no screen of the client asks for them or shows them. */
    @Override
    public void visit(StringArrayTag packet) {
    }

    /** A message on a plugin channel: the channels' names are hidden, so none can be told from another. */
    @Override
    public void visit(CustomPayload packet) {
    }

    /** A numbered array of bytes (a map's, by its number?): nothing sends one, and what the bytes hold cannot be told. */
    @Override
    public void visit(ByteArrayPacket packet) {
    }

    /** Not a packet (a cached profile): nothing comes here. */
    @Override
    public void visit(ProfileEntry packet) {
    }

    /** The values of the player's statistics; a screen waiting for them is told they have come. */
    @Override
    public void visit(CountMapPacket packet) {
        for (Object each : packet.getCounts().entrySet()) {
            java.util.Map.Entry entry = (java.util.Map.Entry) each;
            this.client.player.getStats().onStatChanged(this.client.player, (StatBase) entry.getKey(), ((Integer) entry.getValue()).intValue());
        }
        if (this.client.currentScreen instanceof StatsReceiver) {
            ((StatsReceiver) this.client.currentScreen).onStatsLoaded();
        }
    }

    /** An entity moves by the packet's steps (32nds of a block) and, where the packet turns it, to its angles (256ths of a turn). */
    @Override
    public void visit(StatPacket packet) {
        Entity entity = packet.resolve(this.client.world);
        if (entity != null) {
            entity.setPositionAndRotation2(entity.posX + packet.getLevel() / 32.0D, entity.posY + packet.getRank() / 32.0D, entity.posZ + packet.getKind() / 32.0D,
                    packet.isActive() ? packet.getTier() * 360 / 256.0F : entity.rotationYaw, packet.isActive() ? packet.getFlags() * 360 / 256.0F : entity.rotationPitch, 3);
        }
    }

    /** A scoreboard objective is added (mode 0), taken away (1) or shown anew (2): its title and how its scores show. */
    @Override
    public void visit(HandshakePacket packet) {
        ScoreAggregate scoreboard = this.client.world.getScoreboard();
        AltEntry objective = packet.getMode() == 0 ? scoreboard.addObjective(packet.getSessionToken(), SENT_SCORES) : scoreboard.getObjective(packet.getSessionToken());
        if (objective == null) {
            return;
        }
        if (packet.getMode() == 1) {
            scoreboard.removeObjective(objective);
        } else {
            objective.setUsername(packet.getDescription());
            objective.setStatus(packet.getSettings());
        }
    }

    /** A painting hangs on the block's side the packet names, showing the art of its title. */
    @Override
    public void visit(PlayerRecord packet) {
        ((ChunkWorld) this.client.world).addEntityWithId(packet.getEntryId(), new TypedEntity(this.client.world, packet.getPosition(), packet.getDirection(), packet.getName()));
    }

    /** A name's score under an objective is set (type 0), or all its scores are taken away (1: no objective comes then); a score under an objective the client does not know is left. */
    @Override
    public void visit(NameEntry packet) {
        ScoreAggregate scoreboard = this.client.world.getScoreboard();
        AltEntry objective = scoreboard.getObjective(packet.getTitle());
        if (packet.getType() == 1) {
            scoreboard.removeScores(packet.getName());
        } else if (objective != null) {
            scoreboard.getScore(packet.getName(), objective).setCount(packet.getVersion());
        }
    }

    /** Not a packet (a block): nothing comes here. */
    @Override
    public void visit(SlotHolder packet) {
    }

    // ---- end ----
}
