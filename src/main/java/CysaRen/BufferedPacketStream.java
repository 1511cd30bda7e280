/*
 * Buffers written bytes in memory, starting with room for 8096, and on close passes the buffered
 * bytes, channel id and flags to the owning RegionFile's writeChunk.
 */
package CysaRen;

import java.io.ByteArrayOutputStream;

class BufferedPacketStream extends ByteArrayOutputStream {

    private int channelId;
    private int flags;
    final RegionFile owner;

    public BufferedPacketStream(RegionFile regionfile, int channelId, int flags) {
        super(8096);
        this.owner = regionfile;
        this.channelId = channelId;
        this.flags = flags;
    }

    @Override
    public void close() {
        // Hands over the internal array with count, so only the first count bytes are data; there
        // is no guard, so each close call writes again.
        owner.writeChunk(channelId, flags, buf, count);
    }
}
