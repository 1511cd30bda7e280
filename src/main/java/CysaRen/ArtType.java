package CysaRen;

/** The pictures a painting can show: name, size in pixels and place on the paintings texture. */
public enum ArtType {
    DEFAULT("", 16, 16, 0, 0);

    public final String title;
    public final int width;
    public final int height;
    public final int u;
    public final int v;

    ArtType(String title, int width, int height, int u, int v) {
        this.title = title;
        this.width = width;
        this.height = height;
        this.u = u;
        this.v = v;
    }
}
