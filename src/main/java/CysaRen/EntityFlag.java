package CysaRen;

/** The parts of a player's skin that can be shown or hidden, each a bit of the mask sent to the server. */
public enum EntityFlag {
    JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, LEFT_PANTS, RIGHT_PANTS, HAT, CAPE;

    private final int id;
    private final int mask;
    private final String flagName;

    EntityFlag() {
        this.id = this.ordinal();
        this.mask = 1 << this.id;
        this.flagName = this.name().toLowerCase(java.util.Locale.ROOT);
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
        return new ChatComponentText(I18n.format(this.flagName));
    }
}
