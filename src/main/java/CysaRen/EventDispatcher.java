/*
 * Handles the first packets on a server connection. A handshake packet sets the connection's
 * protocol, and onEventPair hands the connection to a LoginSession when login is requested. A
 * status request throws, and any other requested state fails validation. The static initializer
 * builds its two message strings before any instance exists.
 */
package CysaRen;

import org.apache.commons.lang3.Validate;

public class EventDispatcher implements ServerPacketHandler
{


    private static final String[] messages;
    private final MinecraftServer host;
    private final NetworkConnection context;



    @Override
    public void visit(HandshakeRequestPacket entry)
    {
        this.context.setProtocol(entry.getInfo());
    }

    public EventDispatcher(MinecraftServer server, NetworkConnection connection)
    {

        this.host = server;
        this.context = connection;
    }

    @Override
    public void onTick()
    {
    }

    @Override
    public void onChatComponent(ChatComponent chat)
    {
    }

    @Override
    public void onEventPair(ConnectionInfo eventMetaArray, ConnectionInfo eventInfo)
    {
        // Validate.validState throws IllegalStateException, with messages[1] followed by the
        // requested state, when that state is neither LOGIN nor STATUS, so the switch below only
        // ever sees those two.
        Validate.validState(eventInfo == ConnectionInfo.LOGIN || eventInfo == ConnectionInfo.STATUS, messages[1] + eventInfo);

        switch (eventInfo)
        {
            case LOGIN:
                // Replaces this dispatcher as the connection's packet listener, so later packets
                // go to the login session.
                this.context.setPacketListener(new LoginSession(this.host, this.context));
                break;
            case STATUS:
                throw new UnsupportedOperationException(messages[0]);
        }
    }

    // decodes the XOR-masked messages
    static
    {
        String[] decoded = new String[2];
        String[] target = decoded;
        int i = 0;
        String encoded = "";
        byte nextState = -1;

        label36:

        while (true)
        {
            // The loop runs twice. The first pass (state -1) fills slot 0 and sets up the second
            // pass. The second pass (state 0) fills slot 1 and only then assigns the array to
            // messages.
            byte state = nextState;
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int start = 0;

            for (int j = start; length > j; ++j)
            {
                // Each character is XORed with one of five key characters, chosen by its index
                // modulo 5.
                chars[j] = (char) (chars[j] ^ (j % 5 == 0 ? 'n' : j % 5 == 1 ? '\u001e' : j % 5 == 2 ? ' ' : j % 5 == 3 ? '=' : 's'));
            }

            String text = new String(chars).intern();
            switch (state)
            {
                case 0:
                    target[i] = text;
                    messages = decoded;
                    break label36;
                default:
                    target[i] = text;
                    target = decoded;
                    i = 1;
                    encoded = "";
                    nextState = 0;
                    continue label36;
            }
        }

    }
}
