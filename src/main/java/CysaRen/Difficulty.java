package CysaRen;

/**
 * The difficulty of a world, by id 0 to 3.
 */
public enum Difficulty {
    PEACEFUL(0), EASY(1), NORMAL(2), HARD(3);

    public static final Difficulty DEFAULT = NORMAL;
    private static final Difficulty[] BY_ID = new Difficulty[4];

    private final int id;

    Difficulty(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name().toLowerCase();
    }

    public static Difficulty byId(int id) {
        return BY_ID[id % BY_ID.length];
    }

    public static Difficulty fromId(int id) {
        return byId(id);
    }

    public static Difficulty byLevel(int level) {
        return byId(level);
    }

    public static Difficulty valueOf(int id) {
        return byId(id);
    }

    static {
        for (Difficulty difficulty : values()) {
            BY_ID[difficulty.id] = difficulty;
        }
    }
}
