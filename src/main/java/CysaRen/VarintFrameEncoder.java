package CysaRen;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * Puts the length of each outgoing frame in front of it as a var-int; the counterpart of VarintFrameDecoder.
 */
public class VarintFrameEncoder extends MessageToByteEncoder {
    @Override
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf out) {
        ByteBuf frame = (ByteBuf)msg;
        int length = frame.readableBytes();
        int lengthSize = PacketBuffer.getVarIntSize(length);

        if (lengthSize > 3) {
            throw new IllegalArgumentException("frame of " + length + " bytes is too long for a three-byte length");
        }

        PacketBuffer buffer = new PacketBuffer(out);
        buffer.ensureWritable(lengthSize + length);
        buffer.writeVarInt(length);
        buffer.writeBytes(frame, frame.readerIndex(), length);
    }
}
