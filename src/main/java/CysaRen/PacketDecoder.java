/*
 * Netty decoder turning each buffer it is given into one Packet: it reads a varint id, builds the
 * packet from the id map stored on the channel, lets the packet read its fields, and throws
 * IOException if the id is unknown or bytes remain after reading. Decoded packets go to the output
 * list and, with debug logging on, are logged with protocol, id, class name and debug name.
 */
package CysaRen;

import com.google.common.collect.BiMap;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.io.IOException;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class PacketDecoder extends ByteToMessageDecoder
{
  private static final Logger LOGGER = LogManager.getLogger();
  private static final Marker DEBUG_MARKER = MarkerManager.getMarker(
    "", NetworkConnection.PACKET_MARKER);

  private static final String[] MESSAGES = {
    "",
    "",
    "",
    "",
    "" };

  protected void decode(ChannelHandlerContext ctx, ByteBuf buf, List<Object> list) throws IOException
  {
    // An empty buffer produces nothing, so no id is read from zero bytes.
    if (buf.readableBytes() == 0) {
      return;
    }
    PacketBuffer buffer = new PacketBuffer(buf);
    int id = buffer.readVarInt();

    Packet packet = Packet.createById((BiMap)ctx.channel().attr(NetworkConnection.INBOUND_CODEC_ATTR).get(), id);

    if (packet == null) {
      throw new IOException(MESSAGES[3] + id);
    }

    packet.readData(buffer);

    if (buffer.readableBytes() > 0) {
      throw new IOException(MESSAGES[1] + ((ConnectionInfo)ctx.channel().attr(NetworkConnection.PROTOCOL_ATTR).get()).getName() + "" + id + MESSAGES[0] + buffer.readableBytes() + MESSAGES[2] + id);
    }

    list.add(packet);

    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug(DEBUG_MARKER, MESSAGES[4], new Object[] { ctx.channel().attr(NetworkConnection.PROTOCOL_ATTR).get(), Integer.valueOf(id), packet.getClass().getName(), packet.getDebugName() });
    }
  }
}
