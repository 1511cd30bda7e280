package CysaRen;

public class ItemSlotHolder {
    private ChatComponent primaryStack;
    private ServerPingInfo secondaryStack;
    private NameIndexPair tool;
    private String displayName;

    public ChatComponent getPrimaryStack() {
        return this.primaryStack;
    }

    public void setPrimaryStack(ChatComponent chatComponent) {
        this.primaryStack = chatComponent;
    }

    public ServerPingInfo getSecondaryStack() {
        return this.secondaryStack;
    }

    public void setSecondaryStack(ServerPingInfo serverPingInfo) {
        this.secondaryStack = serverPingInfo;
    }

    public NameIndexPair getTool() {
        return this.tool;
    }

    public void setTool(NameIndexPair nameIndexPair) {
        this.tool = nameIndexPair;
    }

    public void setDisplayName(String str) {
        this.displayName = str;
    }

    public String getDisplayName() {
        return this.displayName;
    }
}
