/*
 * Carries an integer type and a raw byte payload over a PacketBuffer. readData and writeData use
 * the same order: the type as a varint, the payload length as an unsigned short, then the bytes.
 * handle passes the packet to the listener's visit method through accept.
 */
package CysaRen;

public class ByteArrayPacket extends Packet {
    private static final String FORMAT = ("").intern();
    private int type;
    private byte[] contents;

    public ByteArrayPacket() {
    }

    public ByteArrayPacket(int type, byte[] src) {
        this.type = type;
        this.contents = src;
    }

    @Override
    public void readData(PacketBuffer dst) {
        this.type = dst.readVarInt();
        // The length is read as an unsigned short, so a payload read here holds 0 to 65535 bytes,
        // and both fields are replaced.
        this.contents = new byte[dst.readUnsignedShort()];
        dst.readBytes(this.contents);
    }

    @Override
    public void writeData(PacketBuffer src) {
        src.writeVarInt(this.type);
        src.writeShort(this.contents.length);
        src.writeBytes(this.contents);
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String getDebugName() {
        return String.format(FORMAT, new Object[]{Integer.valueOf(this.type), Integer.valueOf(this.contents.length)});
    }

    public int getType() {
        return this.type;
    }

    public byte[] getPayload() {
        return this.contents;
    }

    @Override
    public void handle(WorldEventListener listener) {
        // The listener must also be a PacketVisitor, or this cast throws ClassCastException.
        accept((PacketVisitor) listener);
    }
}
