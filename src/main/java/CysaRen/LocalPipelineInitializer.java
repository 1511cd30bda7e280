package CysaRen;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;

final class LocalPipelineInitializer extends ChannelInitializer
{
    final NetworkConnection handler;
    private static final String handlerName;

    LocalPipelineInitializer(NetworkConnection handler)
    {
        this.handler = handler;
    }

    protected void initChannel(Channel channel)
    {
        channel.pipeline().addLast(handlerName, this.handler);
    }

    static
    {
        char[] chars = "".toCharArray();
        int index = 0;

        // XOR-decode with a key repeating every five characters
        while (index < chars.length)
        {
            int key;

            switch (index % 5)
            {
                case 0:
                    key = 59;
                    break;

                case 1:
                    key = 15;
                    break;

                case 2:
                    key = 64;
                    break;

                case 3:
                    key = 84;
                    break;

                default:
                    key = 42;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }

        handlerName = (new String(chars)).intern();
    }
}
