package CysaRen;

import io.netty.channel.ChannelFutureListener;
import io.netty.util.concurrent.GenericFutureListener;

/**
 * Sends a packet from the channel's own event loop, switching the channel to the packet's state first.
 */
class WriteAndFlushTask implements Runnable {
    final NetworkConnection owner;
    final ConnectionInfo packetProtocol;
    final ConnectionInfo currentProtocol;
    final Packet packet;
    final GenericFutureListener[] listeners;

    WriteAndFlushTask(NetworkConnection owner, ConnectionInfo packetProtocol, ConnectionInfo currentProtocol, Packet packet, GenericFutureListener[] listeners) {
        this.owner = owner;
        this.packetProtocol = packetProtocol;
        this.currentProtocol = currentProtocol;
        this.packet = packet;
        this.listeners = listeners;
    }

    @Override
    public void run() {
        if (this.packetProtocol != this.currentProtocol) {
            this.owner.setProtocol(this.packetProtocol);
        }

        this.owner.channel.writeAndFlush(this.packet).addListeners(this.listeners).addListener(ChannelFutureListener.FIRE_EXCEPTION_ON_FAILURE);
    }
}
