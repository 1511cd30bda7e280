package CysaRen;

/**
 * A server address as typed in the server list: a host, optionally followed by a colon and a port. An IPv6 host
 * is written in square brackets. Without a port, or with one that is not a number, the default port is taken.
 */
public class Coordinates {
    private static final int DEFAULT_PORT = 24680;
    private final String host;
    private final int port;

    private Coordinates(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return this.host;
    }

    public int getPort() {
        return this.port;
    }

    public static Coordinates parse(String address) {
        if (address == null) {
            return null;
        }
        String[] parts = address.split(":");
        if (address.startsWith("[")) {
            int end = address.indexOf("]");
            if (end > 0) {
                String host = address.substring(1, end);
                String rest = address.substring(end + 1).trim();
                if (rest.startsWith(":") && rest.length() > 1) {
                    parts = new String[] {host, rest.substring(1)};
                } else {
                    parts = new String[] {host};
                }
            }
        }
        if (parts.length > 2) {
            parts = new String[] {address};
        }
        int port = DEFAULT_PORT;
        if (parts.length > 1) {
            try {
                port = Integer.parseInt(parts[1].trim());
            } catch (NumberFormatException e) {
                port = DEFAULT_PORT;
            }
        }
        return new Coordinates(parts[0], port);
    }
}
