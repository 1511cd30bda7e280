/*
 * A packet that carries a batch of block changes inside one chunk. The filling constructor packs
 * each change into four bytes, and the reading path restores them as raw bytes without unpacking
 * them. writeData and readData use the same field order: cell x, cell z, change count, byte
 * length, then the bytes. handle sends the packet to the listener as a visitor.
 */
package CysaRen;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ChunkData extends Packet {
    private static final Logger logger;
    private static final String[] messages;

    private GridCell position;
    private byte[] data;
    private int level;

    public ChunkData(){
    }

    /**
     * count must not be larger than changes.length, or the loop indexes past the array.
     */
    public ChunkData(int count, short[] changes, Chunk chunk) {
        this.position = new GridCell(chunk.xPosition, chunk.zPosition);
        this.level = count;
        int expectedLength = count * 4;

        try {
            ByteArrayOutputStream byteOutput = new ByteArrayOutputStream(expectedLength);
            DataOutputStream dataOutput = new DataOutputStream(byteOutput);

            for (int i = 0; i < count; ++i) {
                // Each change short packs x in bits 12 to 15, z in bits 8 to 11 and y in bits 0 to
                // 7. For example, 0x3A41 gives x=3, z=10 and y=65.
                int x = changes[i] >> 12 & 15;
                int z = changes[i] >> 8 & 15;
                int y = changes[i] & 255;
                dataOutput.writeShort(changes[i]);
                // The second short holds the low 12 bits of the block id shifted left by 4, ORed
                // with the low 4 bits of the metadata. For example, id 5 with metadata 2 gives
                // 0x52.
                dataOutput.writeShort((BlockState.getId(chunk.getBlock(x, y, z)) & 4095) << 4 | chunk.getBlockMetadata(x, y, z) & 15);
            }
            this.data = byteOutput.toByteArray();

            // Each change writes exactly two shorts, so any other length breaks the count*4 size
            // rule that readData depends on.
            if (this.data.length != expectedLength) {
                throw new RuntimeException(messages[1] + expectedLength + messages[2] + this.data.length);
            }
        } catch (IOException e) {
            logger.error(messages[0], e);
            // With null data, writeData sends a length of 0, so the receiver gets the count but no
            // bytes.
            this.data = null;
        }
    }

    @Override
    public void readData(PacketBuffer stream) {
        this.position = new GridCell(stream.readInt(), stream.readInt());
        // The mask reads the count as unsigned, so a written short of -1 comes back as 65535.
        this.level = stream.readShort() & '\uffff';
        int length = stream.readInt();
        int expectedLength = this.level * 4;
        // A length above count*4 is rejected before any array is allocated. A length of zero or
        // below leaves data unchanged, which is null on a fresh instance.
        if (length > expectedLength) {
            throw new RuntimeException(messages[1] + expectedLength + messages[2] + length);
        }
        if (length > 0) {
            this.data = new byte[length];
            stream.readBytes(this.data);
        }
    }

    @Override
    public void writeData(PacketBuffer stream) {
        stream.writeInt(this.position.cellX);
        stream.writeInt(this.position.cellZ);
        // Counts above 32767 go out as negative shorts, and the mask in readData restores them.
        stream.writeShort((short) this.level);
        if (this.data != null) {
            stream.writeInt(this.data.length);
            stream.writeBytes(this.data);
        } else {
            stream.writeInt(0);
        }
    }

    public void acceptVisitor(PacketVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    public String getDebugName() {
        return String.format(messages[3], this.position.cellX, this.position.cellZ, this.level);
    }

    public GridCell getPosition() {
        return this.position;
    }

    public byte[] getData() {
        return this.data;
    }

    public int getLevel() {
        return this.level;
    }

    static {
        // Strings are kept XOR-encoded in the class file and decoded once on load
        String[] decoded = new String[4];
        decoded[0] = decode("");
        decoded[1] = decode("");
        decoded[2] = decode("");
        decoded[3] = decode("");
        messages = decoded;
        logger = LogManager.getLogger();
    }

    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int cur = 0; cur < chars.length; ++cur) {
            chars[cur] = (char)((int)(chars[cur]) ^
            (cur%5 == 0 ? 1 :
            cur%5 == 1 ? 33 :
            cur%5 == 2 ? 6 :
            cur%5 == 3 ? 14 :
            82));
        }
        return new String(chars).intern();
    }

    @Override
    public void handle(WorldEventListener listener) {
        this.acceptVisitor((PacketVisitor) listener);
    }
}
