package CysaRen;

import com.google.common.base.Charsets;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

import java.net.InetSocketAddress;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ServerListPingHandler
extends ChannelInboundHandlerAdapter {
    private static final Logger logger;
    private ChannelServer server;
    private static final String[] messages;

    static {
        // XOR-decodes each stored message with a five-value repeating key
        String[] stringArray = new String[7];
        for (int index = 0; index < stringArray.length; index++) {
            char[] chars = "".toCharArray();
            for (int i = 0; i < chars.length; i++) {
                int key;
                switch (i % 5) {
                    case 0: {
                        key = 95;
                        break;
                    }
                    case 1: {
                        key = 98;
                        break;
                    }
                    case 2: {
                        key = 55;
                        break;
                    }
                    case 3: {
                        key = 94;
                        break;
                    }
                    default: {
                        key = 113;
                        break;
                    }
                }
                chars[i] = (char) (chars[i] ^ key);
            }
            stringArray[index] = new String(chars).intern();
        }
        messages = stringArray;
        logger = LogManager.getLogger();
    }

    public ServerListPingHandler(ChannelServer channelServer) {
        this.server = channelServer;
    }

    public void channelRead(ChannelHandlerContext channelHandlerContext, Object object) {
        int flag = Config.controlFlag;
        ByteBuf byteBuf = (ByteBuf) object;
        byteBuf.markReaderIndex();
        boolean bl2 = true;
        try {
            try {
                if (byteBuf.readUnsignedByte() != 254) return;
                InetSocketAddress inetSocketAddress = (InetSocketAddress) channelHandlerContext.channel().remoteAddress();
                MinecraftServer serverThread = this.server.getOwner();
                switch (byteBuf.readableBytes()) {
                    case 0: {
                        logger.debug(messages[4], new Object[]{inetSocketAddress.getAddress(), Integer.valueOf(inetSocketAddress.getPort())});
                        String string = String.format(messages[0], serverThread.getServerTitle(), Integer.valueOf(serverThread.getCurrentPlayerCount()), Integer.valueOf(serverThread.getMaxPlayers()));
                        this.sendAndClose(channelHandlerContext, this.encodeKickMessage(string));
                        if (flag == 0) break;
                        // falls through when the flag is set
                    }
                    case 1: {
                        if (byteBuf.readUnsignedByte() != 1) return;
                        logger.debug(messages[3], new Object[]{inetSocketAddress.getAddress(), Integer.valueOf(inetSocketAddress.getPort())});
                        String string = String.format(messages[2], Integer.valueOf(127), serverThread.getVersion(), serverThread.getServerTitle(), Integer.valueOf(serverThread.getCurrentPlayerCount()), Integer.valueOf(serverThread.getMaxPlayers()));
                        this.sendAndClose(channelHandlerContext, this.encodeKickMessage(string));
                        if (flag == 0) break;
                        // falls through when the flag is set
                    }
                    default: {
                        boolean bl3 = byteBuf.readUnsignedByte() == 1 & byteBuf.readUnsignedByte() == 250 & messages[5].equals(new String(byteBuf.readBytes(byteBuf.readShort() * 2).array(), Charsets.UTF_16BE));
                        int s = byteBuf.readUnsignedShort();
                        if (!(bl3 & byteBuf.readUnsignedByte() >= 73 & 3 + byteBuf.readBytes(byteBuf.readShort() * 2).array().length + 4 == s & byteBuf.readInt() <= 65535 & byteBuf.readableBytes() == 0)) return;
                        logger.debug(messages[6], new Object[]{inetSocketAddress.getAddress(), Integer.valueOf(inetSocketAddress.getPort())});
                        String string = String.format(messages[2], Integer.valueOf(127), serverThread.getVersion(), serverThread.getServerTitle(), Integer.valueOf(serverThread.getCurrentPlayerCount()), Integer.valueOf(serverThread.getMaxPlayers()));
                        ByteBuf byteBuf2 = this.encodeKickMessage(string);
                        try {
                            this.sendAndClose(channelHandlerContext, byteBuf2.retain());
                        } finally {
                            byteBuf2.release();
                        }
                    }
                }
                byteBuf.release();
                bl2 = false;
            } catch (RuntimeException runtimeException) {
                return;
            } finally {
                if (bl2) {
                    byteBuf.resetReaderIndex();
                    channelHandlerContext.channel().pipeline().remove(messages[1]);
                    channelHandlerContext.fireChannelRead(object);
                }
            }
        } catch (RuntimeException runtimeException) {
            throw runtimeException;
        }
    }

    private void sendAndClose(ChannelHandlerContext channelHandlerContext, ByteBuf byteBuf) {
        channelHandlerContext.pipeline().firstContext().writeAndFlush(byteBuf).addListener(ChannelFutureListener.CLOSE);
    }

    private ByteBuf encodeKickMessage(String string) {
        int flag = Config.controlFlag;
        ByteBuf byteBuf = Unpooled.buffer();
        byteBuf.writeByte(255);
        char[] cArray = string.toCharArray();
        byteBuf.writeShort(cArray.length);
        char[] cArray2 = cArray;
        int n = cArray2.length;
        int i = 0;
        while (i < n) {
            byteBuf.writeChar(cArray2[i]);
            ++i;
            if (flag != 0) break;
        }
        return byteBuf;
    }
}
