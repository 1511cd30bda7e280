package CysaRen;

import java.util.Set;

/**
 * A registry of names and ids whose lookups fall back to the entry under a default name (air for blocks),
 * with the other names its callers use for its lookups.
 */
public class DefaultedRegistry extends NamespacedRegistry
{
    private final String defaultName;
    private Object defaultValue;

    public DefaultedRegistry(String defaultName)
    {
        this.defaultName = defaultName;
    }

    @Override
    public void put(int id, String name, Object value)
    {
        if (name.equals(this.defaultName))
        {
            this.defaultValue = value;
        }
        super.put(id, name, value);
    }

    @Override
    public Object get(String name)
    {
        Object value = super.get(name);
        return value == null ? this.defaultValue : value;
    }

    @Override
    public Object getById(int id)
    {
        Object value = super.getById(id);
        return value == null ? this.defaultValue : value;
    }

    public int getId(Object value)
    {
        return this.indexOfValue(value);
    }

    public String getNameForObject(Object value)
    {
        return this.getName(value);
    }

    public String getKey(Object value)
    {
        return this.getName(value);
    }

    /** A tag holding the name of value. */
    public NbtCompound serialize(Object value)
    {
        NbtCompound tag = new NbtCompound();
        tag.setString("Name", this.getName(value));
        return tag;
    }

    public Set getKeys()
    {
        return this.keySet();
    }

    public Set keys()
    {
        return this.keySet();
    }
}
