/*
 * A plain data holder for a server status entry: a description component, player information, a
 * version pair and a favicon string. Each field stays null until its setter is called.
 */
package CysaRen;

public class ItemSlotHolder {
    private ChatComponent description;
    private ServerPingInfo playerInfo;
    private NameIndexPair version;
    /**
     * The favicon is stored exactly as the caller passes it, with no parsing or validation.
     */
    private String favicon;

    public ChatComponent getDescription() {
        return this.description;
    }

    public void setDescription(ChatComponent chatComponent) {
        this.description = chatComponent;
    }

    public ServerPingInfo getPlayerInfo() {
        return this.playerInfo;
    }

    public void setPlayerInfo(ServerPingInfo serverPingInfo) {
        this.playerInfo = serverPingInfo;
    }

    public NameIndexPair getVersion() {
        return this.version;
    }

    public void setVersion(NameIndexPair nameIndexPair) {
        this.version = nameIndexPair;
    }

    public void setFavicon(String str) {
        this.favicon = str;
    }

    public String getFavicon() {
        return this.favicon;
    }
}
