package CysaRen;

public class SlotPacket extends Packet {

    private int slot;
    private ActionType slotType;
    private int count;

    public SlotPacket() {
    }

    public SlotPacket(Entity player, ActionType item) {
        this(player, item, 0);
    }

    public SlotPacket(Entity player, ActionType item, int count) {
        this.slot = player.getId();
        this.slotType = item;
        this.count = count;
    }

    @Override
    public void writeTo(PacketBuffer buf) {
        this.slot = buf.readVarInt();
        this.slotType = ActionType.byId(buf.readUnsignedByte());
        this.count = buf.readVarInt();
    }

    @Override
    public void readFrom(PacketBuffer buf) {
        buf.writeVarInt(this.slot);
        buf.writeByte(this.slotType.id);
        buf.writeVarInt(this.count);
    }

    public void handle(PacketHandler handler) {
        handler.visit(this);
    }

    public ActionType getSlotType() {
        return this.slotType;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public void handle(PacketVisitor visitor) {
        this.handle((PacketHandler) visitor);
    }

}
