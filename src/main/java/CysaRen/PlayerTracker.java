package CysaRen;

/** The trade a player makes with a merchant: who trades, and with whom. */
public class PlayerTracker {
    final Player player;
    final InventoryListener merchant;

    public PlayerTracker(Player player, InventoryListener merchant) {
        this.player = player;
        this.merchant = merchant;
    }
}
