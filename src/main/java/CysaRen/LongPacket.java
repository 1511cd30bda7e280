package CysaRen;

public class LongPacket
extends Packet {
    private long value;

    public LongPacket() {
    }

    public LongPacket(long value) {
        this.value = value;
    }

    @Override
    public void readData(PacketBuffer buffer) {
        this.value = buffer.readLong();
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        buffer.writeLong(this.value);
    }

    public void acceptVisitor(StateVisitor visitor) {
        visitor.visitClientPayload(this);
    }

    @Override
    public boolean onTick() {
        return true;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public void handle(WorldEventListener listener) {
        this.acceptVisitor((StateVisitor) listener);
    }
}
