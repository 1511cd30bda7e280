/*
 * Packet that carries a single int value, read from and written to the stream as one byte.
 * Handling hands the packet to the listener's visit method.
 */
package CysaRen;

public class ByteDataPacket extends Packet {

    private int value;

    public ByteDataPacket() {
    }

    public ByteDataPacket(int value) {
        this.value = value;
    }

    public void accept(Visitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void readData(PacketBuffer stream) {
        value = stream.readByte();
    }

    @Override
    public void writeData(PacketBuffer stream) {
        stream.writeByte(value);
    }

    @Override
    public void handle(WorldEventListener visitor) {
        // The listener passed in must also be a Visitor, or this cast throws ClassCastException.
        accept((Visitor) visitor);
    }
}
