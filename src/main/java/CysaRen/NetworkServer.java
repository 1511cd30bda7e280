/*
 * Manages outgoing server-status queries kept in a shared, synchronized connection list. connect
 * parses the entry's address, opens a connection and resets the entry's status fields. It then
 * attaches a ServerStatusHandler and sends a STATUS handshake followed by a status request. Each
 * pollConnections call flushes live connections, drops closed ones and passes any disconnect
 * reason to their listener; disconnectAll closes the live ones. bootstrapConnect instead opens a
 * bare Netty channel set up by ChannelSetup.
 */
package CysaRen;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class NetworkServer
{
    static final Splitter splitter;
    static final Logger logger;
    /**
     * Holds NetworkConnection objects. Loops lock the list itself, because the synchronized
     * wrapper guards only single calls, not iteration.
     */
    private final List connections;
    private static final String[] messages;
    
    public NetworkServer() {
        this.connections = Collections.synchronizedList(Lists.newArrayList());
    }
    
    public void connect(final SaveEntry entry) {
        try {
            final Coordinates coords = Coordinates.parse(entry.address);
            final NetworkConnection conn = NetworkConnection.connectTo(InetAddress.getByName(coords.getHost()), coords.getPort());
            // Added before any packet is sent, so pollConnections flushes this connection and
            // removes it once closed.
            this.connections.add(conn);
            entry.motd = NetworkServer.messages[1];
            entry.ping = -1L;
            entry.playerList = null;
            conn.setPacketListener(new ServerStatusHandler(this, entry, conn));
            try {
                // The handshake carries protocol number 14 and the STATUS state. A failure while
                // sending is only logged, and the connection stays in the list.
                conn.sendPacket(new HandshakeRequestPacket(14, coords.getHost(), coords.getPort(), ConnectionInfo.STATUS));
                conn.sendPacket(new StatusRequestPacket());
            }
            catch (Throwable e) {
                NetworkServer.logger.error((Object)e);
            }
        }
        catch (Throwable t) {
            // rethrows checked exceptions (e.g. an unresolvable host) without declaring them
            throw NetworkServer.<RuntimeException>sneakyThrow(t);
        }
    }
    
    /** Pings the entry's server as connect does; a host that can't be resolved comes out as UnknownHostException. */
    public void execute(final SaveEntry entry) throws UnknownHostException {
        this.connect(entry);
    }
    
    /**
     * Connects through the shared event loop group without adding anything to connections, so
     * pollConnections never sees this channel.
     */
    final void bootstrapConnect(final SaveEntry entry) {
        final Coordinates coords = Coordinates.parse(entry.address);
        ((Bootstrap)new Bootstrap().group(NetworkConnection.EVENT_LOOP_GROUP).handler(new ChannelSetup(this, coords, entry)).channel(NioSocketChannel.class)).connect(coords.getHost(), coords.getPort());
    }
    
    public void pollConnections() {
        synchronized (this.connections) {
            final Iterator iterator = this.connections.iterator();
            while (iterator.hasNext()) {
                final NetworkConnection conn = (NetworkConnection) iterator.next();
                if (conn.isConnected()) {
                    conn.flushPackets();
                }
                else {
                    // Removal goes through the iterator so the ongoing loop over the list stays
                    // valid.
                    iterator.remove();
                    if (conn.getDisconnectReason() != null) {
                        conn.getPacketListener().onChatComponent(conn.getDisconnectReason());
                    }
                }
            }
        }
    }
    
    public void disconnectAll() {
        synchronized (this.connections) {
            final Iterator iterator = this.connections.iterator();
            while (iterator.hasNext()) {
                final NetworkConnection conn = (NetworkConnection) iterator.next();
                // Only connected entries are removed here; closed ones stay for pollConnections to
                // remove and report.
                if (conn.isConnected()) {
                    iterator.remove();
                    conn.disconnect(new ChatComponentText(NetworkServer.messages[0]));
                }
            }
        }
    }
    
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    static {
        splitter = Splitter.on('\0').limit(6);
        logger = LogManager.getLogger();
        messages = new String[] { "", "" };
    }
}
