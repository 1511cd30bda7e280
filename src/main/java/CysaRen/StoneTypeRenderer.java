/*
 * Renders an entity with a SerpentModel, passing 0.5 as the base renderer's third argument, and
 * always uses one texture id built once at class load. getEntityTexture casts the entity to
 * TargetContext and passes it to getDefaultValue, which ignores it and returns that id.
 */
package CysaRen;

public class StoneTypeRenderer extends LineRenderer
{

    public StoneTypeRenderer(RenderManager renderManager)
    {
        super(renderManager, new SerpentModel(), 0.5F);
    }

    protected NamespacedId getDefaultValue(TargetContext target)
    {
        return defaultValue;
    }
    
    @Override
    protected NamespacedId getEntityTexture(Entity entity)
    {
    	// The cast throws ClassCastException for entities that are not TargetContext.
    	return getDefaultValue((TargetContext) entity);
    }

    private static final String resourceName;
    private static final NamespacedId defaultValue;

    /**
     * The name is decoded first because the id is built from it.
     */
    static
    {
        resourceName = decode("");
        defaultValue = new NamespacedId(resourceName);
    }

    // Strings are stored XOR-ed with a repeating five-value key.
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();

        for (int i = 0; i < chars.length; ++i)
        {
            int key;

            switch (i % 5)
            {
                case 0: key = 61;
                    break;
                case 1: key = 123;
                    break;
                case 2: key = 121;
                    break;
                case 3: key = 35;
                    break;
                default: key = 85;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        return new String(chars).intern();
    }
}
