/*
 * Packet carrying one unsigned byte: readData stores a value from 0 to 255 read from the buffer,
 * writeData writes it back, and handle dispatches the packet through a visitor.
 */
package CysaRen;

public class ByteValueNode extends Packet {
    private int value;

    public ByteValueNode() {
    }

    public ByteValueNode(int byteValue) {
        this.value = byteValue;
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void readData(PacketBuffer buffer) {
        this.value = buffer.readUnsignedByte();
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        buffer.writeByte(this.value);
    }

    @Override
    public void handle(WorldEventListener handler) {
        // The handler must also be a PacketVisitor, or this cast throws ClassCastException.
        this.accept((PacketVisitor) handler);
    }
}
