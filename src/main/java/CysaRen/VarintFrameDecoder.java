package CysaRen;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;
import io.netty.handler.codec.CorruptedFrameException;

import java.util.List;

/**
 * Splits the incoming bytes into frames: each frame is its length as a var-int, then that many bytes.
 * Waits for more bytes while a frame is not complete.
 */
public class VarintFrameDecoder extends ByteToMessageDecoder {
    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf in, List out) {
        in.markReaderIndex();
        byte[] lengthBytes = new byte[3];

        for (int index = 0; index < lengthBytes.length; ++index) {
            if (!in.isReadable()) {
                in.resetReaderIndex();
                return;
            }

            lengthBytes[index] = in.readByte();

            if (lengthBytes[index] >= 0) {
                PacketBuffer lengthBuffer = new PacketBuffer(Unpooled.wrappedBuffer(lengthBytes));

                try {
                    int length = lengthBuffer.readVarInt();

                    if (in.readableBytes() < length) {
                        in.resetReaderIndex();
                        return;
                    }

                    out.add(in.readBytes(length));
                    return;
                } finally {
                    lengthBuffer.release();
                }
            }
        }

        throw new CorruptedFrameException("frame length does not fit in three bytes");
    }
}
