package CysaRen;

/**
 * Tells the clients the position the server marked (the world's spawn point).
 */
public class PositionPacket extends Packet {
    private BlockPos position;

    public PositionPacket() {
    }

    public PositionPacket(BlockPos position) {
        this.position = position;
    }

    @Override
    public void readData(PacketBuffer buffer) {
        this.position = buffer.readBlockPos();
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        buffer.writeBlockPos(this.position);
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    public BlockPos getPosition() {
        return this.position;
    }

    @Override
    public void handle(WorldEventListener listener) {
        this.accept((PacketVisitor)listener);
    }
}
