package CysaRen;

import com.google.common.collect.Lists;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.local.LocalAddress;
import io.netty.channel.local.LocalServerChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

// The server's network side: the listening sockets and the connections they accepted.
public class ChannelServer {
   private static final Logger LOGGER = LogManager.getLogger();
   final MinecraftServer server;
   private final List endpoints = Collections.synchronizedList(Lists.newArrayList());
   final List tasks = Collections.synchronizedList(Lists.newArrayList());

   public ChannelServer(MinecraftServer server) {
      this.server = server;
   }

   public MinecraftServer getOwner() {
      return this.server;
   }

   public void bind(String address, int port) throws IOException {
      InetAddress host = address == null ? null : InetAddress.getByName(address);
      synchronized (this.endpoints) {
         this.endpoints.add(new ServerBootstrap().channel(NioServerSocketChannel.class).childHandler(new PipelineInitializer(this)).group(NetworkConnection.EVENT_LOOP_GROUP).localAddress(host, port).bind().syncUninterruptibly());
      }
   }

   // the in-memory endpoint for the client that runs this server: its one connection starts with the handshake and is
   // ticked with the others once the endpoint is bound; gives the address the client connects to
   public SocketAddress openLocal() {
      NetworkConnection connection = new NetworkConnection(false);
      connection.setPacketListener(new EventDispatcher(this.server, connection));
      ChannelFuture future = new ServerBootstrap().channel(LocalServerChannel.class).childHandler(connection).group(NetworkConnection.EVENT_LOOP_GROUP).localAddress(LocalAddress.ANY).bind().addListener(new CompletionListener(this, connection)).syncUninterruptibly();
      this.endpoints.add(future);
      return future.channel().localAddress();
   }

   public void stop() {
      synchronized (this.endpoints) {
         Iterator iterator = this.endpoints.iterator();
         while (iterator.hasNext()) {
            ((ChannelFuture)iterator.next()).channel().close().syncUninterruptibly();
         }
      }
   }

   // runs the packets each connection received; drops the connections that closed
   public void tickChannels() {
      synchronized (this.tasks) {
         Iterator iterator = this.tasks.iterator();
         while (iterator.hasNext()) {
            NetworkConnection connection = (NetworkConnection)iterator.next();
            if (connection.getRemoteAddress() == null) {
               continue;
            }
            if (!connection.isConnected()) {
               iterator.remove();
               if (connection.getPacketListener() != null) {
                  connection.getPacketListener().onChatComponent(connection.getDisconnectReason());
               }
               continue;
            }
            try {
               connection.flushPackets();
            } catch (Exception e) {
               if (connection.isLocalChannel()) {
                  CrashReport report = CrashReport.fromThrowable(e, connection.toString());
                  report.makeCategory(connection.toString()).addDetail(connection.toString(), new DescribingCallable(this, connection));
                  throw new CrashReportException(report);
               }
               LOGGER.warn(connection.getRemoteAddress(), e);
               connection.disconnect(new ChatComponentText(e.toString()));
               connection.disableAutoRead();
            }
         }
      }
   }
}
