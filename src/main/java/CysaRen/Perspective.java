package CysaRen;

/**
 * The three views the options cycle through; the id is the number saved in the options file and sent to the
 * server with the client's settings, the label key names the view on the options button.
 */
public enum Perspective {
    FIRST_PERSON(0, ""),
    THIRD_PERSON_BACK(1, ""),
    THIRD_PERSON_FRONT(2, "");

    private static final Perspective[] BY_ID = new Perspective[values().length];
    private final int id;
    private final String labelKey;

    Perspective(int id, String labelKey) {
        this.id = id;
        this.labelKey = labelKey;
    }

    public int getId() {
        return this.id;
    }

    public String getLabelKey() {
        return this.labelKey;
    }

    public static Perspective fromId(int id) {
        return BY_ID[id];
    }

    static {
        for (Perspective perspective : values()) {
            BY_ID[perspective.id] = perspective;
        }
    }
}
