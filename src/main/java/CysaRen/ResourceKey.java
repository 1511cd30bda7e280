package CysaRen;

public class ResourceKey {
    public final String name;
    private final String lowerName;
    public int index;

    public ResourceKey(String name) {
        this.name = name;
        this.lowerName = name.toLowerCase();
    }
}
