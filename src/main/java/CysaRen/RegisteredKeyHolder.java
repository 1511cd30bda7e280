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
    public String getKey()
    {
        return key;
    }

    @Override
    public int getPriority(List list)
    {
        return 0;
    }

    @Override
    public boolean isEnabled()
    {
        return false;
    }

    @Override
    public NameParser getCategory()
    {
        return NameParser.DEFAULT;
    }
}
