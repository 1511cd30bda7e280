package CysaRen;

import com.google.common.collect.HashBiMap;
import com.google.common.collect.BiMap;
import com.google.common.collect.Iterators;
import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

/**
 * The states of a connection. Each state numbers its packets per direction: the packets the server sends
 * (read by the client) and the packets the client sends (read by the server), in the order registered.
 */
public enum ConnectionInfo {
    HANDSHAKE(0) {
        {
            this.registerFromClient(HandshakeRequestPacket.class);
        }
    },
    PLAY(1) {
        {
            this.registerFromServer(EntityPositionPacket.class);
            this.registerFromServer(SpawnObjectPacket.class);
            this.registerFromServer(HandshakePacket.class);
            this.registerFromServer(PlayerRecord.class);
            this.registerFromServer(EntityStatusPacket.class);
            this.registerFromServer(ComponentRefTag.class);
            this.registerFromServer(BlockItemPacket.class);
            this.registerFromServer(BlockChangePacket.class);
            this.registerFromServer(SavedPosition.class);
            this.registerFromServer(PositionPacket.class);
            this.registerFromServer(StringArrayTag.class);
            this.registerFromServer(ChunkData.class);
            this.registerFromServer(ByteArrayPacket.class);
            this.registerFromServer(StatePacket.class);
            this.registerFromServer(ByteValueNode.class);
            this.registerFromServer(PacketEntityList.class);
            this.registerFromServer(SlotTag.class);
            this.registerFromServer(CustomPayload.class);
            this.registerFromServer(SavedBlockRef.class);
            this.registerFromServer(MeshData.class);
            this.registerFromServer(ValueUpdatePacket.class);
            this.registerFromServer(CompressedChunkPacket.class);
            this.registerFromServer(DeflatedChunkStore.class);
            this.registerFromServer(PlayerDataPacket.class);
            this.registerFromServer(CollectItemPacket.class);
            this.registerFromServer(StatPacket.class);
            this.registerFromServer(FiveBytePacket.class);
            this.registerFromServer(TripleByteEntry.class);
            this.registerFromServer(ByteValueTag.class);
            this.registerFromServer(AreaPacket.class);
            this.registerFromServer(IntArrayTag.class);
            this.registerFromServer(SlotUpdatePacket.class);
            this.registerFromServer(ByteEntry.class);
            this.registerFromServer(ItemStackListPacket.class);
            this.registerFromServer(VelocityPacket.class);
            this.registerFromServer(InventorySlot.class);
            this.registerFromServer(NameEntry.class);
            this.registerFromServer(SignBlockEntity.class);
            this.registerFromServer(TileSnapshot.class);
            this.registerFromServer(ChunkCoordPacket.class);
            this.registerFromServer(SpawnEntityPacket.class);
            this.registerFromServer(EntryListPacket.class);
            this.registerFromServer(EntityRotationPacket.class);
            this.registerFromServer(StatusRecord.class);
            this.registerFromServer(CountComponent.class);
            this.registerFromServer(TimeUpdatePacket.class);
            this.registerFromServer(DataPacket.class);
            this.registerFromServer(StrengthPacket.class);
            this.registerFromServer(SetSlotPacket.class);
            this.registerFromServer(RespawnPacket.class);
            this.registerFromServer(CountMapPacket.class);
            this.registerFromClient(VisitorAdapter.class);
            this.registerFromClient(LimitedText.class);
            this.registerFromClient(StringPacket.class);
            this.registerFromClient(BlockTypePacket.class);
            this.registerFromClient(PackedItemEntry.class);
            this.registerFromClient(StatusPacket.class);
            this.registerFromClient(TilePosition.class);
            this.registerFromClient(ByteDataPacket.class);
            this.registerFromClient(CustomPayloadPacket.class);
            this.registerFromClient(TypedDataEntry.class);
            this.registerFromClient(IntTag.class);
            this.registerFromClient(PersistentState.class);
            this.registerFromClient(Vec3Data.class);
            this.registerFromClient(SpatialEntityState.class);
            this.registerFromClient(SlotPacket.class);
            this.registerFromClient(FloatFlagTag.class);
            this.registerFromClient(BlockPlacement.class);
            this.registerFromClient(SignUpdatePacket.class);
            this.registerFromClient(EntityActionPacket.class);
        }
    },
    STATUS(2) {
        {
            this.registerFromClient(StatusRequestPacket.class);
            this.registerFromServer(JsonStateTag.class);
            this.registerFromClient(LongDataPacket.class);
            this.registerFromServer(LongPacket.class);
        }
    },
    LOGIN(3) {
        {
            this.registerFromServer(HolderSlot.class);
            this.registerFromServer(EncryptionRequest.class);
            this.registerFromServer(LoginRequestPacket.class);
            this.registerFromClient(GameProfilePacket.class);
            this.registerFromClient(EncryptionResponsePacket.class);
        }
    };

    private static final Map BY_ID = Maps.newHashMap();
    private static final Map BY_PACKET = Maps.newHashMap();
    private final int id;
    private final BiMap fromClient = HashBiMap.create();
    private final BiMap fromServer = HashBiMap.create();

    ConnectionInfo(int id) {
        this.id = id;
    }

    protected ConnectionInfo registerFromClient(Class type) {
        return this.register(this.fromClient, type);
    }

    protected ConnectionInfo registerFromServer(Class type) {
        return this.register(this.fromServer, type);
    }

    private ConnectionInfo register(BiMap packets, Class type) {
        if (packets.containsValue(type)) {
            throw new IllegalArgumentException(type + " already has the id " + packets.inverse().get(type) + " on this side");
        }
        packets.put(Integer.valueOf(packets.size()), type);
        return this;
    }

    /** The ids of the packets this side reads. */
    public BiMap inboundCodec(boolean clientSide) {
        return clientSide ? this.fromServer : this.fromClient;
    }

    /** The ids of the packets this side sends. */
    public BiMap outboundCodec(boolean clientSide) {
        return clientSide ? this.fromClient : this.fromServer;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name();
    }

    public static ConnectionInfo byId(int id) {
        return (ConnectionInfo)BY_ID.get(Integer.valueOf(id));
    }

    public static ConnectionInfo forPacket(Packet packet) {
        return (ConnectionInfo)BY_PACKET.get(packet.getClass());
    }

    static {
        ConnectionInfo[] states = values();
        for (int index = 0; index < states.length; ++index) {
            ConnectionInfo state = states[index];
            BY_ID.put(Integer.valueOf(state.getId()), state);
            Iterator packets = Iterators.concat(state.fromClient.values().iterator(), state.fromServer.values().iterator());
            while (packets.hasNext()) {
                Class type = (Class)packets.next();
                if (BY_PACKET.containsKey(type) && BY_PACKET.get(type) != state) {
                    throw new Error(type + " belongs to the state " + BY_PACKET.get(type) + " and cannot also belong to " + state);
                }
                BY_PACKET.put(type, state);
            }
        }
    }
}
