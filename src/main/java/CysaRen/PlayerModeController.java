package CysaRen;

/** The client's view of how the player plays: the game mode the player is in. */
public class PlayerModeController {
    private final GameClient client;

    public PlayerModeController(GameClient client) {
        this.client = client;
    }

    public DifficultyMode getMode() {
        return this.client.player.gameMode;
    }
}
