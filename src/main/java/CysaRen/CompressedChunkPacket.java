/*
 * Serializes one chunk's section data in deflate-compressed form. The building constructor packs
 * the chosen sections with packSections, keeps the included-section and high-id masks, and
 * compresses the bytes. writeData sends the header fields and compressed bytes in the same order
 * readData reads them back, and readData inflates into a new array that getInflatedData exposes.
 * packSections and readData both use the static buffer as scratch space, so its contents hold only
 * until the next call of either.
 */
package CysaRen;

import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

public class CompressedChunkPacket extends Packet {

    private int chunkX;
    private int chunkZ;
    /**
     * Bit i set means section i is present in the payload.
     */
    private int sectionMask;
    /**
     * Bit i set means section i also carries a high block-id nibble array in the payload.
     */
    private int addMask;
    private byte[] compressedData;
    private byte[] inflatedData;
    /**
     * When true, packSections skips empty sections and appends biome bytes, and readData reserves
     * 256 extra bytes.
     */
    private boolean hasSkyLight;
    private int compressedSize;
    /**
     * Scratch array shared by every instance: packSections assembles the payload in it and
     * readData reads compressed bytes into it.
     */
    private static byte[] buffer = new byte[196864];

    private static final String[] messages = {
        decode(""),
        decode("")
    };

    public CompressedChunkPacket() {
    }

    public CompressedChunkPacket(Chunk chunk, boolean hasSkyLight, int sectionMask) {
        this.chunkX = chunk.chunkX;
        this.chunkZ = chunk.chunkZ;
        this.hasSkyLight = hasSkyLight;
        DataBlock dataBlock = packSections(chunk, hasSkyLight, sectionMask);
        // -1 selects the Deflater's default compression level.
        Deflater deflater = new Deflater(-1);
        // packSections returns the high-id mask in the DataBlock's offset field and the section
        // mask in its length field.
        this.addMask = dataBlock.offset;
        this.sectionMask = dataBlock.length;
        try {
            this.inflatedData = dataBlock.bytes;
            deflater.setInput(dataBlock.bytes, 0, dataBlock.bytes.length);
            deflater.finish();
            // Output space equals the input length; deflate returns how many bytes it wrote, which
            // becomes compressedSize and bounds what writeData sends.
            this.compressedData = new byte[dataBlock.bytes.length];
            this.compressedSize = deflater.deflate(this.compressedData);
        } finally {
            // end releases the Deflater's native memory even when compression throws.
            deflater.end();
        }
    }

    public static int getBufferSize() {
        return 196864;
    }

    @Override
    public void readData(PacketBuffer packetBuffer) throws IOException {
        int flag = Config.controlFlag;
        this.chunkX = packetBuffer.readInt();
        this.chunkZ = packetBuffer.readInt();
        this.hasSkyLight = packetBuffer.readBoolean();
        this.sectionMask = packetBuffer.readShort();
        this.addMask = packetBuffer.readShort();
        this.compressedSize = packetBuffer.readInt();
        // Rejects a negative or oversized length before it is used to fill the shared buffer.
        if (this.compressedSize < 0 || this.compressedSize > getBufferSize()) {
            throw new IOException("Invalid compressed chunk size: " + this.compressedSize);
        }
        if (buffer.length < this.compressedSize) {
            buffer = new byte[this.compressedSize];
        }
        packetBuffer.readBytes(buffer, 0, this.compressedSize);
        int size = 0;
        int bit = 0;
        // Counts the set bits among bits 0 to 15 of sectionMask; a nonzero Config.controlFlag
        // stops this loop, like those in packSections, after its first index.
        while (bit < 16) {
            size += this.sectionMask >> bit & 1;
            ++bit;
            if (flag != 0) break;
        }
        // 12288 bytes for each section present in the mask
        size *= 12288;
        // For a mask of 0x0005, two sections give 2 * 12288 = 24576 bytes, or 24832 with sky
        // light.
        if (this.hasSkyLight) {
            size += 256;
        }
        this.inflatedData = new byte[size];
        Inflater inflater = new Inflater();
        inflater.setInput(buffer, 0, this.compressedSize);
        try {
            inflater.inflate(this.inflatedData);
        } catch (DataFormatException dataFormatException) {
            // Corrupt deflate data surfaces as an IOException carrying the second message string.
            throw new IOException(messages[1]);
        } finally {
            inflater.end();
        }
    }

    @Override
    public void writeData(PacketBuffer packetBuffer) {
        packetBuffer.writeInt(this.chunkX);
        packetBuffer.writeInt(this.chunkZ);
        packetBuffer.writeBoolean(this.hasSkyLight);
        // Masks go out as 16-bit shorts to match the readShort calls in readData, so bits above 15
        // are dropped.
        packetBuffer.writeShort((short) (this.sectionMask & 0xFFFF));
        packetBuffer.writeShort((short) (this.addMask & 0xFFFF));
        packetBuffer.writeInt(this.compressedSize);
        // Only the first compressedSize bytes are written; the remainder of compressedData is
        // unused space.
        packetBuffer.writeBytes(this.compressedData, 0, this.compressedSize);
    }

    public void accept(PacketVisitor packetVisitor) {
        // Double dispatch: the visitor's visit overload for this packet type does the handling.
        packetVisitor.visit(this);
    }

    @Override
    public String getDebugName() {
        // messages[0] is used as a format string filled with the six header fields in this order.
        return String.format(messages[0], this.chunkX, this.chunkZ, this.hasSkyLight, this.sectionMask, this.addMask, this.compressedSize);
    }

