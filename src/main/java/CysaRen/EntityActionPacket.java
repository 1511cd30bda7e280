package CysaRen;

public class EntityActionPacket extends Packet {

    private int slot;
    private ActionType slotType;
    private int count;

    public EntityActionPacket() {
    }

    public EntityActionPacket(Entity player, ActionType item) {
        this(player, item, 0);
    }

    public EntityActionPacket(Entity player, ActionType item, int count) {
        this.slot = player.getId();
        this.slotType = item;
        this.count = count;
    }

    @Override
    public void readData(PacketBuffer buf) {
        this.slot = buf.readVarInt();
        this.slotType = ActionType.byId(buf.readUnsignedByte());
        this.count = buf.readVarInt();
    }

    @Override
    public void writeData(PacketBuffer buf) {
        buf.writeVarInt(this.slot);
        buf.writeByte(this.slotType.id);
        buf.writeVarInt(this.count);
    }

    public void handle(Visitor handler) {
        handler.visit(this);
    }

    public ActionType getSlotType() {
        return this.slotType;
    }

    public int getCount() {
        return this.count;
    }

    @Override
    public void handle(WorldEventListener visitor) {
        this.handle((Visitor) visitor);
    }

}
