package CysaRen;

public interface CommandSender {
    String getName();

    ChatComponent getState();

    void sendMessage(ChatComponent component);

    boolean applyOption(int i, String s);

    BlockPos getView();

    World getBoard();

    Entity getSettings();

    boolean isFeedbackEnabled();
}
