/*
 * Pings a server over a Netty channel: once connected it writes a request built from a fixed
 * string plus the codec set's host and port, then reads one reply, copies its version, message and
 * player counts into the owner's entry, and closes the channel. The first responseParts entry is
 * sent in the request, and the second must match the reply's first field.
 */
package CysaRen;

import com.google.common.base.Charsets;
import com.google.common.collect.Iterables;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

class SessionHandler extends SimpleChannelInboundHandler {
   final ChannelSetup owner;
   private static final String[] responseParts;

   SessionHandler(ChannelSetup setup) {
      this.owner = setup;
   }

   @Override
   public void channelActive(ChannelHandlerContext context) throws Exception {
      super.channelActive(context);
      ByteBuf buf = Unpooled.buffer();

      try {
         // Three fixed lead bytes, then responseParts[0] as a char count followed by its UTF-16
         // chars.
         buf.writeByte(254);
         buf.writeByte(1);
         buf.writeByte(250);
         char[] d = responseParts[0].toCharArray();
         buf.writeShort(d.length);
         char[] chars;
         int length = (chars = d).length;

         int index;
         for(index = 0; index < length; ++index) {
            char c = chars[index];
            buf.writeChar(c);
         }

         // Byte count of what follows: 1 for the 127 byte, 2 for the length short, 4 for the port
         // int, plus 2 per host char, so a 9-char host gives 7 + 18 = 25.
         buf.writeShort(7 + 2 * this.owner.codecSet.getHost().length());
         buf.writeByte(127);
         d = this.owner.codecSet.getHost().toCharArray();
         buf.writeShort(d.length);
         char[] hostChars;
         length = (hostChars = d).length;

         for(index = 0; index < length; ++index) {
            char c = hostChars[index];
            buf.writeChar(c);
         }

         buf.writeInt(this.owner.codecSet.getPort());
         // retain raises the count to 2, so the release in finally leaves one reference for the
         // write, which Netty releases once sent; a failed write closes the channel.
         context.channel().writeAndFlush(buf.retain()).addListener(ChannelFutureListener.CLOSE_ON_FAILURE);
      } finally {
         buf.release();
      }

   }

   protected void onResponse(ChannelHandlerContext context, ByteBuf in) {
      if(in.readUnsignedByte() == 255) {
         // The short is a UTF-16 char count, so it is doubled to get the byte count before
         // decoding.
         String s = new String(in.readBytes(in.readShort() * 2).array(), Charsets.UTF_16BE);
         String[] args = (String[])Iterables.toArray(NetworkServer.splitter.split(s), String.class);
         if(responseParts[1].equals(args[0])) {
            // Parsed and discarded; a reply with fewer than six fields ends in an index exception
            // here or below, which reaches exceptionCaught.
            MathHelper.parseInt(args[1], 0);
            String version = args[2];
            String motd = args[3];
            int playersOnline = MathHelper.parseInt(args[4], -1);
            int playersMax = MathHelper.parseInt(args[5], -1);
            this.owner.entry.ping = -1;
            this.owner.entry.versionName = version;
            this.owner.entry.motd = motd;
            this.owner.entry.playerCount = ChatFormatting.PRIMARY + "" + playersOnline + "" + ChatFormatting.SECONDARY + "" + ChatFormatting.PRIMARY + playersMax;
         }
      }

      // Runs whether or not the reply matched, so each session handles one reply.
      context.close();
   }

   public void exceptionCaught(ChannelHandlerContext context, Throwable error) {
      context.close();
   }

   protected void channelRead0(ChannelHandlerContext context, Object msg) {
      // The message is cast without a check; the base class releases it after this returns.
      this.onResponse(context, (ByteBuf)msg);
   }

   // Decodes the XOR-encoded string constants.
   static {
      String[] parts = new String[2];

      for(int n = 0; n < parts.length; ++n) {
         char[] chars = "".toCharArray();

         for(int i = 0; i < chars.length; ++i) {
            int key;
            switch(i % 5) {
            case 0:
               key = 83;
               break;
            case 1:
               key = 62;
               break;
            case 2:
               key = 14;
               break;
            case 3:
               key = 61;
               break;
            default:
               key = 85;
            }

            chars[i] = (char)(chars[i] ^ key);
         }

         parts[n] = (new String(chars)).intern();
      }

      responseParts = parts;
   }
}
