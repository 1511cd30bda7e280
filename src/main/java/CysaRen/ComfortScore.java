package CysaRen;

/**
 * How hard the world is at one place, handed to a creature when it first spawns there so it can equip and set
 * itself up for it.
 */
public class ComfortScore {
    private final Difficulty difficulty;

    public ComfortScore(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    /** How hard it is here: the level of the world's difficulty. */
    public float getValue() {
        return this.difficulty.getId();
    }
}