    public byte[] getInflatedData() {
        return this.inflatedData;
    }

    /**
     * Builds the uncompressed payload in layers: block ids of every included section, then
     * metadata, block light, sky light, high block-id nibbles, and finally biomes, each layer in
     * ascending section order.
     */
    public static DataBlock packSections(Chunk chunk, boolean hasSkyLight, int sectionMask) {
        int flag = Config.controlFlag;
        ChunkSection[] chunkSections = chunk.getSections();
        int offset = 0;
        int highCount = 0;
        DataBlock dataBlock = new DataBlock();
        byte[] out = buffer;
        int index = 0;
        // First pass only builds the masks: a section is included when it is non-null, its bit is
        // set in sectionMask, and it is not empty while hasSkyLight is true; with sections 0 and 2
        // included, length becomes 0x0005.
        while (index < chunkSections.length) {
            next: {
                if (chunkSections[index] == null) break next;
                if (hasSkyLight && chunkSections[index].isEmpty() || (sectionMask & 1 << index) == 0) break next;
                dataBlock.length |= 1 << index;
                if (chunkSections[index].getBlockIdsHigh() != null) {
                    dataBlock.offset |= 1 << index;
                    ++highCount;
                }
            }
            ++index;
            if (flag != 0) break;
        }
        index = 0;
        while (index < chunkSections.length) {
            next: {
                if (chunkSections[index] == null) break next;
                if (hasSkyLight && chunkSections[index].isEmpty() || (sectionMask & 1 << index) == 0) break next;
                byte[] blockIds = chunkSections[index].getBlockIds();
                System.arraycopy(blockIds, 0, out, offset, blockIds.length);
                offset += blockIds.length;
            }
            ++index;
            if (flag != 0) break;
        }
        index = 0;
        while (index < chunkSections.length) {
            next: {
                if (chunkSections[index] == null) break next;
                if (hasSkyLight && chunkSections[index].isEmpty() || (sectionMask & 1 << index) == 0) break next;
                NibbleArray nibbleArray = chunkSections[index].getMetadataStorage();
                System.arraycopy(nibbleArray.getData(), 0, out, offset, nibbleArray.getData().length);
                offset += nibbleArray.getData().length;
            }
            ++index;
            if (flag != 0) break;
        }
        index = 0;
        while (index < chunkSections.length) {
            next: {
                if (chunkSections[index] == null) break next;
                if (hasSkyLight && chunkSections[index].isEmpty() || (sectionMask & 1 << index) == 0) break next;
                NibbleArray nibbleArray = chunkSections[index].getBlockLightStorage();
                System.arraycopy(nibbleArray.getData(), 0, out, offset, nibbleArray.getData().length);
                offset += nibbleArray.getData().length;
            }
            ++index;
            if (flag != 0) break;
        }
        // Sky-light arrays are written only when the world's dimension has sky, whatever the
        // hasSkyLight argument is.
        if (!chunk.getWorld().dimension.hasNoSky()) {
            index = 0;
            while (index < chunkSections.length) {
                next: {
                    if (chunkSections[index] == null) break next;
                    if (hasSkyLight && chunkSections[index].isEmpty() || (sectionMask & 1 << index) == 0) break next;
                    NibbleArray nibbleArray = chunkSections[index].getSkyLightStorage();
                    System.arraycopy(nibbleArray.getData(), 0, out, offset, nibbleArray.getData().length);
                    offset += nibbleArray.getData().length;
                }
                ++index;
                if (flag != 0) break;
            }
        }
        // This pass also needs a high-id array, so it writes exactly the sections flagged in
        // dataBlock.offset; a zero highCount skips it.
        if (highCount > 0) {
            index = 0;
            while (index < chunkSections.length) {
                next: {
                    if (chunkSections[index] == null) break next;
                    if (hasSkyLight && chunkSections[index].isEmpty()) break next;
                    if (chunkSections[index].getBlockIdsHigh() == null || (sectionMask & 1 << index) == 0) break next;
                    NibbleArray nibbleArray = chunkSections[index].getBlockIdsHigh();
                    System.arraycopy(nibbleArray.getData(), 0, out, offset, nibbleArray.getData().length);
                    offset += nibbleArray.getData().length;
                }
                ++index;
                if (flag != 0) break;
            }
        }
        if (hasSkyLight) {
            byte[] biomes = chunk.getBiomes();
            System.arraycopy(biomes, 0, out, offset, biomes.length);
            offset += biomes.length;
        }
        // Copies only the filled prefix out of the shared buffer, so the returned bytes stay valid
        // after the buffer is reused.
        dataBlock.bytes = new byte[offset];
        System.arraycopy(out, 0, dataBlock.bytes, 0, offset);
        return dataBlock;
    }

    public int getChunkX() {
        return this.chunkX;
    }

    public int getChunkZ() {
        return this.chunkZ;
    }

    public int getSectionMask() {
        return this.sectionMask;
    }

    public int getAddMask() {
        return this.addMask;
    }

    public boolean hasSkyLight() {
        return this.hasSkyLight;
    }

    @Override
    public void handle(WorldEventListener listener) {
        // Throws ClassCastException unless the listener also implements PacketVisitor.
        this.accept((PacketVisitor) listener);
    }

    // XORs each character with a repeating five-value key
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            // Same scheme as the renderer's decoder with other keys; index 9 gives 9 % 5 = 4, so
            // key 60.
            switch (i % 5) {
                case 0:
                    key = 118;
                    break;
                case 1:
                    key = 98;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 74;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }
}
