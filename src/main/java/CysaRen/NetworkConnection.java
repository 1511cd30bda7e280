/*
 * Netty handler for one packet connection, used on the client side when built by connectTo or
 * connectLocal. Netty calls channelActive, channelRead0, channelInactive and exceptionCaught,
 * while the owning thread calls sendPacket and flushPackets. Inbound packets either run at once on
 * the event loop or wait in a queue that flushPackets drains. Outbound packets wait in a second
 * queue until the channel is open. The current ConnectionInfo lives in a channel attribute, and a
 * mismatch between it and the protocol field tells flushPackets to notify the listener of a
 * protocol change.
 */
package CysaRen;

import com.google.common.collect.Queues;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.local.LocalChannel;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.util.AttributeKey;
import io.netty.util.concurrent.GenericFutureListener;

import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Queue;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

import org.apache.commons.lang3.Validate;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.logging.log4j.Marker;
import org.apache.logging.log4j.MarkerManager;

public class NetworkConnection extends SimpleChannelInboundHandler {
   // Encoded string table, decoded once when the class is loaded
   private static final String[] STRINGS = {
           decode(""), decode(""), decode(""), decode(""), decode(""),
           decode(""), decode(""), decode(""), decode(""), decode(""),
           decode(""), decode(""), decode(""), decode(""), decode(""),
           decode(""), decode(""), decode(""), decode("")
   };
   private static final Logger LOGGER = LogManager.getLogger();
   public static final Marker NETWORK_MARKER = MarkerManager.getMarker(decode(""));
   /**
    * Created with NETWORK_MARKER as its parent, so log filters on the network marker also cover
    * packet logging.
    */
   public static final Marker PACKET_MARKER = MarkerManager.getMarker(decode(""), NETWORK_MARKER);
   public static final AttributeKey PROTOCOL_ATTR = new AttributeKey(STRINGS[16]);
   public static final AttributeKey INBOUND_CODEC_ATTR = new AttributeKey(STRINGS[15]);
   public static final AttributeKey OUTBOUND_CODEC_ATTR = new AttributeKey(STRINGS[18]);
   /**
    * A thread count of 0 lets Netty pick its default. Daemon threads do not keep the JVM running.
    * Both connect factories share this group.
    */
   public static final NioEventLoopGroup EVENT_LOOP_GROUP = new NioEventLoopGroup(0, new ThreadFactoryBuilder()
           .setNameFormat(STRINGS[17]).setDaemon(true).build());
   private final boolean clientSide;
   /**
    * Concurrent because the event loop adds packets while the thread calling flushPackets polls
    * them.
    */
   private final Queue receivedPackets = Queues.newConcurrentLinkedQueue();
   /**
    * Holds packets and their listeners passed to sendPacket before the channel is open.
    * flushQueuedPackets empties it in FIFO order.
    */
   private final Queue outboundPackets = Queues.newConcurrentLinkedQueue();
   /**
    * Null until channelActive runs. setProtocol, flushPackets, disconnect and the other methods
    * that dereference it need a connected channel.
    */
   Channel channel;
   private SocketAddress remoteAddress;
   private WorldEventListener packetListener;
   /**
    * The protocol as last seen by flushPackets. setProtocol replaces it with the protocol that was
    * active before the switch, so flushPackets can detect the change.
    */
   private ConnectionInfo protocol;
   private ChatComponent disconnectReason;

   public NetworkConnection(boolean clientSide) {
      this.clientSide = clientSide;
   }

   @Override
   public void channelActive(ChannelHandlerContext context) throws Exception {
      // The inherited call runs first so that later handlers still see the active event. The
      // channel is then recorded and set to HANDSHAKE.
      super.channelActive(context);
      this.channel = context.channel();
      this.remoteAddress = this.channel.remoteAddress();
      this.setProtocol(ConnectionInfo.HANDSHAKE);
   }

   public void setProtocol(ConnectionInfo info) {
      // getAndSet installs the new protocol and returns the old one. The old value is kept here,
      // so the next flushPackets sees the difference and calls onEventPair.
      this.protocol = (ConnectionInfo)this.channel.attr(PROTOCOL_ATTR).getAndSet(info);
      // Codecs are chosen by direction, so a client and a server on the same ConnectionInfo get
      // opposite encode and decode roles.
      this.channel.attr(INBOUND_CODEC_ATTR).set(info.inboundCodec(this.clientSide));
      this.channel.attr(OUTBOUND_CODEC_ATTR).set(info.outboundCodec(this.clientSide));
      // Turns reading back on after sendNow stopped it for a protocol switch.
      this.channel.config().setAutoRead(true);
      LOGGER.debug(STRINGS[1]);
   }

