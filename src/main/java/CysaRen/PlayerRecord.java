/*
 * Packs one entity's id, name, block position and facing into a network packet, filled either from
 * a TypedEntity or from a PacketBuffer. readData and writeData must keep the same wire order:
 * var-int id, string name, block position, then facing as one byte. Handling passes the packet to
 * a PacketVisitor.
 */
package CysaRen;

public class PlayerRecord extends Packet {
    private int entryId;
    private BlockPos position;
    private Facing direction;
    private String name;

    public PlayerRecord() {
        super();
    }

    public PlayerRecord(TypedEntity arg) {
        super();
        entryId = (arg.getId());
        position = arg.getPosition();
        direction = arg.facing;
        name = arg.variant.title;
    }

    @Override
    public void readData(PacketBuffer buffer) {
        entryId = (buffer.readVarInt());
        name = buffer.readString(NameLimits.MAX_NAME_LENGTH);
        position = buffer.readBlockPos();
        // Facing is sent as one byte and read back unsigned, so facing ids must fit in 0 to 255.
        direction = Facing.fromId(buffer.readUnsignedByte());
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        buffer.writeVarInt(entryId);
        buffer.writeString(name);
        buffer.writeBlockPos(position);
        buffer.writeByte(direction.getId());
    }

    @Override
    public void handle(WorldEventListener listener) {
        // The listener must also be a PacketVisitor, or this cast throws ClassCastException.
        handle(((PacketVisitor)(listener)));
    }

    public void handle(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String getDebugName() {
        // The format string must take six arguments in this order: id, name, x, y, z, facing.
        return String.format(TO_STRING_FORMAT, (Integer.valueOf(entryId)), name, (Integer.valueOf(position.getX())), (Integer.valueOf(position.getY())), (Integer.valueOf(position.getZ())), direction);
    }

    public int getEntryId() {
        return (entryId);
    }

    public BlockPos getPosition() {
        return (position);
    }

    public Facing getDirection() {
        return (direction);
    }

    public String getName() {
        return (name);
    }

    private static final String TO_STRING_FORMAT;

    // XOR-decodes the obfuscated constant with a five-value rotating key
    static {
        char[] key = "".toCharArray();
        int len = key.length;
        int i = 0;
        while ((i < len) ? true : false) {
            // Each character is XORed with a value chosen by its index modulo 5, so the key
            // pattern repeats every five characters.
            key[i] = (char) (key[i] ^ switch (i % 5) {
                case 0 -> 54;
                case 1 -> 7;
                case 2 -> 39;
                case 3 -> 114;
                default -> 18;
            });
            i++;
        }
        TO_STRING_FORMAT = new String(key).intern();
    }
}
