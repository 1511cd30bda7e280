package CysaRen;

public class DataPacket extends Packet {

    private BlockPos data;
    private Facing mode;
    private SlotType type;

    public DataPacket() {
        // Network deserialization
    }

    public DataPacket(SlotType type, BlockPos data, Facing mode) {
        this.type = type;
        this.data = data;
        this.mode = mode;
    }

    @Override
    public void readData(PacketBuffer input) {
        type = SlotType.fromId(input.readUnsignedByte());
        data = input.readBlockPos();
        mode = Facing.fromId(input.readUnsignedByte());
    }

    @Override
    public void writeData(PacketBuffer output) {
        output.writeByte(type.id);
        output.writeBlockPos(data);
        output.writeByte(mode.getId());
    }

    public void accept(PacketVisitor listener) {
        listener.visit(this);
    }

    public BlockPos getData() {
        return data;
    }

    public Facing getMode() {
        return mode;
    }

    public SlotType getType() {
        return type;
    }

	@Override
	public void handle(WorldEventListener visitor) {
		accept((PacketVisitor) visitor);
	}

}