   public void channelInactive(ChannelHandlerContext context) {
      // A closed channel and a thrown exception both go through disconnect, so the reason is
      // recorded in one place.
      this.disconnect(new ChatMessage(STRINGS[6]));
   }

   public void exceptionCaught(ChannelHandlerContext context, Throwable e) {
      this.disconnect(new ChatMessage(STRINGS[12], STRINGS[11] + e));
   }

   protected void dispatchPacket(ChannelHandlerContext context, Packet packet) {
      if (this.channel.isOpen()) {
         try {
            // Packets whose onTick returns true are handled at once on the event loop. All others
            // are queued for flushPackets on the owning thread.
            if (packet.onTick()) {
               packet.handle(this.packetListener);
               return;
            }
         } catch (ReportedException e) {
            throw e;
         }

         this.receivedPackets.add(packet);
      }
   }

   public void setPacketListener(WorldEventListener listener) {
      Validate.notNull(listener, STRINGS[13], new Object[0]);
      LOGGER.debug(STRINGS[14], new Object[]{this, listener});
      this.packetListener = listener;
   }

   /**
    * Queued packets are sent first, so a packet sent while connected never overtakes ones queued
    * earlier. When the channel is null or closed, the packet waits in outboundPackets.
    */
   public void sendPacket(Packet packet, GenericFutureListener... listeners) {
      if (this.channel != null && this.channel.isOpen()) {
         this.flushQueuedPackets();

         try {
            this.sendNow(packet, listeners);
            return;
         } catch (ReportedException e) {
            throw e;
         }
      } else {
         this.outboundPackets.add(new ListenerBundle(packet, listeners));
      }
   }

   private void sendNow(Packet packet, GenericFutureListener[] listeners) {
      ConnectionInfo packetProtocol = ConnectionInfo.forPacket(packet);
      ConnectionInfo currentProtocol = (ConnectionInfo)this.channel.attr(PROTOCOL_ATTR).get();

      try {
         // Stops reading before a protocol switch, so inbound bytes are not decoded with the old
         // codec. setProtocol turns reading back on.
         if (currentProtocol != packetProtocol) {
            LOGGER.debug(STRINGS[0]);
            this.channel.config().setAutoRead(false);
         }
      } catch (ReportedException e) {
         throw e;
      }

      // On the event loop the protocol switch and the write happen in order in this call.
      // Otherwise both protocols are handed to a task queued on that loop.
      if (this.channel.eventLoop().inEventLoop()) {
         try {
            if (packetProtocol != currentProtocol) {
               this.setProtocol(packetProtocol);
            }
         } catch (ReportedException e) {
            throw e;
         }

         try {
            // FIRE_EXCEPTION_ON_FAILURE sends a failed write through the pipeline to
            // exceptionCaught, which disconnects.
            this.channel.writeAndFlush(packet).addListeners(listeners).addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
         } catch (ReportedException e) {
            throw e;
         }

      } else {
         this.channel.eventLoop().execute(new WriteAndFlushTask(this, packetProtocol, currentProtocol, packet, listeners));
      }
   }

   private void flushQueuedPackets() {
      if (this.channel != null && this.channel.isOpen()) {
         while(!this.outboundPackets.isEmpty()) {
            ListenerBundle bundle = (ListenerBundle)this.outboundPackets.poll();
            this.sendNow(bundle.packet, bundle.listeners);
         }
      }

   }

