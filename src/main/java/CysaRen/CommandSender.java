/*
 * Contract for a command issuer: it gives its name and display name, receives chat components, and
 * reports its position, world, entity and feedback setting.
 */
package CysaRen;

public interface CommandSender {
    String getName();

    ChatComponent getSenderDisplayName();

    void sendMessage(ChatComponent component);

    boolean applyOption(int i, String s);

    BlockPos getSenderPosition();

    World getSenderWorld();

    Entity getSenderEntity();

    boolean isFeedbackEnabled();
}
