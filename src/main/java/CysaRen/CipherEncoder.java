/*
 * Encodes outbound Netty messages by casting each one to a ByteBuf and handing it to a
 * CipherHandler built around the given Cipher, which writes the transformed bytes into the output
 * buffer.
 */
package CysaRen;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

import javax.crypto.Cipher;

public class CipherEncoder extends MessageToByteEncoder {

   private final CipherHandler transformer;


   public CipherEncoder(Cipher cipher) {
      this.transformer = new CipherHandler(cipher);
   }

   protected void transform(ChannelHandlerContext context, ByteBuf in, ByteBuf out) {
      this.transformer.encodeInto(in, out);
   }

   /**
    * The raw MessageToByteEncoder type routes every outbound message here, so anything that is not
    * a ByteBuf fails the cast.
    */
   protected void encode(ChannelHandlerContext context, Object message, ByteBuf out) {
      this.transform(context, (ByteBuf)message, out);
   }
}
