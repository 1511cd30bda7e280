/*
 * Declares one visit overload for each packet or data record type, so a handler class receives
 * each kind through its own method. Because it extends WorldEventListener, any implementation must
 * also provide that interface's methods, and since no overload here has a default body, an
 * implementer must define every one of them.
 */
package CysaRen;

public interface PacketVisitor extends WorldEventListener {

    /**
     * The overload is chosen at compile time from the argument's declared type, so the caller must
     * hold the concrete type; a variable typed as a common supertype would not select these
     * methods.
     */
    public abstract void visit(EntityPositionPacket entitypositionpacket);

    public abstract void visit(SpawnObjectPacket spawnobjectpacket);

    public abstract void visit(HandshakePacket handshakepacket);

    public abstract void visit(PlayerRecord playerrecord);

    public abstract void visit(EntityStatusPacket entitystatuspacket);

    public abstract void visit(ComponentRefTag componentreftag);

    public abstract void visit(BlockItemPacket blockitempacket);

    public abstract void visit(BlockChangePacket blockchangepacket);

    public abstract void visit(SavedPosition savedposition);

    public abstract void visit(PositionPacket positionpacket);

    public abstract void visit(StringArrayTag stringarraytag);

    public abstract void visit(ChunkData chunkdata);

    public abstract void visit(ByteArrayPacket bytearraypacket);

    public abstract void visit(StatePacket statepacket);

    public abstract void visit(ByteValueNode bytevaluenode);

    public abstract void visit(PacketEntityList packetentitylist);

    public abstract void visit(SlotTag slottag);

    public abstract void visit(SlotHolder slotholder);

    public abstract void visit(CustomPayload custompayload);

    public abstract void visit(SavedBlockRef savedblockref);

    public abstract void visit(MeshData meshdata);

    public abstract void visit(ValueUpdatePacket valueupdatepacket);

    public abstract void visit(CompressedChunkPacket compressedchunkpacket);

    public abstract void visit(DeflatedChunkStore deflatedchunkstore);

    public abstract void visit(PlayerDataPacket playerdatapacket);

    /**
     * The parameter is named itempickuppacket while its type is CollectItemPacket; only the type
     * affects which overload is chosen.
     */
    public abstract void visit(CollectItemPacket itempickuppacket);

    public abstract void visit(StatPacket statpacket);

    public abstract void visit(AreaPacket areapacket);

    public abstract void visit(IntArrayTag intarraytag);

    public abstract void visit(SlotUpdatePacket slotupdatepacket);

    public abstract void visit(ByteEntry byteentry);

    public abstract void visit(ItemStackListPacket itemstacklistpacket);

    public abstract void visit(VelocityPacket velocitypacket);

    public abstract void visit(InventorySlot inventoryslot);

    public abstract void visit(DataPacket datapacket);

    public abstract void visit(StrengthPacket strengthpacket);

    public abstract void visit(TimeUpdatePacket timeupdatepacket);

    public abstract void visit(SetSlotPacket setslotpacket);

    public abstract void visit(RespawnPacket respawnpacket);

    public abstract void visit(NameEntry nameentry);

    public abstract void visit(ProfileEntry profileentry);

    public abstract void visit(SignBlockEntity signblockentity);

    public abstract void visit(TileSnapshot tilesnapshot);

    public abstract void visit(ChunkCoordPacket chunkcoordpacket);

    public abstract void visit(SpawnEntityPacket spawnentitypacket);

    public abstract void visit(EntryListPacket entrylistpacket);

    public abstract void visit(EntityRotationPacket entityrotationpacket);

    public abstract void visit(StatusRecord statusrecord);

    public abstract void visit(CountComponent countcomponent);

    /**
     * Any overload added to this interface must be implemented by every implementing class before
     * that class compiles again.
     */
    public abstract void visit(CountMapPacket countmappacket);
}
