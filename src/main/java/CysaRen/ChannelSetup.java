/*
 * Prepares each new Netty channel by trying two socket options and then adding one SessionHandler
 * that reaches the server, coordinates and save entry through this initializer.
 */
package CysaRen;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;

class ChannelSetup extends ChannelInitializer {
  final Coordinates codecSet;
  
  final SaveEntry entry;
  
  final NetworkServer server;
  
  ChannelSetup(NetworkServer paramConnectionManager, Coordinates paramCoordinates, SaveEntry paramSaveEntry) {
    this.server = paramConnectionManager;
    this.codecSet = paramCoordinates;
    this.entry = paramSaveEntry;
  }
  
  protected void initChannel(Channel paramChannel) {
    // A transport that rejects IP_TOS throws ChannelException, which is ignored so the channel
    // still gets its handler.
    try {
      paramChannel.config().setOption(ChannelOption.IP_TOS, Integer.valueOf(24));
    } catch (ChannelException channelException) {}
    // Likewise, a failure to set TCP_NODELAY is ignored rather than aborting setup.
    try {
      paramChannel.config().setOption(ChannelOption.TCP_NODELAY, Boolean.valueOf(false));
    } catch (ChannelException channelException) {}
    // The handler gets this object rather than the three fields, so it reads them through it.
    paramChannel.pipeline().addLast(new ChannelHandler[] { new SessionHandler(this) });
  }
}
