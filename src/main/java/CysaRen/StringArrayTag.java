/*
 * Packet carrying a string array. readData reads a VarInt count and then that many strings, each
 * read with a 32767 limit. writeData writes the same layout back. handle casts the listener to
 * PacketVisitor and passes the packet to it, so a listener that does not implement that interface
 * causes a ClassCastException.
 */
package CysaRen;

import org.apache.commons.lang3.ArrayUtils;

import java.util.ArrayList;
import java.util.List;

public class StringArrayTag extends Packet {

    private String[] values;
    private final static String toStringFormat;

    // decodes the obfuscated format literal
    static {
        char[] ca = "".toCharArray();
        for (int i = 0; i < ca.length; i++) {
            int xor;
            switch (i % 5) {
                case 0:
                    xor = 125;
                    break;
                case 1:
                    xor = 87;
                    break;
                case 2:
                    xor = 29;
                    break;
                case 3:
                    xor = 83;
                    break;
                default:
                    xor = 92;
                    break;
            }
            ca[i] = (char) (ca[i] ^ xor);
        }
        toStringFormat = new String(ca).intern();
    }

    public StringArrayTag() {
    }

    public StringArrayTag(String[] values) {
        this.values = values;
    }

    @Override
    public void readData(PacketBuffer buffer) {
        int count = buffer.readVarInt();
        // A negative count is rejected before any string is read; a count of zero gives an empty
        // array.
        if (count < 0) {
            throw new IllegalArgumentException("Invalid array length: " + count);
        }
        List<String> read = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            read.add(buffer.readString(32767));
        }
        this.values = read.toArray(new String[read.size()]);
    }

    @Override
    public void writeData(PacketBuffer buffer) {
        // values must be set before writing. The no-argument constructor leaves it null, and
        // reading length on null throws a NullPointerException.
        buffer.writeVarInt(this.values.length);
        for (String s : this.values) {
            buffer.writeString(s);
        }
    }

    public void acceptVisitor(PacketVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * Returns the stored array itself, so changes made by the caller show up in this packet.
     */
    public String[] getValues() {
        return this.values;
    }

    @Override
    public String getDebugName() {
        // Fills the static format string with the array as rendered by ArrayUtils.toString.
        return String.format(toStringFormat,
                ArrayUtils.toString(this.values));
    }

    @Override
    public void handle(WorldEventListener handler) {
        this.acceptVisitor((PacketVisitor) handler);
    }

}