   /**
    * Meant to be called regularly by the owner. It drains pending sends, reports a protocol
    * change, handles received packets, ticks the listener and flushes the channel.
    */
   public void flushPackets() {
      this.flushQueuedPackets();
      ConnectionInfo currentProtocol = (ConnectionInfo)this.channel.attr(PROTOCOL_ATTR).get();
      if (this.protocol != currentProtocol) {
         if (this.protocol != null) {
            this.packetListener.onEventPair(this.protocol, currentProtocol);
         }

         this.protocol = currentProtocol;
      }

      if (this.packetListener != null) {
         // The loop check is remaining >= 0, so from 1000 down to 0 it handles at most 1001
         // packets per call. Any extra packets wait for the next call.
         int remaining = 1000;

         while(!this.receivedPackets.isEmpty() && remaining >= 0) {
            Packet packet = (Packet)this.receivedPackets.poll();

            try {
               packet.handle(this.packetListener);
            } catch (Throwable t) {
               CrashReport report = CrashReport.fromThrowable(t, STRINGS[4]);
               CrashReportCategory category = report.makeCategory(STRINGS[5]);
               category.addDetail(STRINGS[2], packet.toString());
               category.addDetail(STRINGS[3], packet.getDebugName());
               throw new ReportedException(report);
            }

            --remaining;
         }

         this.packetListener.onTick();
      }

      // Flushes once after handling, so writes queued without a flush still go out.
      this.channel.flush();
   }

   public SocketAddress getRemoteAddress() {
      return this.remoteAddress;
   }

   public void disconnect(ChatComponent reason) {
      try {
         // The reason is stored only if the channel was still open when this ran.
         if (this.channel.isOpen()) {
            this.channel.close();
            this.disconnectReason = reason;
            return;
         }
      } catch (ReportedException e) {
         throw e;
      }

   }

   public boolean isLocalChannel() {
      try {
         // True for both the client and server kinds of Netty in-JVM local channel.
         if (!(this.channel instanceof LocalChannel) && !(this.channel instanceof LocalServerChannel)) {
            return false;
         }
      } catch (ReportedException e) {
         throw e;
      }

      return true;
   }

   public static NetworkConnection connectTo(InetAddress address, int port) {
      NetworkConnection connection = new NetworkConnection(true);
      ((Bootstrap)((Bootstrap)((Bootstrap)(new Bootstrap()).group(EVENT_LOOP_GROUP)).handler(new ClientPipelineInitializer(connection))).channel(NioSocketChannel.class)).connect(address, port).syncUninterruptibly();
      return connection;
   }

   public static NetworkConnection connectLocal(SocketAddress address) {
      NetworkConnection connection = new NetworkConnection(true);
      ((Bootstrap)((Bootstrap)((Bootstrap)(new Bootstrap()).group(EVENT_LOOP_GROUP)).handler(new LocalPipelineInitializer(connection))).channel(LocalChannel.class)).connect(address).syncUninterruptibly();
      return connection;
   }

   public void enableEncryption(SecretKey key) {
      // Both ciphers come from the same key in opposite modes. Each is placed before an existing
      // pipeline handler found by name, so those handlers must already exist.
      this.channel.pipeline().addBefore(STRINGS[7], STRINGS[10], new CipherDecoder(CryptoUtil.createIvCipher(Cipher.DECRYPT_MODE, key)));
      this.channel.pipeline().addBefore(STRINGS[9], STRINGS[8], new CipherEncoder(CryptoUtil.createIvCipher(Cipher.ENCRYPT_MODE, key)));
   }

   public boolean isConnected() {
      try {
         if (this.channel == null) {
            return false;
         }
      } catch (ReportedException e) {
         throw e;
      }

      try {
         if (this.channel.isOpen()) {
            return true;
         }

         return false;
      } catch (ReportedException e) {
         throw e;
      }
   }

   public WorldEventListener getPacketListener() {
      return this.packetListener;
   }

   public ChatComponent getDisconnectReason() {
      return this.disconnectReason;
   }

   /**
    * Pauses inbound reads until setProtocol turns them back on.
    */
   public void disableAutoRead() {
      this.channel.config().setAutoRead(false);
   }

   protected void channelRead0(ChannelHandlerContext context, Object packet) {
      this.dispatchPacket(context, (Packet)packet);
   }

   // XORs each character with a mask cycling over five values
   private static String decode(String encoded) {
      char[] chars = encoded.toCharArray();
      for (int i = 0; i < chars.length; i++) {
         int mask;
         switch (i % 5) {
            case 0:
               mask = 88;
               break;
            case 1:
               mask = 2;
               break;
            case 2:
               mask = 27;
               break;
            case 3:
               mask = 76;
               break;
            default:
               mask = 80;
               break;
         }
         // XOR undoes itself, so this routine both encodes and decodes. For example, index 7 gives
         // 7 % 5 = 2, so mask 27 is used.
         chars[i] = (char) (chars[i] ^ mask);
      }
      // intern returns the JVM's shared instance, so equal table entries share one object.
      return new String(chars).intern();
   }
}
