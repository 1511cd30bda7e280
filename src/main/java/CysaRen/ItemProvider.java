package CysaRen;

/** Something a player opens as a screen: the screen's id and the container it gives the player. */
public interface ItemProvider extends Described
{
    /** The id of the screen this opens. */
    String getDisplayName();

    /** The container the player works with while the screen is open. */
    PlayerEntity createOutput(PlayerInventory inventory, Player player);
}
