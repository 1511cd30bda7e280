package CysaRen;

import java.io.IOException;
import java.net.ServerSocket;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Shared logger of the client's HTTP helpers and downloads, and the free local port a LAN game is opened on.
 */
public class LogFactory {
    public static final Logger logger = LogManager.getLogger();

    public static int findFreePort() throws IOException {
        ServerSocket socket = null;
        int port;
        try {
            socket = new ServerSocket(0);
            port = socket.getLocalPort();
        } finally {
            if (socket != null) {
                socket.close();
            }
        }
        return port;
    }
}
