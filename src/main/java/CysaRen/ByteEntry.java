/*
 * A network packet that carries one entity id and one flag byte. It is built either from an entity
 * or by readData from a buffer, and writeData puts the same two fields back in the same order.
 * handle passes the packet to the listener as a visitor, and resolve turns the stored id back into
 * an entity of a given world.
 */
package CysaRen;

public class ByteEntry extends Packet {
    private static final String formatString;

    private int value;
    private byte flag;

    public ByteEntry(){
    }

    public ByteEntry(Entity entity, byte flag) {
        this.value = entity.getEntityId();
        this.flag = flag;
    }

    @Override
    public void readData(PacketBuffer in) {
        // The id is read as a variable-length int before the flag byte; this order must match
        // writeData.
        this.value = in.readVarInt();
        this.flag = in.readByte();
    }

    @Override
    public void writeData(PacketBuffer in) {
        in.writeVarInt(this.value);
        in.writeByte(this.flag);
    }

    public void acceptVisitor(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String getDebugName() {
        return String.format(formatString, this.value, this.flag);
    }

    /**
     * The stored id is looked up again in the given world each time this is called.
     */
    public Entity resolve(World world) {
        return world.getEntityById(this.value);
    }

    public byte getFlag() {
        return this.flag;
    }

    static {
        // The format string is kept XOR-encoded in the class file and decoded once on load
        char[] chars = "".toCharArray();
        for (int cur = 0; cur < chars.length; ++cur) {
            chars[cur] = (char)((int)(chars[cur]) ^
            (cur%5 == 0 ? 51 :
            cur%5 == 1 ? 13 :
            cur%5 == 2 ? 36 :
            cur%5 == 3 ? 103 :
            102));
        }
        formatString = new String(chars).intern();
    }

    @Override
    public void handle(WorldEventListener listener) {
        // The listener must also implement PacketVisitor; otherwise the cast throws
        // ClassCastException.
        this.acceptVisitor((PacketVisitor) listener);
    }
}
