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

    /** The client world the server's packets fill; made by the login's RespawnPacket. */
    ChunkWorld world;

    /** A combat event; nothing sends it and the client shows nothing of it (the death screen opens on the player's health). */
    @Override
    public void visit(StatusRecord packet) {
    }

    /** The world named by the login (dimension, difficulty, world type, game mode) is made, with the client player in it. */
    @Override
    public void visit(RespawnPacket packet) {
        this.world = new ChunkWorld(this, new ComponentParams(0L, packet.getOrientation(), false, false, packet.getItemType()), packet.getSlotIndex(), packet.getFacing(), this.client.profiler);
        this.client.loadWorld(this.world);
        this.client.player = new FlyingEntity(this.world, this.client.getSession().getProfile(), this);
        this.client.player.setGameMode(packet.getOrientation());
        this.world.spawnEntity(this.client.player);
    }

    /** The world's spawn point. */
    @Override
    public void visit(PositionPacket packet) {
        this.world.setSpawnPoint(packet.getPosition());
    }

    /** Blocks changed in one chunk: per block its place in the chunk (x << 12 | z << 8 | y) and its id << 4 | metadata. */
    @Override
    public void visit(ChunkData packet) {
        java.nio.ByteBuffer changes = java.nio.ByteBuffer.wrap(packet.getData());
        for (int i = 0; i < packet.getLevel(); ++i) {
            int at = changes.getShort();
            int block = changes.getShort();
            this.world.setBlockState(new BlockPos(packet.getPosition().cellX * 16 + (at >> 12 & 15), at & 255, packet.getPosition().cellZ * 16 + (at >> 8 & 15)), BlockState.getById(block >> 4 & 4095), block & 15);
        }
    }

    /** One block changed, with its metadata. */
    @Override
    public void visit(SavedPosition packet) {
        this.world.setBlockState(packet.getPosition(), packet.getBlockType(), packet.getMeta());
    }

    /** A block event (World.addBlockEvent's block, id and data), handled when the world next ticks. */
    @Override
    public void visit(BlockChangePacket packet) {
        this.world.addBlockEvent(packet.getPosition(), packet.getBlockState(), packet.getLightLevel(), packet.getSkyLight());
    }

    /** A chunk's sections; a whole chunk is made anew (with no sections it is dropped), else its sections are replaced. */
    @Override
    public void visit(CompressedChunkPacket packet) {
        if (packet.hasSkyLight()) {
            this.world.loadChunk(packet.getChunkX(), packet.getChunkZ(), packet.getSectionMask() != 0);
        }
        if (packet.getSectionMask() != 0) {
            this.fillChunk(packet.getChunkX(), packet.getChunkZ(), packet.getInflatedData(), packet.getSectionMask(), packet.getAddMask(), packet.hasSkyLight());
        }
    }

    /** Whole chunks, each made anew. */
    @Override
    public void visit(DeflatedChunkStore packet) {
        for (int i = 0; i < packet.getSectionCount(); ++i) {
            this.world.loadChunk(packet.getOriginX(i), packet.getOriginZ(i), true);
            this.fillChunk(packet.getOriginX(i), packet.getOriginZ(i), packet.getSectionBlocks(i), packet.getBlockMask()[i], packet.getSkyMask()[i], true);
        }
    }

    /** Two chunk coordinates; nothing sends it and nothing in it tells what is to be done with that chunk. */
    @Override
    public void visit(ChunkCoordPacket packet) {
    }

    /** The world's total time and its time of day (negative while the day does not go on). */
    @Override
    public void visit(TimeUpdatePacket packet) {
        this.world.setTotalTime(packet.getPackedX());
        this.world.setDayTime(packet.getPackedY());
    }

    /**
     * Fills the sections of the mask of the chunk from the bytes as CompressedChunkPacket.packSections lays them out:
     * the ids of each, then the metadata, the block light, the sky light (where the world has a sky), the high ids
     * of the add mask's sections, and the biomes of a whole chunk.
     */
    private void fillChunk(int chunkX, int chunkZ, byte[] data, int mask, int addMask, boolean whole) {
        Chunk chunk = this.world.getChunk(chunkX, chunkZ);
        ChunkSection[] sections = chunk.getSections();
        boolean sky = !this.world.dimension.hasNoSky();
        int offset = 0;
        for (int part = 0; part < 5; ++part) {
            for (int i = 0; i < 16; ++i) {
                if ((mask & 1 << i) == 0 || part == 3 && !sky || part == 4 && (addMask & 1 << i) == 0) {
                    continue;
                }
                if (part == 0) {
                    sections[i] = new ChunkSection(i << 4, sky);
                }
                byte[] to = part == 0 ? sections[i].getBlockIds() : part == 1 ? sections[i].getMetadataStorage().getData() : part == 2 ? sections[i].getBlockLightStorage().getData()
                        : part == 3 ? sections[i].getSkyLightStorage().getData() : sections[i].createBlockIdsHigh().getData();
                System.arraycopy(data, offset, to, 0, to.length);
                offset += to.length;
            }
        }
        if (whole) {
            System.arraycopy(data, offset, chunk.getBiomeArray(), 0, 256);
        }
        for (int i = 0; i < 16; ++i) {
            if ((mask & 1 << i) != 0) {
                sections[i].recalcBlockCounts();
            }
        }
        chunk.generateHeightmap();
        this.world.markRangeDirty(chunkX * 16, 0, chunkZ * 16, chunkX * 16 + 15, 256, chunkZ * 16 + 15);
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
