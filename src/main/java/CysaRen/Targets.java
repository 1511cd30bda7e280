package CysaRen;

/**
 * The kinds of stone ore veins are laid into, each under its stone block's metadata; plain stone is 0.
 */
public enum Targets {
    GRANITE(1),
    DIORITE(2),
    ANDESITE(3);

    private final int metadata;

    Targets(int metadata) {
        this.metadata = metadata;
    }

    public int getMetadata() {
        return this.metadata;
    }
}
