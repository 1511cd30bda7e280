package CysaRen;

/** What an entry of a sound list names: a sound file (DEFAULT) or another sound event (EVENT). */
public enum EntityKind {
	DEFAULT("sound"),
	EVENT("reference");
    private final String name;

    private EntityKind(String name) {
        this.name = name;
    }

    /** The kind the sound lists give under this name; null for a name no kind has. */
    public static EntityKind fromName(String name) {
        for (EntityKind kind : values()) {
            if (kind.name.equals(name)) {
                return kind;
            }
        }
        return null;
    }
}
