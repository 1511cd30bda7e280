package CysaRen;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.handler.timeout.ReadTimeoutHandler;

final class ClientPipelineInitializer extends ChannelInitializer {
   final NetworkConnection handler;
   private static final String[] pipelineNames;

   ClientPipelineInitializer(NetworkConnection handler) {
      super();

      this.handler = handler;
   }

   protected void initChannel(Channel channel) {
      try {
         channel.config().setOption(ChannelOption.IP_TOS, 24);
      } catch (ChannelException ignored) {
      }

      try {
         channel.config().setOption(ChannelOption.TCP_NODELAY, false);
      } catch (ChannelException ignored) {
      }

      channel.pipeline().addLast(pipelineNames[4], new ReadTimeoutHandler(20)).addLast(pipelineNames[0], new VarintFrameDecoder()).addLast(pipelineNames[3], new PacketDecoder()).addLast(pipelineNames[2], new VarintFrameEncoder()).addLast(pipelineNames[1], new PacketEncoder()).addLast(pipelineNames[5], this.handler);
   }

   // Decodes the handler name table with a rotating five-value XOR key.
   static {
      String[] table = new String[6];
      String[] target = table;
      int slot = 0;
      String encoded = "";
      int stage = -1;
      outer:
      while (true) {
         int current = stage;
         char[] chars = encoded.toCharArray();
         int length = chars.length;
         int pos = 0;
         int end = length;
         char[] buffer = chars;
         int state;
         if (length == 1) {
            state = 0;
         } else {
            state = 1;
         }
         while (true) {
            if (state == 0) {
               char[] work = buffer;
               int at = pos;
               while (true) {
                  char c = work[at];
                  int key;
                  switch (pos % 5) {
                     case 0:
                        key = 121;
                        break;
                     case 1:
                        key = 22;
                        break;
                     case 2:
                        key = 67;
                        break;
                     case 3:
                        key = 98;
                        break;
                     default:
                        key = 97;
                        break;
                  }
                  work[at] = (char) (c ^ key);
                  pos++;
                  if (end != 0) {
                     break;
                  }
                  work = buffer;
                  at = end;
               }
               state = 1;
               continue;
            }
            if (end <= pos) {
               String value = new String(buffer).intern();
               switch (current) {
                  case 0:
                     target[slot] = value;
                     target = table;
                     slot = 2;
                     encoded = "";
                     stage = 1;
                     continue outer;
                  case 1:
                     target[slot] = value;
                     target = table;
                     slot = 3;
                     encoded = "";
                     stage = 2;
                     continue outer;
                  case 2:
                     target[slot] = value;
                     target = table;
                     slot = 4;
                     encoded = "";
                     stage = 3;
                     continue outer;
                  case 3:
                     target[slot] = value;
                     target = table;
                     slot = 5;
                     encoded = "";
                     stage = 4;
                     continue outer;
                  case 4:
                     target[slot] = value;
                     pipelineNames = table;
                     break outer;
                  default:
                     target[slot] = value;
                     target = table;
                     slot = 1;
                     encoded = "";
                     stage = 0;
                     continue outer;
               }
            }
            state = 0;
         }
      }
   }
}
