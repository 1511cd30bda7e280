package CysaRen;

/** The parts of a player's skin that can be shown or hidden, each a bit of the mask sent to the server. */
public enum EntityFlag {
    JACKET(1, "jacket"),
    LEFT_SLEEVE(2, "left_sleeve"),
    RIGHT_SLEEVE(3, "right_sleeve"),
    LEFT_PANTS(4, "left_pants_leg"),
    RIGHT_PANTS(5, "right_pants_leg"),
    HAT(6, "hat");

    private final int id;
    private final int mask;
    private final String flagName;

    EntityFlag(int id, String flagName) {
        this.id = id;
        this.mask = 1 << id;
        this.flagName = flagName;
    }

    public int getId() {
        return this.id;
    }

    public int getMask() {
        return this.mask;
    }

    public String getFlagName() {
        return this.flagName;
    }

    /** The part's name in the current language. */
    public ChatComponent getLabel() {
        return new ChatComponentText(I18n.format("options.modelPart." + this.flagName));
    }
}
