/*
 * Netty outbound encoder that turns a Packet into bytes. It finds the packet's numeric id by
 * reversing the class-by-id BiMap stored on the channel's OUTBOUND_CODEC_ATTR attribute. It
 * optionally logs the protocol, id and packet names at debug level. It then writes the id as a
 * VarInt followed by the packet's own data, or throws if the class has no id.
 */
package CysaRen;

import com.google.common.collect.BiMap;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import java.io.IOException;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class PacketEncoder extends MessageToByteEncoder {

    private static final Logger log;
    private static final Marker marker;
    private static final String[] messages;

    static {
        // messages[0] is the debug format that takes four arguments, and messages[1] is the text
        // of the exception for packets with no id.
        messages = new String[]{decode(""), decode("")};
        log = LogManager.getLogger();
        // Giving NetworkConnection.PACKET_MARKER as parent lets log filters on that marker also
        // match these messages.
        marker = MarkerManager.getMarker(decode(""), NetworkConnection.PACKET_MARKER);
    }

    // Strings are stored XOR-encoded with a repeating five-value key.
    private static String decode(String s) {
        char[] data = s.toCharArray();
        // XOR is its own inverse, so this one routine both encodes and decodes; interning makes
        // equal results share one instance.
        for (int i = 0; i < data.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 77;
                    break;
                case 1:
                    key = 48;
                    break;
                case 2:
                    key = 8;
                    break;
                case 3:
                    key = 40;
                    break;
                default:
                    key = 14;
                    break;
            }
            data[i] = (char) (data[i] ^ key);
        }
        return new String(data).intern();
    }

    protected void writePacket(ChannelHandlerContext ctx, Packet pkt, ByteBuf buf) throws IOException {
        // The channel's BiMap maps id to class, and its inverse maps class to id, giving null for
        // a class not registered for this channel.
        Integer id = (Integer) ((BiMap) ctx.channel().attr(NetworkConnection.OUTBOUND_CODEC_ATTR).get()).inverse()
                .get(pkt.getClass());
        // The check avoids building the argument array when debug output is off.
        if (log.isDebugEnabled()) {
            log.debug(marker, messages[0],
                    new Object[]{ctx.channel().attr(NetworkConnection.PROTOCOL_ATTR).get(), id,
                            pkt.getClass().getName(), pkt.getDebugName()});
        }

        // Nothing is written to the buffer before this throw.
        if (id == null) {
            throw new IOException(messages[1]);
        } else {
            PacketBuffer packetBuffer = new PacketBuffer(buf);
            // The id goes first so the reader can choose the packet class before parsing the body.
            packetBuffer.writeVarInt(id.intValue());
            pkt.writeData(packetBuffer);
        }
    }

    @Override
    protected void encode(ChannelHandlerContext ctx, Object msg, ByteBuf buf) throws IOException {
        // The raw encoder type lets any message reach this cast, and a non-Packet fails with
        // ClassCastException.
        writePacket(ctx, (Packet) msg, buf);
    }

}
