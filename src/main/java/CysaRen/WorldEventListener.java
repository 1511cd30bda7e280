package CysaRen;

/** The handler that a received packet is given to; each protocol's visitor extends it. */
public interface WorldEventListener {
    void onChatComponent(ChatComponent component);

    void onEventPair(ConnectionInfo first, ConnectionInfo second);

    void onTick();
}
