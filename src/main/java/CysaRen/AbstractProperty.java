package CysaRen;

/**
 * A named block-state property of one value type; its subclasses give the values it may take.
 */
public abstract class AbstractProperty implements ClassInfo {
    private final String name;
    private final Class type;

    protected AbstractProperty(String name, Class type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public Class getType() {
        return this.type;
    }
}
