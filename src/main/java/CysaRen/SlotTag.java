/*
 * Carries a type id, a name, a component payload, a level and an optional int as a packet body.
 * readData and writeData walk the fields in the same order, and the int is on the wire only when
 * the name equals nameKey, so both sides must apply that same test. nameKey is built once by the
 * static initializer; handle passes the packet on to its handler as a PacketVisitor.
 */
package CysaRen;

public class SlotTag extends Packet {
    private int typeId;
    private String name;
    private ComponentHolder payload;
    private int level;
    /**
     * Zero unless set by the five-argument constructor or read from a packet whose name matches
     * nameKey.
     */
    private int extra;

    public SlotTag() {
    }

    public SlotTag(int typeId, String name, ComponentHolder payload) {
        // Level defaults to 0, so hasLevel reports false for packets built this way.
        this(typeId, name, payload, 0);
    }

    public SlotTag(int typeId, String name, ComponentHolder payload, int level) {
        this.typeId = typeId;
        this.name = name;
        this.payload = payload;
        this.level = level;
    }

    public SlotTag(int typeId, String name, ComponentHolder payload, int level, int extra) {
        this(typeId, name, payload, level);
        this.extra = extra;
    }

    public void accept(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public void readData(PacketBuffer buffer) {
        try {
            this.typeId = buffer.readUnsignedByte();
            // The name must be read before the trailing int, because whether that int exists
            // depends on it.
            this.name = buffer.readString(32);
            this.payload = buffer.readComponent();
            this.level = buffer.readUnsignedByte();
            if(this.name.equals(nameKey)) {
                this.extra = buffer.readInt();
            }

        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        try {
            buffer.writeByte(this.typeId);
            buffer.writeString(this.name);
            buffer.writeComponent(this.payload);
            buffer.writeByte(this.level);
            // Must stay the same test as in readData, or the reader and writer disagree on where
            // the packet ends.
            if(this.name.equals(nameKey)) {
                buffer.writeInt(this.extra);
            }

        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    public int getTypeId() {
        return this.typeId;
    }

    public String getName() {
        return this.name;
    }

    public ComponentHolder getPayload() {
        return this.payload;
    }

    public int getLevel() {
        return this.level;
    }

    public int getExtra() {
        return this.extra;
    }

    /**
     * True only for a positive level; zero and negative levels give false.
     */
    public boolean hasLevel() {
        try {
            return this.level > 0;
        } catch (FormattedArgumentException e) {
            throw e;
        }
    }

    @Override
    public void handle(WorldEventListener handler) {
        // A handler that is not a PacketVisitor makes this cast throw ClassCastException.
        this.accept((PacketVisitor) handler);
    }

    private static final String nameKey;

    static {
        // Each character is XOR-ed with one of five key bytes chosen by its index modulo 5, and
        // the result is interned as nameKey.
        char[] chars = "".toCharArray();
        int index = 0;
        int limit = chars.length;
        boolean skipDecode;
        if(chars.length == 1) {
            skipDecode = false;
        } else {
            skipDecode = true;
        }

        while(true) {
            while(!skipDecode) {
                char[] buffer = chars;
                int position = index;

                while(true) {
                    char original = buffer[position];
                    byte key;
                    switch(index % 5) {
                        case 0:
                            key = 43;
                            break;
                        case 1:
                            key = 33;
                            break;
                        case 2:
                            key = 87;
                            break;
                        case 3:
                            key = 84;
                            break;
                        default:
                            key = 122;
                    }

                    buffer[position] = (char)(original ^ key);
                    ++index;
                    if(limit != 0) {
                        break;
                    }

                    buffer = chars;
                    position = limit;
                }

                skipDecode = true;
            }

            if(limit <= index) {
                String value = (new String(chars)).intern();
                int remaining = limit;
                nameKey = value;
                break;
            }

            skipDecode = false;
        }
    }
}
