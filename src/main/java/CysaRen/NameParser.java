package CysaRen;

/**
 * How a score is shown: as a number, or as hearts. Sent by its name.
 */
public enum NameParser {
    DEFAULT, HEARTS;

    public String getName() {
        return name().toLowerCase();
    }

    /** The kind with this name; the default kind for an unknown name. */
    public static NameParser parse(String name) {
        for (NameParser parser : values()) {
            if (parser.getName().equals(name)) {
                return parser;
            }
        }
        return DEFAULT;
    }
}
