/*
 * Builds a key by joining a prefix with a formatting's name, and the constructor registers the
 * object under that key in the shared REGISTRY.
 */
package CysaRen;

import java.util.List;

public class RegisteredKeyHolder implements ItemTypeRegistry
{
    private final String key;

    public RegisteredKeyHolder(String s, ChatFormatting formatting)
    {
        key = (new StringBuilder()).append(s).append(formatting.getName()).toString();
        ItemTypeRegistry.REGISTRY.put(key, this);
    }

    @Override
    public String getName()
    {
        return key;
    }

    @Override
    public int calculateScore(List list)
    {
        // Ignores the list and always scores zero.
        return 0;
    }

    @Override
    public boolean isReadOnly()
    {
        return false;
    }

    @Override
    public NameParser getDefaultStatus()
    {
        return NameParser.DEFAULT;
    }
}
