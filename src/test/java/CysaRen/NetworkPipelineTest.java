package CysaRen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.mojang.authlib.GameProfile;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.DecoderException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.zip.Deflater;

import org.junit.Test;

public class NetworkPipelineTest {

    /** Writes the packet with its id the way one side sends it and reads it back the way the other side does. */
    static Packet sendAndReceive(ConnectionInfo state, boolean clientSends, Packet packet) throws IOException {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeVarInt(((Integer)state.outboundCodec(clientSends).inverse().get(packet.getClass())).intValue());
        packet.writeData(buffer);
        Packet received = Packet.createById(state.inboundCodec(!clientSends), buffer.readVarInt());
        received.readData(buffer);
        assertEquals(0, buffer.readableBytes());
        return received;
    }

    @Test
    public void packetsGoThroughTheRegistryByIdAndReadBackEqual() throws IOException {
        HandshakeRequestPacket handshake = (HandshakeRequestPacket)sendAndReceive(ConnectionInfo.HANDSHAKE, true,
                new HandshakeRequestPacket(14, "localhost", 24680, ConnectionInfo.LOGIN));
        assertEquals(14, handshake.getId());
        assertEquals(ConnectionInfo.LOGIN, handshake.getInfo());
        assertEquals(ConnectionInfo.HANDSHAKE, ConnectionInfo.forPacket(handshake));

        UUID id = UUID.randomUUID();
        LoginRequestPacket success = (LoginRequestPacket)sendAndReceive(ConnectionInfo.LOGIN, false,
                new LoginRequestPacket(new GameProfile(id, "Tester")));
        assertEquals(id, success.getProfile().getId());
        assertEquals("Tester", success.getProfile().getName());
    }

    @Test
    public void anIdTheStateDoesNotKnowGivesNoPacket() {
        assertNull(Packet.createById(ConnectionInfo.HANDSHAKE.inboundCodec(true), 0));
        assertNull(ConnectionInfo.byId(7));
    }

    @Test
    public void framesArePrefixedWithTheirLengthAndSplitOnlyWhenWhole() {
        byte[] data = new byte[300];
        for (int i = 0; i < data.length; ++i) {
            data[i] = (byte)i;
        }
        EmbeddedChannel out = new EmbeddedChannel(new VarintFrameEncoder());
        out.writeOutbound(Unpooled.wrappedBuffer(data));
        ByteBuf framed = (ByteBuf)out.readOutbound();
        assertEquals(302, framed.readableBytes());
        assertEquals((byte)0xAC, framed.getByte(0));
        assertEquals((byte)0x02, framed.getByte(1));

        EmbeddedChannel in = new EmbeddedChannel(new VarintFrameDecoder());
        in.writeInbound(framed.readBytes(100));
        assertNull(in.readInbound());
        in.writeInbound(framed.readBytes(framed.readableBytes()));
        ByteBuf frame = (ByteBuf)in.readInbound();
        byte[] received = new byte[frame.readableBytes()];
        frame.readBytes(received);
        assertArrayEquals(data, received);
    }

    @Test
    public void aLengthWiderThanThreeBytesIsACorruptFrame() {
        EmbeddedChannel in = new EmbeddedChannel(new VarintFrameDecoder());
        try {
            in.writeInbound(Unpooled.wrappedBuffer(new byte[] {(byte)0x80, (byte)0x80, (byte)0x80, 1}));
            fail();
        } catch (CorruptedFrameException expected) {
        }
    }

    @Test
    public void varIntsAndStringsKeepTheirForm() {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeVarInt(-1);
        assertEquals(5, buffer.readableBytes());
        assertEquals(-1, buffer.readVarInt());

        buffer.writeString("h\u00e9llo");
        assertEquals(6, buffer.readVarInt());
        buffer.readerIndex(buffer.readerIndex() - 1);
        assertEquals("h\u00e9llo", buffer.readString(5));

        buffer.writeString("too long");
        try {
            buffer.readString(4);
            fail();
        } catch (DecoderException expected) {
        }
    }

    @Test
    public void watchedValuesTravelWithTypeAndKeyUntilTheEndMarker() {
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        ValueStore.writeEntries(Arrays.asList(new IndexedPayload(0, 3, Byte.valueOf((byte)5)),
                new IndexedPayload(4, 10, "name"), new IndexedPayload(6, 2, new BlockPos(1, -2, 3))), buffer);
        List read = ValueStore.readEntries(buffer);
        assertEquals(0, buffer.readableBytes());
        assertEquals(3, read.size());
        IndexedPayload text = (IndexedPayload)read.get(1);
        assertEquals(4, text.getIndex());
        assertEquals(10, text.getWeight());
        assertEquals("name", text.getPayload());
        assertEquals(Byte.valueOf((byte)5), ((IndexedPayload)read.get(0)).getPayload());
        assertEquals(-2, ((BlockPos)((IndexedPayload)read.get(2)).getPayload()).getY());
    }

    @Test
    public void chunkDataDeflatedBySenderIsInflatedBySection() throws IOException {
        byte[] section = new byte[12288];
        for (int i = 0; i < section.length; ++i) {
            section[i] = (byte)(i % 7);
        }
        Deflater deflater = new Deflater();
        deflater.setInput(section);
        deflater.finish();
        byte[] deflated = new byte[section.length];
        int size = deflater.deflate(deflated);
        deflater.end();

        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        buffer.writeInt(4);
        buffer.writeInt(-2);
        buffer.writeBoolean(false);
        buffer.writeShort(1);
        buffer.writeShort(0);
        buffer.writeInt(size);
        buffer.writeBytes(deflated, 0, size);
        CompressedChunkPacket packet = new CompressedChunkPacket();
        packet.readData(buffer);
        assertArrayEquals(section, packet.getInflatedData());

        buffer.writeInt(0);
        buffer.writeInt(0);
        buffer.writeBoolean(false);
        buffer.writeShort(1);
        buffer.writeShort(0);
        buffer.writeInt(CompressedChunkPacket.getBufferSize() + 1);
        try {
            new CompressedChunkPacket().readData(buffer);
            fail();
        } catch (IOException expected) {
        }
    }

    @Test
    public void theLegacyPingSentWhenTheConnectionOpensIsStillReadable() {
        EmbeddedChannel channel = new EmbeddedChannel(new SessionHandler(new ChannelSetup(null, Coordinates.parse("localhost:25565"), new SaveEntry("a", "localhost"))));
        ByteBuf sent = (ByteBuf)channel.readOutbound();
        assertEquals(1, sent.refCnt());
        assertEquals(254, sent.readUnsignedByte());
        sent.release();
    }

    @Test
    public void aCachedTextureThatCannotBeReadIsDownloadedOnce() throws IOException {
        File file = File.createTempFile("texture", ".png");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[] {(byte)0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0});
        final int[] started = new int[1];
        TextureDownloadJob job = new TextureDownloadJob(file, null, null, null) {
            @Override
            protected void startLoaderThread() {
                ++started[0];
                super.startLoaderThread();
            }
        };
        Config.retryOnFailure = 1;
        try {
            job.apply(null);
        } finally {
            Config.retryOnFailure = 0;
        }
        assertEquals(1, started[0]);
    }
}
