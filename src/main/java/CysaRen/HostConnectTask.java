/*
 * Runs the connection steps of a login attempt: it resolves the host, stores a new connection on
 * the shared login task and installs a login packet handler. It then sends a handshake and the
 * session profile, and updates the task's title. Cancellation is checked between steps, so a
 * cancelled attempt stops before it uses the connection further. Failures are logged and shown on
 * an info screen that returns to the task's callback, unless the attempt was cancelled.
 */
package CysaRen;

import java.net.InetAddress;
import java.net.UnknownHostException;

class HostConnectTask implements Runnable
{
    final String hostname;
    final int port;
    final RetryingLoginTask loginTask;
    
    HostConnectTask(final RetryingLoginTask loginTask, final String hostname, final int port) {
        super();
        this.loginTask = loginTask;
        this.hostname = hostname;
        this.port = port;
    }
    
    @Override
    public void run() {
        try {
            if (this.loginTask.isCancelled()) {
                return;
            }
            // Writes the connection into the login task, where code holding that task can see it.
            // A failed name lookup goes to the first handler.
            this.loginTask.connection = NetworkConnection.connectTo(InetAddress.getByName(this.hostname), this.port);
            if (this.loginTask.isCancelled()) {
                return;
            }
            this.loginTask.connection.setPacketListener(new ServerLoginHandler(this.loginTask.connection, this.loginTask.getGame(), this.loginTask.callback));
            if (this.loginTask.isCancelled()) {
                return;
            }
            this.loginTask.connection.sendPacket(new HandshakeRequestPacket(14, this.hostname, this.port, ConnectionInfo.LOGIN));
            if (this.loginTask.isCancelled()) {
                return;
            }
            this.loginTask.connection.sendPacket(new GameProfilePacket(this.loginTask.getGame().getSession().getProfile()));
            this.loginTask.setTitle(I18n.format(HostConnectTask.messages[2]));
        }
        catch (UnknownHostException e) {
            // An unknown host gets its own report, which appends the host name. This handler must
            // stay ahead of the general one, which would otherwise catch it.
            if (this.loginTask.isCancelled()) {
                return;
            }
            RetryingLoginTask.LOGGER.error(HostConnectTask.messages[4], e);
            this.loginTask.getGame().displayGuiScreen(new InfoScreen(this.loginTask.callback, HostConnectTask.messages[1], new ChatMessage(HostConnectTask.messages[0], HostConnectTask.messages[3] + this.hostname + "")));
        }
        catch (Exception e2) {
            // Any other failure, such as one from installing the handler or sending a packet, is
            // reported with the exception's own text.
            if (this.loginTask.isCancelled()) {
                return;
            }
            RetryingLoginTask.LOGGER.error(HostConnectTask.messages[4], e2);
            this.loginTask.getGame().displayGuiScreen(new InfoScreen(this.loginTask.callback, HostConnectTask.messages[1], new ChatMessage(HostConnectTask.messages[0], e2.toString())));
        }
    }
    
    private static final String[] messages;
    
    static {
        // Decodes the message texts; each character is XOR-ed with a five-value key.
        String[] encoded = { "", "", "", "", "" };
        String[] decoded = new String[5];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int position = 0;
            while (position < chars.length) {
                int key;
                // The key cycles with the character position: position 7 gives 7 % 5 = 2 and uses
                // key 3.
                switch (position % 5) {
                    case 0:
                        key = 65;
                        break;
                    case 1:
                        key = 88;
                        break;
                    case 2:
                        key = 3;
                        break;
                    case 3:
                        key = 79;
                        break;
                    default:
                        key = 6;
                        break;
                }
                chars[position] = (char)(chars[position] ^ key);
                position++;
            }
            // Interning makes each decoded text share the pooled string instance.
            decoded[index] = new String(chars).intern();
        }
        messages = decoded;
    }
}
