/*
 * Renders an entity with a SnowFigureModel and a HeldItemLayer, and gives every entity the same
 * texture: one NamespacedId built once, when the class loads, from a decoded constant.
 */
package CysaRen;

public class ClusterHandler extends LineRenderer
{

    private static final NamespacedId defaultState;
    /**
     * Static initializers run in textual order, so this runs before the static block below and
     * defaultState sees the decoded name.
     */
    private static final String STATE_NAME = decode("");

    // XOR-decodes an obfuscated string constant
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();

        for(int i = 0; i < chars.length; i++)
        {
            int key;

            // The key cycles through five values by index modulo 5, and XOR is its own inverse, so
            // decoding a decoded string gives back the input.
            switch(i % 5)
            {
                case 0:
                    key = 1;
                    break;
                case 1:
                    key = 2;
                    break;
                case 2:
                    key = 25;
                    break;
                case 3:
                    key = 106;
                    break;
                default:
                    key = 89;
                    break;
            }

            chars[i] = (char)(chars[i] ^ key);
        }

        return new String(chars).intern();
    }


    public ClusterHandler(RenderManager manager)
    {
        super(manager, new SnowFigureModel(), 0.5F);
        addLayer(new HeldItemLayer(this));
    }

    protected NamespacedId createState(HostileMobEntity hostileMobEntity)
    {
        return defaultState;
    }

    @Override
    public SnowFigureModel getModel()
    {
        return (SnowFigureModel)super.getModel();
    }

    @Override
    protected NamespacedId getEntityTexture(Entity entity)
    {
        // Throws ClassCastException for an entity that is not a HostileMobEntity.
        return createState((HostileMobEntity)entity);
    }

    static
    {
        defaultState = new NamespacedId(STATE_NAME);
    }
}
