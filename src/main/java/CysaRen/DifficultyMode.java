package CysaRen;

/**
 * The game mode of a world or player, by id 0 to 3.
 */
public enum DifficultyMode {
    SURVIVAL(0), CREATIVE(1), ADVENTURE(2), SPECTATOR(3);

    // other names the callers give the modes
    public static final DifficultyMode DEFAULT = SURVIVAL, BUILD = CREATIVE, FLAGGED_BY_DEFAULT = CREATIVE;
    public static final DifficultyMode PEACEFUL = SURVIVAL, EASY = CREATIVE, NORMAL = ADVENTURE;

    private final int id;

    DifficultyMode(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name().toLowerCase();
    }

    /** The mode with this id; survival for an unknown id. */
    public static DifficultyMode byId(int id) {
        for (DifficultyMode mode : values()) {
            if (mode.id == id) {
                return mode;
            }
        }
        return SURVIVAL;
    }

    public static DifficultyMode fromId(int id) {
        return byId(id);
    }

    /** The mode with this name; survival for an unknown name. */
    public static DifficultyMode getByName(String name) {
        for (DifficultyMode mode : values()) {
            if (mode.getName().equals(name)) {
                return mode;
            }
        }
        return SURVIVAL;
    }
}
