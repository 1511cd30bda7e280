package CysaRen;

/** What a player may do under its game mode: build without using up items and take no damage in creative. */
public class PlayerAbilities {
    public boolean creativeMode;
    public boolean invulnerable;

    /** Sets the abilities the game mode grants. */
    public void applyGameMode(DifficultyMode mode) {
        this.creativeMode = mode == DifficultyMode.CREATIVE;
        this.invulnerable = mode == DifficultyMode.CREATIVE || mode == DifficultyMode.SPECTATOR;
    }
}
