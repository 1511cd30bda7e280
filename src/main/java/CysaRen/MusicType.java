package CysaRen;

/** A kind of music the client plays ({@link SpawnTicker}): its sound, and the least and most ticks between two pieces. */
public enum MusicType {
    MENU(new NamespacedId("music.title"), 100, 1200),
    GAME(new NamespacedId("music.play"), 6000, 18000);

    private final NamespacedId location;
    private final int min;
    private final int max;

    MusicType(NamespacedId location, int min, int max) {
        this.location = location;
        this.min = min;
        this.max = max;
    }

    public NamespacedId getLocation() {
        return this.location;
    }

    public int getMin() {
        return this.min;
    }

    public int getMax() {
        return this.max;
    }
}
