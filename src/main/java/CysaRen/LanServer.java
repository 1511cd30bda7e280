package CysaRen;

/**
 * A world opened to LAN that an advertisement was heard from: its title and its address, and when it was last
 * heard.
 */
public class LanServer {
    private final String title;
    private final String address;
    private long lastSeen;

    public LanServer(String title, String address) {
        this.title = title;
        this.address = address;
        this.lastSeen = System.currentTimeMillis();
    }

    public String getName() {
        return this.title;
    }

    public String getValue() {
        return this.address;
    }

    public void refresh() {
        this.lastSeen = System.currentTimeMillis();
    }
}
