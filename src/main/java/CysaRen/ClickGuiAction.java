package CysaRen;

/**
 * What the console command runs: opens the client's click GUI over the game. It opens at the next tick, as the
 * console that ran the command closes itself once the command is done.
 */
final class ClickGuiAction {
    private final GameClient client;

    ClickGuiAction(GameClient client) {
        this.client = client;
    }

    void perform() {
        GameClient.getTaskQueue().add(() -> this.client.showOverlay(new ScreenEventDispatcher(this.client)));
    }
}
