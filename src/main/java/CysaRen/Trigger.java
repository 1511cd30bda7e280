package CysaRen;

/** The achievements the game's events hand to a player. */
public class Trigger {
    /** Killing the flying mob with the shot it fired. */
    public static final GridNode PROVOKE = new GridNode("provoke", "provoke", 0, 0, Items.MAIN_DROP, null).register();
}
