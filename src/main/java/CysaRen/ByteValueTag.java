/*
 * Carries two byte values on top of the data StatPacket handles, serialising them after the
 * superclass fields and adding them to the debug name. Both constructors set active to true, and
 * the id constructor also sets the two bytes directly.
 */
package CysaRen;

public class ByteValueTag extends StatPacket {

    private static final String formatPattern;
    public ByteValueTag() {
        super();
        this.active = true;
    }

    @Override
    public void readData(PacketBuffer buffer) {
        // Superclass data is read first, then tier, then flags; writeData writes in the same
        // order, so reordering either method breaks the round trip.
        super.readData(buffer);
        this.tier = buffer.readByte();
        this.flags = buffer.readByte();
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        super.writeData(buffer);
        buffer.writeByte(this.tier);
        buffer.writeByte(this.flags);
    }

    @Override
    public String getDebugName() {
        // The pattern receives tier first and flags second, each boxed as a Byte.
        return super.getDebugName() + String.format(formatPattern, new Object[]{Byte.valueOf(this.tier), Byte.valueOf(this.flags)});
    }

    static {
        char[] chars = "".toCharArray();
        int i = 0;
        // XOR-decode the string constant with a repeating five-value key
        while (i < chars.length) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 85;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 82;
                    break;
                default:
                    key = 123;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        formatPattern = new String(chars).intern();
    }

    public ByteValueTag(int id, byte first, byte second) {
        super(id);
        this.tier = first;
        this.flags = second;
        this.active = true;
    }

    @Override
    public void handle(WorldEventListener listener) {
        // The listener is cast to PacketVisitor before delegating, so a listener that does not
        // implement PacketVisitor raises ClassCastException here.
        super.handle((PacketVisitor)listener);
    }
}
