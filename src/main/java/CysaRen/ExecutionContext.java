package CysaRen;

public class ExecutionContext
{

    private BlockPos environment;
    public HitType palette;
    public Facing layout;
    public Vec3 position;
    public Entity session;

    public ExecutionContext(Vec3 position, Facing layout, BlockPos environment)
    {
        this(HitType.BLOCK, position, layout, environment);
    }

    public ExecutionContext(Vec3 position, Facing layout)
    {
        this(HitType.BLOCK, position, layout, BlockPos.ORIGIN);
    }

    public ExecutionContext(Entity entity)
    {
        this(entity, Vec3.create(entity.posX, entity.posY, entity.posZ));
    }

    public ExecutionContext(HitType palette, Vec3 position, Facing layout, BlockPos environment)
    {
        this.palette = palette;
        this.environment = environment;
        this.layout = layout;
        this.position = Vec3.create(position.x, position.y, position.z);
    }

    public ExecutionContext(Entity session, Vec3 position)
    {
        this.palette = HitType.ENTITY;
        this.session = session;
        this.position = position;
    }

    public BlockPos getEnvironment()
    {
        return environment;
    }

    @Override
    public String toString()
    {
        return encodedStrings[4] + this.palette + encodedStrings[0] + this.environment + encodedStrings[2]
                + this.layout + encodedStrings[1] + this.position + encodedStrings[3] + this.session
                + '}';
    }

    private static final String[] encodedStrings;

    static
    {
        // Decodes the XOR-masked string table.
        String[] decoded = new String[5];
        String encoded = "";
        int slot = 0;
        int step = -1;
        while (true)
        {
            char[] chars = encoded.toCharArray();
            int position = 0;
            // an empty text has nothing to decode
            while (position < chars.length)
            {
                chars[position] ^= switch (position % 5)
                {
                    case 0 -> 79;
                    case 1 -> 112;
                    case 2 -> 3;
                    case 3 -> 116;
                    default -> 96;
                };
                position++;
            }
            String value = new String(chars).intern();
            switch (step)
            {
                case 0:
                    decoded[slot] = value;
                    slot = 2;
                    encoded = "";
                    step = 1;
                    continue;
                case 1:
                    decoded[slot] = value;
                    slot = 3;
                    encoded = "";
                    step = 2;
                    continue;
                case 2:
                    decoded[slot] = value;
                    slot = 4;
                    encoded = "";
                    step = 3;
                    continue;
                case 3:
                    decoded[slot] = value;
                    break;
                default:
                    decoded[slot] = value;
                    slot = 1;
                    encoded = "";
                    step = 0;
                    continue;
            }
            break;
        }
        encodedStrings = decoded;
    }
}
