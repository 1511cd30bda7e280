package CysaRen;

public class ByteValueTag extends StatPacket {

    private static final String formatPattern;
    public ByteValueTag() {
        super();
        this.active = true;
    }

    @Override
    public void writeTo(PacketBuffer buffer) {
        super.writeTo(buffer);
        this.firstByte = buffer.readByte();
        this.secondByte = buffer.readByte();
    }

    @Override
    public void readFrom(PacketBuffer buffer) {
        super.readFrom(buffer);
        buffer.writeByte(this.firstByte);
        buffer.writeByte(this.secondByte);
    }

    @Override
    public String getDebugName() {
        return super.getDebugName() + String.format(formatPattern, new Object[]{Byte.valueOf(this.firstByte), Byte.valueOf(this.secondByte)});
    }

    static {
        char[] chars = "".toCharArray();
        int i = 0;
        // XOR-decode the string constant with a repeating five-value key
        do {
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
        } while (i < chars.length);
        formatPattern = new String(chars).intern();
    }

    public ByteValueTag(int id, byte first, byte second) {
        super(id);
        this.firstByte = first;
        this.secondByte = second;
        this.active = true;
    }

    @Override
    public void handle(WorldEventListener listener) {
        super.handle((ComponentVisitor)listener);
    }
}
