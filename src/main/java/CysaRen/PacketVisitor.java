package CysaRen;

public interface PacketVisitor {
    void onChatComponent(ChatComponent component);

    void onEventPair(ConnectionInfo first, ConnectionInfo second);

    void onTick();
}
