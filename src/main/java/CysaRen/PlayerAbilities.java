package CysaRen;

/** What a player may do under its game mode: build without using up items and take no damage in creative, change no blocks in adventure or spectator. */
public class PlayerAbilities {
    public boolean creativeMode;
    public boolean invulnerable;
    public boolean allowEdit = true;

    /** Sets the abilities the game mode grants. */
    public void applyGameMode(DifficultyMode mode) {
        this.creativeMode = mode == DifficultyMode.CREATIVE;
        this.invulnerable = mode == DifficultyMode.CREATIVE || mode == DifficultyMode.SPECTATOR;
        this.allowEdit = mode != DifficultyMode.ADVENTURE && mode != DifficultyMode.SPECTATOR;
    }
}
