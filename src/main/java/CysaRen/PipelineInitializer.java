/*
 * Sets up each new Netty channel by setting two socket options and then building its handler
 * pipeline. Handler names come from STRINGS, which the static block fills once at class load. The
 * last handler is a NetworkConnection that is shared with the owner through its task list.
 */
package CysaRen;

import io.netty.channel.Channel;
import io.netty.channel.ChannelException;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.handler.timeout.ReadTimeoutHandler;

class PipelineInitializer extends ChannelInitializer {
	final ChannelServer owner;
    private static final String[] STRINGS;

    PipelineInitializer(final ChannelServer owner) {
        super();
        this.owner = owner;
    }

    @Override
    protected void initChannel(final Channel channel) {
        try {
            // A ChannelException is swallowed, so a transport that rejects this option still gets
            // a pipeline.
            channel.config().setOption(ChannelOption.IP_TOS, 24);
        }
        catch (ChannelException ex) {}
        try {
            // Passing false keeps Nagle's algorithm on; a failure is ignored in the same way.
            channel.config().setOption(ChannelOption.TCP_NODELAY, false);
        }
        catch (ChannelException ex2) {}
        // Inbound bytes pass these handlers in the order added, with the read timeout first and
        // the ping handler before framing. Outbound writes run in reverse, so PacketEncoder runs
        // before VarintFrameEncoder.
        channel.pipeline().addLast(PipelineInitializer.STRINGS[4], new ReadTimeoutHandler(30)).addLast(PipelineInitializer.STRINGS[6], new ServerListPingHandler(this.owner)).addLast(PipelineInitializer.STRINGS[0], new VarintFrameDecoder()).addLast(PipelineInitializer.STRINGS[2], new PacketDecoder()).addLast(PipelineInitializer.STRINGS[5], new VarintFrameEncoder()).addLast(PipelineInitializer.STRINGS[1], new PacketEncoder());
        final NetworkConnection networkConnection = new NetworkConnection(false);
        // The owner keeps this connection in its tasks, so it can reach the connection outside the
        // pipeline.
        this.owner.tasks.add(networkConnection);
        // Adding the connection last means it sits after the decoders in the pipeline.
        channel.pipeline().addLast(PipelineInitializer.STRINGS[3], networkConnection);
        networkConnection.setPacketListener(new ChatCommandListener(this.owner.server, networkConnection));
    }

    static {
        // Each character is XOR-ed with a mask that repeats every five characters.
        final String[] encoded = {"", "", "", "", "", "", ""};
        STRINGS = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            final char[] chars = encoded[index].toCharArray();
            for (int position = 0; position < chars.length; position++) {
                int mask;
                switch (position % 5) {
                    case 0:
                        mask = 19;
                        break;
                    case 1:
                        mask = 116;
                        break;
                    case 2:
                        mask = 68;
                        break;
                    case 3:
                        mask = 5;
                        break;
                    default:
                        mask = 13;
                }
                chars[position] = (char) (chars[position] ^ mask);
            }
            // Interning lets equal names share one String instance.
            STRINGS[index] = new String(chars).intern();
        }
    }
}
