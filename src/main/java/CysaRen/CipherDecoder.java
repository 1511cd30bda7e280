/*
 * Netty inbound stage that passes each received buffer through a CipherHandler built from the
 * given Cipher. It emits the newly allocated result as the next message.
 */
package CysaRen;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import javax.crypto.Cipher;

public class CipherDecoder extends MessageToMessageDecoder {
    private final CipherHandler cipherHandler;

    public CipherDecoder(Cipher cipher) {
        this.cipherHandler = new CipherHandler(cipher);
    }

    protected void decodeBuf(ChannelHandlerContext ctx, ByteBuf buf, List list) {
        list.add(this.cipherHandler.encodeAlloc(ctx, buf));
    }

    /**
     * Every inbound message must be a ByteBuf; anything else fails the cast with a
     * ClassCastException.
     */
    @Override
    protected void decode(ChannelHandlerContext ctx, Object msg, List list) {
        this.decodeBuf(ctx, (ByteBuf) msg, list);
    }
}
