/*
 * Statistic node placed on a two-dimensional grid, shown by an icon and optionally linked to a
 * parent node. Each construction widens the shared GridRegistry bounds to include its coordinates,
 * and register adds the node to GridRegistry.nodes after the base registration. The display
 * message and the translation key are both built from a table prefix plus the given content, and
 * getName translates that key and passes the result through an optional resolver. Setters return
 * this so calls can be chained.
 */
package CysaRen;

public class GridNode extends StatBase
{
    private boolean active;
    public final GridNode parent;
    public final ItemStack icon;
    private NameTransformer nameResolver;
    public final int gridX;
    public final int gridY;
    private final String resourcePath;
    /**
     * Both entries pass through decode during class initialisation; the constructor uses entry 1
     * as a prefix and entry 0 as a suffix.
     */
    private static final String[] stringTable = new String[] {decode(""), decode("")};

    /**
     * Both convenience constructors wrap the item type or block state in a new ItemStack and
     * delegate to the ItemStack constructor.
     */
    public GridNode(String name, String content, int x, int y, ItemType itemTypeIn, GridNode parent)
    {
        this(name, content, x, y, new ItemStack(itemTypeIn), parent);
    }

    public GridNode(String name, String content, int x, int y, BlockState blockStateIn, GridNode parent)
    {
        this(name, content, x, y, new ItemStack(blockStateIn), parent);
    }

    public GridNode(String name, String content, int x, int y, ItemStack icon, GridNode parent)
    {
        super(name, new ChatMessage(stringTable[1] + content));
        this.icon = icon;
        this.resourcePath = stringTable[1] + content + stringTable[0];
        this.gridX = x;
        this.gridY = y;

        // Bounds only grow: a node at x = -3 when minX is 0 sets minX to -3, and later nodes with
        // larger x leave it alone.
        if (x < GridRegistry.minX)
        {
            GridRegistry.minX = x;
        }

        if (y < GridRegistry.minY)
        {
            GridRegistry.minY = y;
        }

        if (x > GridRegistry.maxX)
        {
            GridRegistry.maxX = x;
        }

        if (y > GridRegistry.maxY)
        {
            GridRegistry.maxY = y;
        }

        this.parent = parent;
    }

    /**
     * Decodes an XOR-masked string constant.
     */
    private static String decode(String encoded)
    {
        char[] chars = encoded.toCharArray();
        int index = 0;

        while (index < chars.length)
        {
            int key;

            // The key is picked by position mod 5, so the five keys repeat; position 7 uses the
            // case 2 key.
            switch (index % 5)
            {
                case 0:
                    key = 77;
                    break;

                case 1:
                    key = 25;
                    break;

                case 2:
                    key = 22;
                    break;

                case 3:
                    key = 95;
                    break;

                default:
                    key = 19;
                    break;
            }

            chars[index] = (char)(chars[index] ^ key);
            ++index;
        }

        // Interned so equal decoded constants share one String instance.
        return new String(chars).intern();
    }

    @Override
    public GridNode markRequired()
    {
        this.required = true;
        return this;
    }

    public GridNode setActive()
    {
        this.active = true;
        return this;
    }

    @Override
    public GridNode register()
    {
        super.register();
        GridRegistry.nodes.add(this);
        return this;
    }

    @Override
    public boolean hasValue()
    {
        return true;
    }

    /**
     * Returns the display text, formatted by whether this node is active.
     */
    @Override
    public ChatComponent getChatName()
    {
        ChatComponent itextcomponent = super.getChatName();
        itextcomponent.getProperties().setLabel(this.isActive() ? ChatFormatting.ACTIVE : ChatFormatting.INACTIVE);
        return itextcomponent;
    }

    @Override
    public GridNode setDataType(Class tab)
    {
        return (GridNode)super.setDataType(tab);
    }

    public String getName()
    {
        return this.nameResolver != null ? this.nameResolver.transform(Translations.translate(this.resourcePath)) : Translations.translate(this.resourcePath);
    }

    public GridNode setNameResolver(NameTransformer resolver)
    {
        this.nameResolver = resolver;
        return this;
    }

    public boolean isActive()
    {
        return this.active;
    }
}
