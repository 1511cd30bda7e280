/*
 * A registry that remembers the object put under one chosen key and returns it as a fallback
 * whenever a lookup by name or by id finds nothing. put records the object before passing the call
 * to super, and each lookup returns super's result unless that result is null.
 */
package CysaRen;

public class WatchedValueMap extends NamespacedRegistry
{
    private final String key;
    private Object value;

    public WatchedValueMap(String key)
    {
        this.key = key;
    }

    @Override
    public void put(int id, String s, Object object)
    {
        try
        {
            // A later put under the watched key replaces the fallback; puts under other keys leave
            // it alone.
            if (this.key.equals(s))
            {
                this.value = object;
            }
        }
        catch (FormattedArgumentException exception)
        {
            throw exception;
        }

        super.put(id, s, object);
    }

    @Override
    public Object get(String s)
    {
        // Until a put with the watched key has happened, the fallback is null, so a missed lookup
        // still returns null.
        Object object = super.get(s);

        try
        {
            return object == null ? this.value : object;
        }
        catch (FormattedArgumentException exception)
        {
            throw exception;
        }
    }

    @Override
    public Object getById(int i)
    {
        Object object = super.getById(i);

        try
        {

            return object == null ? this.value : object;
        }
        catch (FormattedArgumentException exception)
        {
            throw exception;
        }
    }

    @Override
    public Object get(Object s)
    {
        // The cast means a non-String argument throws ClassCastException instead of missing.
        return this.get((String)s);
    }

    /** A tag holding the name of value. */
    public NbtCompound serialize(Object value)
    {
        NbtCompound tag = new NbtCompound();
        tag.setString("Name", this.getName(value));
        return tag;
    }
}
