/*
 * Returns the stored type name when one is set, otherwise a fixed fallback name.
 */
package CysaRen;

public class TypeNameProvider extends ItemHolder
{
    private static final String[] names = {"", ""};

    @Override
    public String getTypeName()
    {
        return hasTypeName() ? typeName : names[1];
    }

    @Override
    public String getDefaultName()
    {
        return names[0];
    }
}
