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

    /** Tells the server the stack the player set in a slot of its inventory (as the creative inventory does). */
    public void onSlotChanged(ItemStack stack, int slot) {
        this.client.player.connection.sendPacket(new SlotPacket(slot, stack));
    }
}
